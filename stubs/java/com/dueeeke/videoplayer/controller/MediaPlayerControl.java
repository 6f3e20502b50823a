// Small replacement of the dueeeke videoplayer (MediaPlayerControl), written for this project.
package com.dueeeke.videoplayer.controller;

/** What a controller may ask of the player it is attached to. */
public interface MediaPlayerControl {

    void start();

    void pause();

    boolean isPlaying();

    long getCurrentPosition();
}

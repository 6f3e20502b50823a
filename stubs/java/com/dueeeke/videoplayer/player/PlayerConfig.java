// Small replacement of the dueeeke videoplayer (PlayerConfig), written for this project.
package com.dueeeke.videoplayer.player;

/**
 * Options of one IjkVideoView, made with {@link Builder}.
 */
public class PlayerConfig {

    public final boolean isCache;
    public final boolean savingProgress;
    public final boolean disableAudioFocus;
    public final boolean isLooping;
    public final boolean addToPlayerManager;
    public final boolean usingSurfaceView;

    private PlayerConfig(Builder builder) {
        isCache = builder.isCache;
        savingProgress = builder.savingProgress;
        disableAudioFocus = builder.disableAudioFocus;
        isLooping = builder.isLooping;
        addToPlayerManager = builder.addToPlayerManager;
        usingSurfaceView = builder.usingSurfaceView;
    }

    public static class Builder {
        private boolean isCache;
        private boolean savingProgress;
        private boolean disableAudioFocus;
        private boolean isLooping;
        private boolean addToPlayerManager;
        private boolean usingSurfaceView;

        /** Keep the downloaded video for the next play. */
        public Builder enableCache() {
            isCache = true;
            return this;
        }

        /** Remember where a video was left and go on from there next time. */
        public Builder savingProgress() {
            savingProgress = true;
            return this;
        }

        /** Play without asking for audio focus. */
        public Builder disableAudioFocus() {
            disableAudioFocus = true;
            return this;
        }

        /** Start over at the end. */
        public Builder setLooping() {
            isLooping = true;
            return this;
        }

        /** Only one such player plays at a time: starting one releases the previous one. */
        public Builder addToPlayerManager() {
            addToPlayerManager = true;
            return this;
        }

        /** Render on a SurfaceView rather than a TextureView. */
        public Builder usingSurfaceView() {
            usingSurfaceView = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}

// Small replacement of AgentWeb 4.x (WebLifeCycle), written for this project.
package com.just.agentweb;

/** Ties the WebView to its screen's life cycle. */
public interface WebLifeCycle {

    /** Stops loading, takes the WebView out of its parent and destroys it. */
    void onDestroy();
}

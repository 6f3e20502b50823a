// Small replacement of AgentWeb 4.x (UrlLoader), written for this project.
package com.just.agentweb;

/** Loads pages into the AgentWeb's WebView. */
public interface UrlLoader {

    void loadUrl(String url);

    void reload();
}

// Small replacement of AgentWeb 4.x (WebCreator), written for this project.
package com.just.agentweb;

import android.webkit.WebView;

/** Gives the WebView that AgentWeb created or was handed. */
public interface WebCreator {

    WebView getWebView();
}

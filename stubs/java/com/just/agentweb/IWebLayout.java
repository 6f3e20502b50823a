// Small replacement of AgentWeb 4.x (IWebLayout), written for this project.
package com.just.agentweb;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * A layout of the app's own that holds the WebView: AgentWeb puts {@link #getLayout()} into its
 * parent and drives {@link #getWebView()}.
 */
public interface IWebLayout<T extends WebView, V extends ViewGroup> {

    @NonNull
    V getLayout();

    @Nullable
    T getWebView();
}

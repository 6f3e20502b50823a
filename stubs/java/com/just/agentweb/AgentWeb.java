// Small replacement of AgentWeb 4.x (AgentWeb), written for this project.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView put into a parent view of the screen, with a loading indicator on top and an optional
 * error page. Built with
 * {@code AgentWeb.with(activity|fragment).setAgentWebParent(..)...createAgentWeb().ready().go(url)}.
 * The app's WebViewClient/WebChromeClient keep getting their calls; AgentWeb watches the same
 * calls to drive the indicator and the error page.
 */
public final class AgentWeb {

    private final Activity mActivity;
    private final FrameLayout mFrame;
    private final WebView mWebView;
    private final BaseIndicatorView mIndicator;
    private View mErrorView;

    private AgentWeb(AgentBuilder builder) {
        mActivity = builder.activity;
        Context context = mActivity;
        mFrame = new FrameLayout(context);

        View webLayout;
        WebView webView;
        if (builder.webLayout != null) {
            ViewGroup layout = builder.webLayout.getLayout();
            webView = builder.webLayout.getWebView();
            if (webView == null) {
                webView = builder.webView != null ? builder.webView : new WebView(context);
                layout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            webLayout = layout;
        } else {
            webView = builder.webView != null ? builder.webView : new WebView(context);
            webLayout = webView;
        }
        mWebView = webView;
        detach(webLayout);
        mFrame.addView(webLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // With no error layout, no error page is shown here, whereas AgentWeb falls back to its
        // own built-in error page.
        if (builder.errorLayout != 0) {
            mErrorView = LayoutInflater.from(context).inflate(builder.errorLayout, mFrame, false);
            mErrorView.setVisibility(View.GONE);
            View reload = builder.errorClickId != 0 ? mErrorView.findViewById(builder.errorClickId) : null;
            (reload != null ? reload : mErrorView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mErrorView.setVisibility(View.GONE);
                    mWebView.reload();
                }
            });
            mFrame.addView(mErrorView);
        }

        if (builder.indicator != null) {
            mIndicator = builder.indicator;
        } else if (builder.defaultIndicator) {
            mIndicator = new DefaultIndicator(context);
        } else {
            mIndicator = null;
        }
        if (mIndicator != null) {
            detach(mIndicator);
            mFrame.addView(mIndicator, mIndicator.offerLayoutParams());
            mIndicator.hide();
        }

        setUpSettings(mWebView);
        mWebView.setWebViewClient(new WatchingWebViewClient(builder.webViewClient));
        mWebView.setWebChromeClient(new WatchingChromeClient(builder.webChromeClient));

        ViewGroup.LayoutParams lp = builder.parentParams != null ? builder.parentParams
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (builder.parentIndex >= 0) {
            builder.parent.addView(mFrame, builder.parentIndex, lp);
        } else {
            builder.parent.addView(mFrame, lp);
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private static void setUpSettings(WebView webView) {
        // These are fewer settings than AgentWeb's defaults, which also choose the cache mode and
        // extend the user agent string, among others.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    // ------------------------------------------------------------------ what the app uses

    public UrlLoader getUrlLoader() {
        return new UrlLoader() {
            @Override
            public void loadUrl(String url) {
                mWebView.loadUrl(url);
            }

            @Override
            public void reload() {
                mWebView.reload();
            }
        };
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return mWebView;
            }
        };
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @SuppressLint("JavascriptInterface")
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                // The object is added unchecked; AgentWeb throws when it has no method annotated
                // with @JavascriptInterface.
                mWebView.addJavascriptInterface(object, name);
                return this;
            }
        };
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace() {
            @Override
            public void callJs(String js) {
                String script = js.startsWith("javascript:") ? js.substring("javascript:".length()) : js;
                mWebView.evaluateJavascript(script, null);
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onDestroy() {
                // Only destruction is handled; AgentWeb's WebLifeCycle also pauses and resumes the
                // WebView and its timers in onPause and onResume.
                mWebView.stopLoading();
                detach(mFrame);
                detach(mWebView);
                mWebView.removeAllViews();
                mWebView.destroy();
            }
        };
    }

    /** Goes back in the page history; false when there is nowhere to go back to. */
    public boolean back() {
        // Only the page history is consulted; AgentWeb's back() first leaves a full-screen video
        // when one is showing.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /** The back key goes back in the page history while there is one. */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return back();
        }
        return false;
    }

    public void clearWebCache() {
        // Only the WebView's cache is cleared; AgentWeb's clearWebCache also removes cookies and
        // the app's WebView databases and cache folders.
        mWebView.clearCache(true);
    }

    // ------------------------------------------------------------------ indicator and error page

    private void onPageStarted() {
        if (mIndicator != null) {
            mIndicator.reset();
            mIndicator.show();
        }
    }

    private void onProgress(int newProgress) {
        if (mIndicator != null) {
            mIndicator.setProgress(newProgress);
            if (newProgress >= 100) {
                mIndicator.hide();
            }
        }
    }

    private void onMainFrameError() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.VISIBLE);
            mErrorView.bringToFront();
        }
        if (mIndicator != null) {
            mIndicator.hide();
        }
    }

    private class WatchingWebViewClient extends WebViewClient {
        private final WebViewClient mDelegate;

        WatchingWebViewClient(WebViewClient delegate) {
            mDelegate = delegate != null ? delegate : new WebViewClient();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return mDelegate.shouldOverrideUrlLoading(view, request);
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return mDelegate.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (mErrorView != null) {
                mErrorView.setVisibility(View.GONE);
            }
            AgentWeb.this.onPageStarted();
            mDelegate.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            onProgress(100);
            mDelegate.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                onMainFrameError();
            }
            mDelegate.onReceivedError(view, request, error);
        }
    }

    private class WatchingChromeClient extends WebChromeClient {
        private final WebChromeClient mDelegate;

        WatchingChromeClient(WebChromeClient delegate) {
            mDelegate = delegate != null ? delegate : new WebChromeClient();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            onProgress(newProgress);
            mDelegate.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            mDelegate.onReceivedTitle(view, title);
        }
    }

    /** The indicator of {@code useDefaultIndicator()}: a thin horizontal progress bar. */
    private static final class DefaultIndicator extends BaseIndicatorView {
        private final ProgressBar mBar;

        DefaultIndicator(Context context) {
            super(context);
            mBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            mBar.setMax(100);
            addView(mBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        @Override
        public void show() {
            setVisibility(VISIBLE);
        }

        @Override
        public void hide() {
            setVisibility(GONE);
        }

        @Override
        public void reset() {
            mBar.setProgress(0);
        }

        @Override
        public void setProgress(int newProgress) {
            mBar.setProgress(newProgress);
        }

        @Override
        public LayoutParams offerLayoutParams() {
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                    getResources().getDisplayMetrics());
            return new LayoutParams(LayoutParams.MATCH_PARENT, height);
        }
    }

    // ------------------------------------------------------------------ building

    /** Collects the settings of one AgentWeb. */
    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private int parentIndex = -1;
        private ViewGroup.LayoutParams parentParams;
        private BaseIndicatorView indicator;
        private boolean defaultIndicator;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private WebView webView;
        private IWebLayout webLayout;
        private int errorLayout;
        private int errorClickId;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return setAgentWebParent(parent, -1, lp);
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.parentIndex = index;
            this.parentParams = lp;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            this.defaultIndicator = true;
            return this;
        }

        public AgentBuilder setCustomIndicator(BaseIndicatorView indicator) {
            this.indicator = indicator;
            return this;
        }

        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            this.errorLayout = layoutRes;
            this.errorClickId = clickViewId;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public AgentBuilder setWebLayout(IWebLayout webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            if (parent == null) {
                throw new NullPointerException("ViewGroup is null,Please check your parameters .");
            }
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    /** An AgentWeb that is set up and not yet loading anything. */
    public static final class PreAgentWeb {
        private final AgentWeb mAgentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        /**
         * The constructor has already applied settings and clients, so ready() does nothing here;
         * in AgentWeb it is ready() that applies them, and go() runs it when it was skipped.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) {
                mAgentWeb.mWebView.loadUrl(url);
            }
            return mAgentWeb;
        }
    }
}

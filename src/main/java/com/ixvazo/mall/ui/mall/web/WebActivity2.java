/*
 * Hosts a WebView built in code. The two launchers put the address in "params" and an optional
 * title in "title". initViewAndData shows the loading view, sets the title if it is non-empty and
 * calls initWebView. initWebView creates and configures the WebView, inserts it into the container
 * and loads the address. MyWebViewClient hides the loading view shortly after each finished page,
 * and onDestroy tears the WebView down.
 */
package com.ixvazo.mall.ui.mall.web;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;

/**
 * 网页
 */
public class WebActivity2 extends BaseActivity {
    /**
     * Container from the layout. The WebView is added at index 0 at runtime.
     */
    @BindView(R.id.web_container)
    public FrameLayout mWebContainer;
    /**
     * Created in initWebView and set to null in onDestroy. It must exist before any page callback
     * or onDestroy runs.
     */
    public WebView mWebView;
    private String title;

    public static void startActivity(Context mContext, String url, String title) {

        Intent intent = new Intent(mContext, WebActivity2.class);
        intent.putExtra("params", url);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    /**
     * 以新任务方式打开 WebActivity2，且不显示在最近任务中
     * @param mContext
     * @param url
     * @param title
     */
    public static void JGStartActivity(Context mContext, String url, String title) {
        Intent intent = new Intent(mContext, WebActivity2.class);
        // FLAG_ACTIVITY_NEW_TASK also allows starting from a Context that is not an Activity, such
        // as a receiver or service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra("params", url);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web_layout;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected void initViewAndData() {


        mLoadingView.setShowLoading(true);
        // An empty or missing title leaves the toolbar text as it is.
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            mToobarTitleView.setTitleText(title);
        }

        String url = getIntent().getStringExtra("params");
        initWebView(url);
    }

    private void initWebView(String url) {
        mWebView = new WebView(this);
        mWebView.setWebViewClient(new MyWebViewClient());
        //关闭缩放
        mWebView.getSettings().setBuiltInZoomControls(false);
        //设置页面适合屏幕
        mWebView.getSettings().setLoadWithOverviewMode(true);
        //启用JavaScript
        mWebView.getSettings().setJavaScriptEnabled(true);

        //设置页面字体默认大小
        mWebView.getSettings().setTextZoom(100);

        mWebView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Index 0 places the WebView first in the container's drawing order, so children added
        // later draw over it.
        mWebContainer.addView(mWebView, 0);
        mWebView.loadUrl(url);

    }


    @Override
    protected void onDestroy() {
        // Teardown order: clear the WebView's children, destroy it and drop the reference, then
        // empty the container before the superclass cleanup runs.
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
        mWebContainer.removeAllViews();
        super.onDestroy();
    }

    /**
     * 网页加载完成回调
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // An UNSPECIFIED spec with size 0 lets the WebView measure to its own content size
            // after the page loads.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            //重新测量
            mWebView.measure(w, h);
            // A Handler created without a looper uses the current thread's. onPageFinished runs on
            // the UI thread, so the hide also runs there.
            Handler handler = new Handler();
            // The loading view stays for 200 ms after each finished page. If the page fires
            // several finish events, each one schedules its own hide.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mLoadingView.setShowLoading(false);
                }
            }, 200L);
        }
    }
}

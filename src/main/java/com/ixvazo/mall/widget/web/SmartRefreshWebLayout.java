/*
 * Builds the view pair that AgentWeb hosts. It inflates a layout holding a SmartRefreshLayout that
 * wraps a WebViewScrollY, and returns both through the IWebLayout getters. A custom boundary
 * decider lets pull-to-refresh start only near the top of the page and turns off load-more.
 */
package com.ixvazo.mall.widget.web;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.just.agentweb.IWebLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.ixvazo.mall.R;

import utils.L;

public class SmartRefreshWebLayout implements IWebLayout {

    private final SmartRefreshLayout mSmartRefreshLayout;
    private final WebViewScrollY mWebView;

    public SmartRefreshWebLayout(Activity activity) {
        final LayoutInflater inflater = activity.getLayoutInflater();
        // The layout is inflated with no parent, and the refresh container is then looked up
        // inside the inflated view.
        View view = inflater.inflate(R.layout.web_refresh_layout, null);
        mSmartRefreshLayout = view.findViewById(R.id.refreshLayout);
        // The generic findViewById casts the result on assignment, so construction fails with
        // ClassCastException if this id is not a WebViewScrollY.
        mWebView = mSmartRefreshLayout.findViewById(R.id.webView);
        mSmartRefreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                // Refresh is allowed only while the page is at its top. WebViewScrollY nudges a
                // page at its top to scrollY 1 on touch down, so 1 still counts as the top. Any
                // exception denies refresh.
                try {
                    if (mWebView.getScrollY() <= 1)
                        return true;
                    else return false;
                } catch (Exception e) {
                    L.dm("webview 下拉报错");
                    return false;
                }
            }

            @Override
            public boolean canLoadMore(View content) {
                // Load-more is always refused, so pulling up at the bottom of the page never
                // triggers it.
                return false;
            }
        });
    }

    @Override
    @NonNull
    public ViewGroup getLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    @Nullable
    public WebViewScrollY getWebView() {
        // The return type is narrowed to WebViewScrollY, so callers get the subclass without
        // casting.
        return mWebView;
    }


}

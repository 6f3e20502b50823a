/*
 * Opens a web page in the shared BaseWebActivity by passing the address and a refresh flag as
 * Intent extras. The overrides initData and getUrl read them back for the base class.
 */
package com.ixvazo.mall.ui.mall.web;

import android.content.Context;
import android.content.Intent;

import com.ixvazo.mall.base.BaseWebActivity;

/**
 * 普通 H5 页面 (AgentWeb)。标题取网页标题。
 */
public class WebActivity extends BaseWebActivity {

    public static void startActivity(Context mContext, String url) {
        startActivity(mContext, url, false);
    }

    /**
     * isRefreshInit 为 true 时 (店铺页), 下拉刷新重新加载初始地址并清除历史记录; false 时刷新当前页面。
     */
    public static void startActivity(Context mContext, String url, boolean isRefreshInit) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isRefreshInit", isRefreshInit);
        mContext.startActivity(intent);
    }

    @Override
    public void initData() {
        // A missing extra, as when some other code builds the Intent, means false, the same as the
        // one-argument startActivity.
        isRefreshInit = getIntent().getBooleanExtra("isRefreshInit", false);
    }

    @Override
    public String getUrl() {
        return getIntent().getStringExtra("url");
    }
}

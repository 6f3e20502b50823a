/*
 * Shows the shopping cart as a web page from BaseWebFragment, using the URL returned by
 * WebManager.getH5ShoppingCar. The same URL is reloaded on pull-to-refresh, when a
 * LoginSuccessEvent arrives through EventBus, and whenever the fragment becomes visible again.
 * isRegistEventBus returning true is what lets the login subscription receive events.
 */
package com.ixvazo.mall.ui.mall.user.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixvazo.mall.base.BaseWebFragment;
import com.ixvazo.mall.bean.event.LoginSuccessEvent;
import com.ixvazo.mall.net.WebManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingCarFragment extends BaseWebFragment {
    public static ShoppingCarFragment newInstance() {
        return new ShoppingCarFragment();
    }

    @Override
    public void initData() {
        // This turns off the back icon for this page.
        showBackIcon(false);
    }

    @Override
    protected boolean showStatusView() {
        return true;
    }


    @Override
    public String getUrl() {
        return WebManager.getH5ShoppingCar();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mAgentWeb.getUrlLoader().loadUrl(getUrl());
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    /**
     * The handler is delivered on the main thread because it drives the web view's loader.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent mSuccessEvent) {
        mAgentWeb.getUrlLoader().loadUrl(getUrl());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // It reloads only when the fragment is shown, so hiding it triggers no network load.
        if(!hidden){
            mAgentWeb.getUrlLoader().loadUrl(getUrl());
        }
    }
}

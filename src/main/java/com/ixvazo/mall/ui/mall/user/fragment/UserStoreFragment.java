/*
 * Shows the user store web page inside the shared web-fragment base, with no back icon and with
 * the status view enabled. Each time it resumes with a logged-in user, it calls the page's
 * `getShopStatus` script with the token. When a login-success event arrives, it loads the store
 * URL again.
 */
package com.ixvazo.mall.ui.mall.user.fragment;

import com.ixvazo.mall.base.BaseWebFragment;
import com.ixvazo.mall.bean.event.LoginSuccessEvent;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.net.WebManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserStoreFragment extends BaseWebFragment {
    public static UserStoreFragment newInstance() {
        return new UserStoreFragment();
    }

    @Override
    public void initData() {
        showBackIcon(false);
    }

    @Override
    protected boolean showStatusView() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the page gets the current token each time
        // the fragment returns to the front.
        if (UserManager.isLogin()) {
            mAgentWeb.getJsAccessEntrace().callJs("javascript:getShopStatus('" + UserManager.getToken() + "' )");
        }
    }

    @Override
    public String getUrl() {
        return WebManager.getH5UserStore();
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    /**
     * An EventBus subscriber, so it only gets events while registered; `isRegistEventBus` returns
     * true for that reason. It runs on the main thread because it drives the web view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent mSuccessEvent) {
        mAgentWeb.getUrlLoader().loadUrl(getUrl());
    }
}

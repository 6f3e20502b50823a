/*
 * Adds a presenter to BaseFragment: initViewAndData, which runs for each new view, attaches a
 * presenter once and then calls initSomeData and getData, so a recreated view reloads its data
 * through the same presenter. The presenter's BaseView callbacks drive the loading and empty
 * views; onDestroy detaches the presenter.
 */
package com.ixvazo.mall.base;

import android.view.View;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.ui.mall.login.LoginActivity;

/**
 * MVP fragment: the presenter is created and attached before initSomeData, then getData loads
 * the data. The presenter is detached (its requests disposed) when the fragment is destroyed.
 */
public abstract class MvpBaseFragment<T extends BasePresenter> extends BaseFragment implements BaseView {

    protected T mPresenter;

    @Override
    protected void initViewAndData() {
        // Kept across view recreation: for a second view only initSomeData and getData run again.
        if (mPresenter == null) {
            mPresenter = bindPresenter();
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
        }
        initSomeData();
        getData();
    }

    protected abstract T bindPresenter();

    protected abstract void getData();

    protected abstract void initSomeData();

    @Override
    public void setShowLoading(boolean isShow) {
        // Null when getLayout() is 0 and the fragment built its own view.
        if (mLoadingView != null) {
            mLoadingView.setShowLoading(isShow);
        }
    }

    /**
     * -1: network error with a retry; 403: not logged in, with a way to the login screen;
     * 404/2404: nothing found. Other codes are left to the fragment.
     */
    @Override
    public void showError(int code, String msg) {
        // Without the base layout there is no empty view, so errors are ignored here.
        if (mEmptyView == null) {
            return;
        }
        if (code == -1) {
            mEmptyView.showErrorOnNetError(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setShowEmpty(false);
                    setShowLoading(true);
                    refresh();
                }
            });
        } else if (code == 403) {
            mEmptyView.showEmptyOnJump(getString(R.string.not_login), getString(R.string.login_now), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginActivity.startActivity(mContext);
                    UserManager.setBaseView(MvpBaseFragment.this);
                }
            });
            // The 403 path logs out immediately; the click only opens login and hands this
            // fragment to UserManager.setBaseView.
            UserManager.logout();
        } else if (code == 2404 || code == 404) {
            mEmptyView.setEmptyTxt(getString(R.string.empty_no_resource));
            mEmptyView.showEmptyOnNoData();
        }
    }

    @Override
    public void setShowEmpty(boolean isShow) {
        if (mEmptyView != null) {
            if (isShow) {
                mEmptyView.showEmptyOnNoData();
            } else {
                mEmptyView.hideEmptyView();
            }
        }
    }

    @Override
    public void refresh() {
        // Same order as the activity: clear any empty page, then reload.
        setShowEmpty(false);
        getData();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.dettachView();
            // Cleared so a presenter detached here is never reused by a later initViewAndData.
            mPresenter = null;
        }
        super.onDestroy();
    }
}

/*
 * Wraps each activity's own layout in a shared pull-to-refresh frame. setContentView puts the base
 * layout in place and inserts the caller's layout into its container. initSomeData then links the
 * refresh layout to this activity, lets subclasses change the empty view, and starts in the
 * loading state. Both refresh entry points call getData, and setShowLoading switches between the
 * content and the loading view.
 */
package com.ixvazo.mall.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.refresh.BaseRefreshHelper;

public abstract class MvpBaseRefreshActivity<T extends BasePresenter> extends MvpBaseActivity<T> implements OnRefreshListener, BaseView {


    protected com.scwang.smartrefresh.layout.SmartRefreshLayout mSmartRefreshLayout;
    protected FrameLayout mContentView;

    private BaseRefreshHelper mBaseRefreshHelper;

    @Override
    protected void initSomeData() {

        mBaseRefreshHelper = new BaseRefreshHelper(mContext);
        // mSmartRefreshLayout is set only in setContentView, so that call must come before this
        // one.
        mBaseRefreshHelper.initRefreshLayout(mSmartRefreshLayout, this);
        changeEmptyView();
        setShowLoading(true);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // layoutResID does not become the window content. It is inflated against mContentView only
        // for layout params, then added at index 0, below the container's other children.
        super.setContentView(R.layout.activity_refresh_base_layout);
        mContentView = (FrameLayout) findViewById(R.id.container_layout);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        View realLayout = LayoutInflater.from(this).inflate(layoutResID, mContentView, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView.addView(realLayout, 0, params);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * Lets code that has no RefreshLayout trigger the same reload.
     */
    public void onRefresh() {
        getData();
    }

    protected void changeEmptyView() {
    }


    @Override
    public void setShowLoading(boolean isShow) {
        mContentView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mLoadingView.setShowLoading(isShow);
        // Only hiding the loading view tells the helper to stop loading; showing it leaves the
        // helper unchanged.
        if (!isShow) {
            mBaseRefreshHelper.setShowLoading(false);
        }

    }
}

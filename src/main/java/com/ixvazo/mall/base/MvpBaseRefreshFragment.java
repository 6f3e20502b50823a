/*
 * A pull-to-refresh base for MVP fragments. onCreateView inflates a shared frame holding the
 * refresh, empty and loading views, and attaches the subclass's getLayout() inside the refresh
 * layout. initSomeData links the refresh layout to this fragment and gives subclasses a hook for
 * the empty view. Both refresh entry points call getData, and setShowLoading switches between the
 * content and the loading view.
 */
package com.ixvazo.mall.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.refresh.BaseRefreshHelper;

import view.MyEmptyView;
import view.MyLoadingView;

/**
 * 下拉刷新基类
 */

public abstract class MvpBaseRefreshFragment<T extends BasePresenter> extends MvpBaseFragment<T> implements OnRefreshListener, BaseView {
    private BaseRefreshHelper mBaseRefreshHelper;
    protected com.scwang.smartrefresh.layout.SmartRefreshLayout mSmartRefreshLayout;
    //根布局layout
    protected View mContentView;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View mBaseView = inflater.inflate(R.layout.fragment_refresh_layout, container, false);
        mSmartRefreshLayout = (SmartRefreshLayout) mBaseView.findViewById(R.id.refreshLayout);
        // mEmptyView and mLoadingView belong to the base class. They are looked up here because
        // this method replaces the base view creation.
        mEmptyView = (MyEmptyView) mBaseView.findViewById(R.id.my_empty_view);
        mLoadingView = (MyLoadingView) mBaseView.findViewById(R.id.my_loading_view);
        // Passing mSmartRefreshLayout as the root attaches the subclass layout to it, and
        // mContentView then takes the refresh layout's first child.
        View.inflate(getContext(), getLayout(), mSmartRefreshLayout);
        mContentView = mSmartRefreshLayout.getChildAt(0);
        return mBaseView;
    }

    @Override
    protected void initSomeData() {
        mBaseRefreshHelper = new BaseRefreshHelper(mContext);
        mBaseRefreshHelper.initRefreshLayout(mSmartRefreshLayout, this);
        // Unlike the activity version, no loading state is set here, so content stays visible
        // until setShowLoading is called.
        changeEmptyView();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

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
        if (!isShow) mBaseRefreshHelper.setShowLoading(false);
    }
}

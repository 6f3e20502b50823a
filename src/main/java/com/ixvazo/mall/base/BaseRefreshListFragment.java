/*
 * Base fragment for a paged list that works like BaseListFragment, with a different layout and its
 * own MyEmptyView bound from that layout. Once initAdapter returns an adapter, the first load
 * always starts. Refreshes reset page to 1 and load-more increments it, both through getListData.
 * showError reacts only to the codes -1, 403, 404 and 2404. The view fields are bound by
 * ButterKnife in onCreateView and unbound in onDestroyView.
 */
package com.ixvazo.mall.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.MyBaseAdapter;
import base.mvp.BaseView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.refresh.BaseRefreshHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.ui.mall.login.LoginActivity;

import utils.ViewUtil;

import view.MyEmptyView;

public abstract class BaseRefreshListFragment<T extends MyBaseAdapter> extends BaseFragment implements OnRefreshListener,BaseView {

    /**
     * Page index for the next getListData call: 1 after any refresh, incremented before each
     * load-more request.
     */
    protected int page;
    @BindView(R.id.view_empty)
    protected MyEmptyView mViewEmpty;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerview)
    protected RecyclerView mRecyclerview;

    private BaseRefreshHelper mBaseRefreshHelper;
    private boolean mAutoRefreshing = false;
    protected T mAdapter;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected int getLayout() {
        return R.layout.swiperefresh_layout2;
    }

    @Override
    protected void initViewAndData() {
        // Runs before any view setup, so a subclass can prepare fields that initAdapter or the
        // later hooks read.
        initSomeData();
        mBaseRefreshHelper = new BaseRefreshHelper(mContext);
        mBaseRefreshHelper.initRefreshLayout(mSmartRefreshLayout, this);
        // 创建 RecyclerView 的LayoutManager对象
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerview.setLayoutManager(getManager());

        changeRecyclerView();//调整一些设置
        changeEmptyView();//设置缺省页面属性
        mAdapter = initAdapter();
        // With a non-null adapter the first load always starts. There is no auto-refresh switch
        // here.
        if (mAdapter != null) {
            setLoadMoreAndBindRecyclerview(mAdapter);
            setShowLoading(true);
            refresh();
        }
    }

    public boolean isLoadMoreEnable() {
        return true;
    }
    protected abstract T  initAdapter() ;

    public RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getListData(false);
    }

    public void onRefresh() {
        page = 1;
        getListData(false);
    }
    protected abstract void getListData(Boolean isLoadMore) ;

    protected void setLoadMoreAndBindRecyclerview(final T mAdapter) {
        if (mAdapter != null) {
            mAdapter.bindToRecyclerView(mRecyclerview);
            if (isLoadMoreEnable()) {
                // Load-more fires once the list is scrolled to within 4 items of its end.
                mAdapter.setPreLoadNumber(4);
                mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

                    @Override
                    public void onLoadMoreRequested() {
                        // page is incremented before the request, so the first load-more after a
                        // refresh asks for page 2.
                        page++;
                        getListData(true);
                    }
                }, mRecyclerview);
            }
            mAdapter.initOnItemClickListener();
        }
    }

    protected void initSomeData() {
    }

    protected void changeRecyclerView() {
    }

    protected void changeEmptyView() {
    }

    @Override
    public void setShowLoading(boolean isShow) {
        // Hiding the loader also ends the pull-to-refresh animation.
        mLoadingView.setShowLoading(isShow);
        if (!isShow) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showError(int code, String msg) {
        // The checks are separate ifs with no fallback, so a code not listed here changes nothing
        // on screen.
        if (code == -1) {
            mViewEmpty.setEmptyTxt(mContext.getString(R.string.empty_net_error));
            mViewEmpty.showEmptyOnNoData();
        }

        if (code == 403) {
            // Tapping opens login, registers this fragment with UserManager and hides the empty
            // view. Logout happens at once, not on the tap.
            mViewEmpty.showEmptyOnJump(getString(R.string.not_login), getString(R.string.login_now), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginActivity.startActivity(mContext);
                    UserManager.setBaseView(BaseRefreshListFragment.this);
                    setShowEmpty(false);
                }
            });
            UserManager.logout();

        }
        if (code == 2404||code == 404) {
            mViewEmpty.setEmptyTxt(mContext.getString(R.string.empty_no_resource));
            mViewEmpty.showEmptyOnNoData();
        }
    }

    @Override
    public void setShowEmpty(boolean isShow) {
        if (mViewEmpty != null) {
            if (isShow) {
                mViewEmpty.showEmptyOnNoData();
            }else {
                mViewEmpty.hideEmptyView();
            }
        }
    }

    @Override
    public void refresh() {
        // Unlike BaseListFragment, this does not hide the empty view. A shown error stays until
        // setShowEmpty(false) is called.
        page = 1;
        getListData(false);
    }

    protected void setPaddingTop( int dp) {
        if (mRecyclerview != null) {
            // With clipToPadding off, items scroll through the top padding instead of being cut
            // off at its edge.
            mRecyclerview.setClipToPadding(false);
            //使用此方法将保留第一部分的空间
            mRecyclerview.setPadding(0, ViewUtil.dp2Px(getContext(), dp), 0, 0);
        }
    }

    @Override
    public void onDestroy() {
        // The adapter is disposed before the base class runs its own teardown.
        if (mAdapter != null) {
            mAdapter.dispose();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this class's @BindView fields to the view returned by the base class.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings after the base class tears down its view.
        unbinder.unbind();
    }
}

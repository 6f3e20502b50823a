/*
 * Builds a pull-to-refresh RecyclerView screen on BaseActivity: initViewAndData wires the
 * SmartRefreshLayout, the layout manager and the adapter from initAdapter, then starts the first
 * load. Subclasses load one page in getListData by reading the page counter, which pull-to-refresh
 * and refresh set to 1 and each load-more request advances. They report back through the BaseView
 * methods, which drive the loading, empty and error views.
 */
package com.ixvazo.mall.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import base.MyBaseAdapter;
import base.mvp.BaseView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.refresh.BaseRefreshHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.ui.mall.login.LoginActivity;

import utils.ViewUtil;

/**
 * Activity twin of BaseListFragment: a pull-to-refresh list that pages with load-more.
 */
public abstract class BaseListActivity<T extends MyBaseAdapter> extends BaseActivity implements OnRefreshListener, BaseView {

    /**
     * Page number the next getListData call should fetch; 1 for a fresh load.
     */
    protected int page;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerview)
    protected RecyclerView mRecyclerview;

    private BaseRefreshHelper mBaseRefreshHelper;
    protected T mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.swiperefresh_layout;
    }

    @Override
    protected void initViewAndData() {
        // First hook, run before the refresh layout, RecyclerView and adapter are set up.
        initSomeData();
        mBaseRefreshHelper = new BaseRefreshHelper(mContext);
        // Passes this screen, which is the OnRefreshListener, so a pull ends up in onRefresh.
        mBaseRefreshHelper.initRefreshLayout(mSmartRefreshLayout, this);
        mRecyclerview.setLayoutManager(getManager());

        changeRecyclerView();//调整一些设置
        changeEmptyView();//设置缺省页面属性
        mAdapter = initAdapter();
        // With a null adapter nothing is bound and no first load starts.
        if (mAdapter != null) {
            setLoadMoreAndBindRecyclerview(mAdapter);
            // The first load shows the full-screen loading view rather than the pull-to-refresh
            // header.
            if (isAutoRefreshing()) {
                setShowLoading(true);
                refresh();
            }
        }
    }

    public boolean isAutoRefreshing() {
        return true;
    }

    public boolean isLoadMoreEnable() {
        return true;
    }

    protected abstract T initAdapter();

    public RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull starts over from page 1 and tells getListData this is a fresh load, not an
        // append.
        page = 1;
        getListData(false);
    }

    protected abstract void getListData(Boolean isLoadMore);

    protected void setLoadMoreAndBindRecyclerview(final T mAdapter) {
        if (mAdapter != null) {
            mAdapter.bindToRecyclerView(mRecyclerview);
            if (isLoadMoreEnable()) {
                // Load-more fires once the list is scrolled to within 4 items of its end.
                mAdapter.setPreLoadNumber(4);
                mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

                    @Override
                    public void onLoadMoreRequested() {
                        // Example: after the first page (page 1) the next request loads page 2
                        // with isLoadMore true.
                        page++;
                        getListData(true);
                    }
                }, mRecyclerview);
            }
            // Item clicks are set up after binding, whether or not load-more is on.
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
        // Hiding the loading view also ends the pull-to-refresh animation, so one call closes
        // either kind of load.
        mLoadingView.setShowLoading(isShow);
        if (!isShow) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showError(int code, String msg) {
        // -1 offers a retry that hides the empty view, shows loading and reloads page 1 through
        // refresh.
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
                    UserManager.setBaseView(BaseListActivity.this);
                }
            });
            // The user is logged out as soon as the 403 page appears; the click only opens the
            // login screen and passes this screen to UserManager.setBaseView.
            UserManager.logout();
        } else if (code == 2404 || code == 404) {
            mEmptyView.setEmptyTxt(getString(R.string.empty_no_resource));
            mEmptyView.showEmptyOnNoData();
        } else {
            // Unlike MvpBaseActivity, any other code shows the given message as the empty text.
            mEmptyView.setEmptyTxt(msg);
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
        // Resets to page 1 and reloads, then hides the empty view; it does not show the loading
        // view, so callers such as the retry do that first.
        page = 1;
        getListData(false);
        setShowEmpty(false);
    }

    protected void setPaddingTop(int dp) {
        if (mRecyclerview != null) {
            // Without clipping, rows scroll up through the top padding instead of being cut off at
            // it.
            mRecyclerview.setClipToPadding(false);
            //使用此方法将保留第一部分的空间
            mRecyclerview.setPadding(0, ViewUtil.dp2Px(mContext, dp), 0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        if (mAdapter != null) {
            // Releases the adapter before the base class disposes subscriptions and unbinds the
            // views.
            mAdapter.dispose();
        }
        super.onDestroy();
    }
}

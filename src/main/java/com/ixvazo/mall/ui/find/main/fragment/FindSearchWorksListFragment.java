/*
 * Lists works that match a search keyword in a two-column staggered grid, page by page. Like the
 * user search list, it waits for an EventSearchBean rather than loading on start, stores the
 * keyword and then calls refresh(). getListData sends the keyword and page to the works search
 * request and passes the result to the adapter. Like events reload the grid, but only after a
 * keyword has been set.
 */
package com.ixvazo.mall.ui.find.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.FindWorksBean;
import com.ixvazo.mall.bean.event.EventSearchBean;
import com.ixvazo.mall.bean.event.EventWorksLike;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.main.adapter.FindMainListAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.ViewUtil;

public class FindSearchWorksListFragment extends BaseListFragment<FindMainListAdapter> {

    /**
     * An empty string means no search yet; onLikeEvent checks this value.
     */
    String mKeyword = "";

    public static FindSearchWorksListFragment newInstance() {
        Bundle args = new Bundle();
        FindSearchWorksListFragment fragment = new FindSearchWorksListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FindMainListAdapter initAdapter() {
        return new FindMainListAdapter(new ArrayList<>());
    }

    /**
     * There are no arguments to read, because the keyword arrives only through events.
     */
    @Override
    protected void initSomeData() {

    }

    @Override
    protected void changeRecyclerView() {
        setPaddingTop(10);
        // Two columns that scroll vertically, with each card keeping its own height.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        // 2.5 dp of padding on the left, top and right, and none at the bottom, so the edge gaps
        // line up with the space between cards.
        mRecyclerview.setPadding(ViewUtil.dp2Px(mContext, 2.5f), ViewUtil.dp2Px(mContext, 2.5f), ViewUtil.dp2Px(mContext, 2.5f), 0);
    }

    @Override
    protected void getListData(final Boolean isLoadMore) {
        Disposable mDisposable = RetrofitHelper.getInstance().getService().getSearchWorksList(mKeyword, 1, page)
                .compose(RxUtil.<List<FindWorksBean>>getHttpMode())
                .subscribeWith(new NetSubsrciber<List<FindWorksBean>>() {
                    @Override
                    public void OnSuccess(List<FindWorksBean> findMainListBean) {
                        mAdapter.dealLoadData(FindSearchWorksListFragment.this, isLoadMore, findMainListBean);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mAdapter.dealLoadError(FindSearchWorksListFragment.this, code, msg, isLoadMore);
                    }
                });
        addDisposable(mDisposable);
    }


    @Override
    protected void changeEmptyView() {
        // Replaces the default empty text and image with ones for a search that found no works.
        mEmptyView.setEmptyTxt("暂时搜索不到任何相关作品哦~");
        mEmptyView.setEmptyImg(R.drawable.img_empty_search);
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public boolean isAutoRefreshing() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearch(EventSearchBean mSearchBean) {
        mKeyword = mSearchBean.getKeyword();

        // The loading state is turned on before refresh() so that a new search shows progress
        // instead of the old results.
        setShowLoading(true);
        //刷新
        refresh();
    }


    /**
     * Once a keyword is set, a like event reloads the results with it so the grid reflects the change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(EventWorksLike mEventWorksLike) {
        if ("".equals(mKeyword)) {
            return;
        }
        refresh();
    }

}

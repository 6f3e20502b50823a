/*
 * Shows a two-column grid of items that are fetched page by page from getLiveBackList, twenty per
 * request, through the shared list-fragment base. initAdapter supplies an empty adapter.
 * getListData fetches one page and passes the success or failure to that adapter. initViewAndData
 * adds spacing and padding after the base setup.
 */
package com.ixvazo.mall.ui.mall.live.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.LiveBackBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.mall.live.adapter.LiveBackAdapter;
import com.ixvazo.mall.widget.decoration.GridSpacingItemDecoration;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import utils.ViewUtil;

/**
 * 直播Fragment
 */

public class LiveBackFragment extends BaseListFragment<LiveBackAdapter> {

    @Override
    protected LiveBackAdapter initAdapter() {
        return new LiveBackAdapter(new ArrayList<LiveBackBean>());
    }

    @Override
    protected void getListData(final Boolean isLoadMore) {
        // page comes from the base class. Each result or error reaches the adapter together with
        // isLoadMore, so the same call serves both the first load and load-more.
        Disposable mDis = RetrofitHelper.getInstance().getService().getLiveBackList(page, 20)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<List<LiveBackBean>>() {
                    @Override
                    public void OnSuccess(List<LiveBackBean> liveBackBeans) {
                        mAdapter.dealLoadData(LiveBackFragment.this, isLoadMore, liveBackBeans);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mAdapter.dealLoadError(LiveBackFragment.this, code, msg, isLoadMore);
                    }
                });
        // The subscription is handed to the base so that it is tracked with the fragment.
        addDisposable(mDis);
    }

    @Override
    public RecyclerView.LayoutManager getManager() {
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        // Adds 5dp spacing between the two columns; the span count of 2 here must match the one in
        // getManager.
        mRecyclerview.addItemDecoration(new GridSpacingItemDecoration(2, ViewUtil.dp2Px(mContext, 5), false));
        // With clipping off, items scroll through the 12dp side and top padding set below instead
        // of being cut at its edge; the bottom has no padding.
        mRecyclerview.setClipToPadding(false);
        mRecyclerview.setPadding(ViewUtil.dp2Px(getContext(), 12), ViewUtil.dp2Px(getContext(), 12), ViewUtil.dp2Px(getContext(), 12), 0);

    }
}

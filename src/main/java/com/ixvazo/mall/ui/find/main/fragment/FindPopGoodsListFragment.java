/*
 * Shows the goods linked to one works item, identified by the works_id argument that newInstance
 * stores and initSomeData reads back. Each fetch posts the total count as an EventRefreshCounts
 * event and then hands the goods page to the adapter. Load-more is off, so in practice only the
 * first page is shown.
 */
package com.ixvazo.mall.ui.find.main.fragment;

import android.os.Bundle;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.VideoGoodsListBean;
import com.ixvazo.mall.bean.event.EventRefreshCounts;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.main.adapter.FindPopGoodsListAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FindPopGoodsListFragment extends BaseListFragment<FindPopGoodsListAdapter> {


    String worksId;

    @Override
    protected FindPopGoodsListAdapter initAdapter() {
        return new FindPopGoodsListAdapter(new ArrayList<>());
    }

    public static FindPopGoodsListFragment newInstance(String works_id) {

        Bundle args = new Bundle();
        args.putString("works_id",works_id);
        FindPopGoodsListFragment fragment = new FindPopGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSomeData() {
        // getArguments must hold the bundle from newInstance; a fragment made any other way would
        // have no arguments here.
        worksId = getArguments().getString("works_id");
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        // Nested scrolling is turned off so that an enclosing scrolling parent handles the scroll;
        // the adapter never asks for more pages.
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter.setEnableLoadMore(false);
    }


    @Override
    protected void getListData(Boolean isLoadMore) {
        Disposable mDisposable = RetrofitHelper.getInstance().getService().getWorksGoodsList(worksId, page)
                .compose(RxUtil.getHttpMode()).subscribeWith(new NetSubsrciber<VideoGoodsListBean>() {
                    @Override
                    public void OnSuccess(VideoGoodsListBean videoGoodsListBean) {
                        // The count is broadcast before the list is bound, so listeners can update
                        // their totals even when the list is empty.
                        EventBus.getDefault().post(new EventRefreshCounts(videoGoodsListBean.getCount()));
                        mAdapter.dealLoadData(FindPopGoodsListFragment.this,isLoadMore,videoGoodsListBean.getGoodsList());
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mAdapter.dealLoadError(FindPopGoodsListFragment.this,code,msg,isLoadMore);
                    }
                });
        addDisposable(mDisposable);
    }
}

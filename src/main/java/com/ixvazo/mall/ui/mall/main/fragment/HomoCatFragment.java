/*
 * Shows the goods of one home-page category as a paged list. newInstance stores the category id in
 * the arguments, and initSomeData reads it into catId. getListData then requests page number page
 * with 10 items for that id and hands either the result or the error to the adapter, together with
 * the isLoadMore flag.
 */
package com.ixvazo.mall.ui.mall.main.fragment;

import android.os.Bundle;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.TabGoodsEnity;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.mall.main.adapter.HomeCatAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 首页分类 tab: 按页列出该分类的商品 (shop/v1/search)。
 */
public class HomoCatFragment extends BaseListFragment<HomeCatAdapter> {

    private int catId;

    /**
     * The category id is stored under "id" and read back in initSomeData.
     */
    public static HomoCatFragment newInstance(int catId) {
        Bundle args = new Bundle();
        args.putInt("id", catId);
        HomoCatFragment fragment = new HomoCatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSomeData() {
        // Requires the fragment to have been created through newInstance. Until this runs, catId
        // is 0 and a request would use that id.
        catId = getArguments().getInt("id");
    }

    @Override
    protected HomeCatAdapter initAdapter() {
        return new HomeCatAdapter(new ArrayList<TabGoodsEnity.DataBean.ListBean>());
    }

    @Override
    protected void getListData(final Boolean isLoadMore) {
        // 每页 10 条
        Disposable disposable = RetrofitHelper.getInstance().getService().getHomeShop(catId, page, 10)
                .compose(RxUtil.<TabGoodsEnity.DataBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<TabGoodsEnity.DataBean>() {
                    @Override
                    public void OnSuccess(TabGoodsEnity.DataBean dataBean) {
                        // The flag given to getListData is passed on unchanged, along with this
                        // fragment, to both the success and the failure handler.
                        mAdapter.dealLoadData(HomoCatFragment.this, isLoadMore, dataBean.getList());
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mAdapter.dealLoadError(HomoCatFragment.this, code, msg, isLoadMore);
                    }
                });
        // The subscription is handed to the base class's addDisposable rather than held here.
        addDisposable(disposable);
    }
}

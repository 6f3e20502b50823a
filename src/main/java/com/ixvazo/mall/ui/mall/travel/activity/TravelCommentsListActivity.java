/*
 * Shows the full list of comments for one travel item in a paged list screen. startActivity puts
 * the item id into the Intent under "id", and getListData reads it back on every page request
 * together with the inherited page counter. Each response or error is handed to
 * TravelCommentsAdapter along with the isLoadMore flag, and the subscription is registered with
 * the base class through addDisposable.
 */
package com.ixvazo.mall.ui.mall.travel.activity;

import android.content.Context;
import android.content.Intent;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.base.BaseListActivity;
import com.ixvazo.mall.bean.TravelCommentBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.mall.travel.adapter.TravelCommentsAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TravelCommentsListActivity extends BaseListActivity<TravelCommentsAdapter> {

    /**
     * The extra key "id" must match the key that getListData reads, or the request is sent with a
     * null item id.
     */
    public static void startActivity(Context mContext, String itemId) {
        Intent mIntent = new Intent(mContext, TravelCommentsListActivity.class);
        mIntent.putExtra("id", itemId);
        mContext.startActivity(mIntent);
    }

    @Override
    protected TravelCommentsAdapter initAdapter() {
        return new TravelCommentsAdapter(new ArrayList<>());
    }

    @Override
    protected void getListData(Boolean isLoadMore) {
        // The id is read from the Intent on each call rather than cached, so every page (first
        // load and load-more) queries the same item that was passed to startActivity.
        Disposable mDisposable = RetrofitHelper.getInstance()
                .getService()
                .getCommentsList(getIntent().getStringExtra("id"),page)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<List<TravelCommentBean>>() {
                    @Override
                    public void OnSuccess(List<TravelCommentBean> travelCommentBeans) {
                        mAdapter.dealLoadData(TravelCommentsListActivity.this, isLoadMore, travelCommentBeans);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mAdapter.dealLoadError(TravelCommentsListActivity.this, code, msg, isLoadMore);
                    }
                });
        // Registering the Disposable with the base class ties the request's lifetime to it instead
        // of leaving the subscription unmanaged.
        addDisposable(mDisposable);
    }

    @Override
    protected String getTitleText() {
        return "全部评论";
    }
}

/*
 * Lists the likes and favourites the user has received, loading pages of 10 from getLikeData into
 * FabulousAdapter inside the BaseListActivity frame. Each getListData call derives a createTime
 * cursor from the adapter's data and passes success or failure, with the load-more flag, back to
 * the adapter's dealLoadData and dealLoadError.
 */
package com.ixvazo.mall.ui.find.message.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListActivity;
import com.ixvazo.mall.bean.NewLikeBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.message.adapter.FabulousAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FabulousActivity extends BaseListActivity<FabulousAdapter> {

    /**
     * Paging cursor: "0" on refresh or when nothing is loaded, otherwise the last item's
     * create_time.
     */
    private String createTime;

    public static void startActivity(Context mContext) {
        Intent mIntent = new Intent(mContext, FabulousActivity.class);
        mContext.startActivity(mIntent);
    }

    @Override
    protected FabulousAdapter initAdapter() {
        return new FabulousAdapter(new ArrayList<>());
    }

    @Override
    protected void getListData(Boolean isLoadMore) {
        if (isLoadMore == false) {
            createTime = "0";
        } else {
            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                createTime = "0";
            } else {
                // Load-more continues after the last loaded item, so with 10 items shown the 10th
                // item's create_time becomes the cursor string.
                createTime = "" + mAdapter.getData().get(mAdapter.getData().size() - 1).getCreate_time();
            }
        }
        Disposable mDis = RetrofitHelper.getInstance().getService()
                .getLikeData(page, 10, createTime)
                .compose(RxUtil.<List<NewLikeBean>>getHttpMode())
                .subscribeWith(new NetSubsrciber<List<NewLikeBean>>() {
                    @Override
                    public void OnSuccess(List<NewLikeBean> newLikeBeans) {
                        mAdapter.dealLoadData(FabulousActivity.this, isLoadMore, newLikeBeans);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mAdapter.dealLoadError(FabulousActivity.this, code, msg, isLoadMore);
                    }
                });
        // Registered through addDisposable so the subscription is tracked with the activity.
        addDisposable(mDis);
    }

    @Override
    protected String getTitleText() {
        return "赞和收藏";
    }

    @Override
    protected void changeEmptyView() {
        mEmptyView.setEmptyTxt("暂时没有收到点赞和收藏哦");
        mEmptyView.setEmptyImg(R.drawable.like_no_data);
    }

    @Override
    protected void changeRecyclerView() {
        // White background set here; NewFollowActivity sets a gray one instead.
        mRecyclerview.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
    }

}

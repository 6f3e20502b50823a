/*
 * Lists new followers in NewFollowAdapter, fetching pages of 20 from getMessageFollows with a
 * createTime cursor. A refresh sends "0" and load-more sends the last loaded item's create_time.
 * The adapter's dealLoadData and dealLoadError decide how results and errors are shown.
 */
package com.ixvazo.mall.ui.find.message.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListActivity;
import com.ixvazo.mall.bean.MessageFollowBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.message.adapter.NewFollowAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增 关注
 */
public class NewFollowActivity extends BaseListActivity<NewFollowAdapter> {

    /**
     * Set again on every getListData call, so a cursor from an earlier refresh or load-more is
     * never reused.
     */
    private String createTime;

    public static void startActivity(Context mContext) {
        Intent mIntent = new Intent(mContext, NewFollowActivity.class);
        mContext.startActivity(mIntent);
    }

    @Override
    protected NewFollowAdapter initAdapter() {
        return new NewFollowAdapter(new ArrayList<>());
    }

    @Override
    protected void getListData(Boolean isLoadMore) {
        if (!isLoadMore) {
            createTime = "0";
        } else {
            // An empty adapter during load-more is treated like a fresh load and sends "0", which
            // avoids get(-1).
            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                createTime = "0";
            } else {
                createTime = "" + mAdapter.getData().get(mAdapter.getData().size() - 1).getCreate_time();
            }
        }
        // The page size here is 20, double the 10 used by the reply and like lists.
        Disposable mDis = RetrofitHelper.getInstance().getService()
                .getMessageFollows(page, 20, createTime)
                .compose(RxUtil.<List<MessageFollowBean>>getHttpMode())
                .subscribeWith(new NetSubsrciber<List<MessageFollowBean>>() {
                    @Override
                    public void OnSuccess(List<MessageFollowBean> messageFollowBeans) {
                        mAdapter.dealLoadData(NewFollowActivity.this, isLoadMore, messageFollowBeans);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mAdapter.dealLoadError(NewFollowActivity.this, code, msg, isLoadMore);
                    }
                });
        addDisposable(mDis);
    }

    @Override
    protected void changeEmptyView() {
        mEmptyView.setEmptyTxt("暂时没有好友关注哦");
        mEmptyView.setEmptyImg(R.drawable.new_follow_no);
    }

    @Override
    protected String getTitleText() {
        return "关注";
    }

    @Override
    protected void changeRecyclerView() {
        // Uses the gray app background instead of white, unlike CommentReplyActivity and
        // FabulousActivity.
        mRecyclerview.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_gray_bg));
    }
}

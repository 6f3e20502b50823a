/*
 * Shows a paged list of replies to the user's comments, fetched from getCommentReplayList and
 * drawn by CommentReplyAdapter inside the BaseListActivity frame. getListData builds a createTime
 * cursor from the adapter's current data, requests pages of 10, and hands the result or error back
 * to the adapter together with the load-more flag. A SendCommentEvent on the event bus reloads the
 * list from the start, which is why isRegistEventBus returns true.
 */
package com.ixvazo.mall.ui.find.message.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListActivity;
import com.ixvazo.mall.bean.CommentReplyBean;
import com.ixvazo.mall.bean.event.SendCommentEvent;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.message.adapter.CommentReplyAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评论回复列表
 */
public class CommentReplyActivity extends BaseListActivity<CommentReplyAdapter> {

    /**
     * Cursor sent with each request: "0" for a fresh load, otherwise the create_time of the last
     * loaded item.
     */
    private String createTime;

    public static void startActivity(Context mContext) {
        Intent mIntent = new Intent(mContext, CommentReplyActivity.class);
        mContext.startActivity(mIntent);
    }

    @Override
    protected CommentReplyAdapter initAdapter() {
        return new CommentReplyAdapter(new ArrayList<>());
    }

    @Override
    protected void getListData(Boolean isLoadMore) {
        if (!isLoadMore) {
            createTime = "0";
        } else {
            // An empty adapter during load-more falls back to "0" like a fresh load, which also
            // avoids get(size - 1) on an empty list.
            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                createTime = "0";
            } else {
                // For load-more the cursor is the last shown item's create_time as a string; for
                // example 1234 becomes "1234".
                createTime = "" + mAdapter.getData().get(mAdapter.getData().size() - 1).getCreate_time();
            }
        }
        Disposable mDis = RetrofitHelper.getInstance().getService()
                .getCommentReplayList(page, 10, createTime)
                .compose(RxUtil.<List<CommentReplyBean>>getHttpMode())
                .subscribeWith(new NetSubsrciber<List<CommentReplyBean>>() {
                    @Override
                    public void OnSuccess(List<CommentReplyBean> commentReplyBeans) {
                        mAdapter.dealLoadData(CommentReplyActivity.this, isLoadMore, commentReplyBeans);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mAdapter.dealLoadError(CommentReplyActivity.this, code, msg, isLoadMore);
                    }
                });
        // Handed to addDisposable so the request is tracked with the activity's other
        // subscriptions.
        addDisposable(mDis);
    }

    @Override
    protected String getTitleText() {
        return "评论回复";
    }

    @Override
    protected void changeEmptyView() {
        mEmptyView.setEmptyTxt("暂时没有评论回复哦");
        mEmptyView.setEmptyImg(R.drawable.comment_no_data);
    }

    @Override
    protected void changeRecyclerView() {
        mRecyclerview.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
    }


    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread because refresh() reloads the list views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSendCommentSuccess(SendCommentEvent event) {
        refresh();
    }
}

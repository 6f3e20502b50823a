/*
 * Shows a paged list of the comments on one work. The work id comes in through the fragment
 * arguments under "works_id" and is read in initSomeData. getListData then requests
 * getWorksCommentsList with that id and the current page, and passes success or failure to the
 * adapter together with the load-more flag. The fragment also listens on EventBus: a
 * SendCommentEvent or an EventDeleteComment makes it call refresh(), so the list reloads after a
 * comment is added or removed elsewhere.
 */
package com.ixvazo.mall.ui.find.main.fragment;

import android.graphics.Color;
import android.os.Bundle;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.WorksCommentBean;
import com.ixvazo.mall.bean.event.EventDeleteComment;
import com.ixvazo.mall.bean.event.SendCommentEvent;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.main.adapter.FindCommentsListAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindVideoCommentListFragment extends BaseListFragment<FindCommentsListAdapter> {
    /**
     * Stays null when the fragment is built with the no-argument newInstance or when the arguments
     * lack "works_id", and getListData then sends null as the id.
     */
    String worksId;

    @Override
    protected FindCommentsListAdapter initAdapter() {
        // Assigns mAdapter here and also returns it, so the field is set before the caller uses
        // the return value.
        mAdapter = new FindCommentsListAdapter(new ArrayList<>());
        return mAdapter;
    }

    /**
     * Sets no arguments, so worksId is never filled for this instance.
     */
    public static FindVideoCommentListFragment newInstance() {
        return new FindVideoCommentListFragment();
    }

    public static FindVideoCommentListFragment newInstance(String worksId) {
        Bundle args = new Bundle();
        args.putString("works_id", worksId);
        FindVideoCommentListFragment fragment = new FindVideoCommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSomeData() {
        Bundle args = getArguments();
        if (args != null) {
            worksId = args.getString("works_id");
        }
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        // Stops the list from taking part in nested scrolling with its parent.
        mRecyclerview.setNestedScrollingEnabled(false);
        setPaddingTop(15);
        mRecyclerview.setBackgroundColor(Color.WHITE);

    }

    @Override
    protected void getListData(final Boolean isLoadMore) {
        // isLoadMore is captured by both callbacks, so the adapter receives the same flag this
        // request was started with, whichever way it ends.
        Disposable mDisposable = RetrofitHelper.getInstance().getService().getWorksCommentsList(worksId, page)
                .compose(RxUtil.<List<WorksCommentBean>>getHttpMode())
                .subscribeWith(new NetSubsrciber<List<WorksCommentBean>>() {
                    @Override
                    public void OnSuccess(List<WorksCommentBean> worksCommentBeans) {
                        mAdapter.dealLoadData(FindVideoCommentListFragment.this, isLoadMore, worksCommentBeans);

                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mAdapter.dealLoadError(FindVideoCommentListFragment.this, code, msg, isLoadMore);
                    }
                });
        // The subscription goes to the base class's addDisposable instead of being kept locally.
        addDisposable(mDisposable);
    }


    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so refresh() may touch the list's
     * views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSendCommentSuccess(SendCommentEvent mSendCommentEvent) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCommentSuccess(EventDeleteComment deleteComment) {
        refresh();
    }
}

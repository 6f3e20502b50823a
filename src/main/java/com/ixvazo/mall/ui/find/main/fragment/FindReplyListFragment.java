/*
 * Shows the replies under one comment of a works as a paged list, with the parent comment drawn in
 * a header view above the items. initSomeData reads works_id and comment_id from the arguments,
 * and getListData then requests the current page with them. Each successful response updates the
 * header, the host activity's title and the adapter's data. EventBus events for a sent or deleted
 * comment make it call refresh().
 */
package com.ixvazo.mall.ui.find.main.fragment;

import android.os.Bundle;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.ReplyCommentListBean;
import com.ixvazo.mall.bean.event.EventDeleteComment;
import com.ixvazo.mall.bean.event.SendCommentEvent;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.main.activity.FindReplyListActivity;
import com.ixvazo.mall.ui.find.main.adapter.FindReplyListAdapter;
import com.ixvazo.mall.ui.find.main.view.FindMainCommentView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindReplyListFragment extends BaseListFragment<FindReplyListAdapter> {


    String works_id;
    String comment_id;

    /**
     * Last successful response; it stays null until one arrives, and setShowEmpty uses that to
     * decide whether to show the empty view.
     */
    ReplyCommentListBean mReplyCommentListBean;

    FindMainCommentView mainCommentView;

    @Override
    protected FindReplyListAdapter initAdapter() {
        // Created before the adapter and added as its header, so the main comment sits above the
        // replies.
        mainCommentView = new FindMainCommentView(mContext);
        mAdapter = new FindReplyListAdapter(new ArrayList<>());
        mAdapter.addHeaderView(mainCommentView);
        return mAdapter;
    }

    /**
     * Sets no arguments, while initSomeData reads "works_id" and "comment_id" from them, so
     * loading needs the two-argument factory.
     */
    public static FindReplyListFragment newInstance() {
        FindReplyListFragment fragment = new FindReplyListFragment();
        return fragment;
    }


    public static FindReplyListFragment newInstance(String works_id, String commentId) {
        Bundle args = new Bundle();
        args.putString("works_id", works_id);
        args.putString("comment_id", commentId);
        FindReplyListFragment fragment = new FindReplyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSomeData() {
        works_id = getArguments().getString("works_id");
        comment_id = getArguments().getString("comment_id");
    }

    @Override
    protected void getListData(final Boolean isLoadMore) {
        Disposable mDisposable = RetrofitHelper.getInstance().getService().getWorksReplyCommentsList(works_id, comment_id, page)
                .compose(RxUtil.<ReplyCommentListBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<ReplyCommentListBean>() {
                    @Override
                    public void OnSuccess(ReplyCommentListBean replyCommentListBean) {
                        mReplyCommentListBean = replyCommentListBean;
                        ((FindReplyListActivity) mActivity).setTitleText(replyCommentListBean.getMy_member_avator(), replyCommentListBean.getReply_count());
                        mainCommentView.setData(replyCommentListBean);

                        // isLoadMore is passed through so that the adapter can tell a first page
                        // from a further one.
                        mAdapter.dealLoadData(FindReplyListFragment.this, isLoadMore, replyCommentListBean.getReply_lists());

                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mAdapter.dealLoadError(FindReplyListFragment.this, code, msg, isLoadMore);
                    }
                });
        addDisposable(mDisposable);
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public void setShowEmpty(boolean isShow) {
        if (isShow) {
            // Clearing the items keeps the header; the empty view appears only before any
            // response, since a loaded header means the page still has content.
            mAdapter.setNewData(null);
            if (mReplyCommentListBean == null) {
                mEmptyView.showEmptyOnNoData();
            }
        } else {
            mEmptyView.hideEmptyView();
        }
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // After the base handling, a code of 0 closes the whole activity.
        if (code == 0) {
            mActivity.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSendCommentSuccess(SendCommentEvent mSendCommentEvent) {
        // A new reply changes the list and its count, so the list reloads.
        refresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCommentSuccess(EventDeleteComment deleteComment) {
        // Posted by FindReplyDialogFragment after a successful delete.
        refresh();
    }
}

/*
 * Shows an image-text work's comments under a header view that holds the work's content. The work
 * comes in through the fragment arguments, and the comments load one page at a time. Every scroll
 * step adds dy to a running vertical offset and is also posted as an EventRvScrollEvent.
 * scrollToCommemtTop uses that offset to bring the comment title into view. Both SendCommentEvent
 * and EventDeleteComment reload the list through refresh.
 */
package com.ixvazo.mall.ui.find.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.FindWorksDetailBean;
import com.ixvazo.mall.bean.WorksCommentBean;
import com.ixvazo.mall.bean.event.EventDeleteComment;
import com.ixvazo.mall.bean.event.EventRvScrollEvent;
import com.ixvazo.mall.bean.event.SendCommentEvent;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.main.adapter.FindCommentsListAdapter;
import com.ixvazo.mall.ui.find.main.view.FindImgTextDetailContentView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：图文详情的评论页面
 */

public class FindImgTextAndCommentsFragment extends BaseListFragment<FindCommentsListAdapter> {
    FindWorksDetailBean mWorksDetailBean;
    FindImgTextDetailContentView mHeaderView;
    int headerHight;
    /**
     * The sum of all dy values seen so far, treated as the list's current vertical offset.
     */
    float overallYScroll;
    boolean isScrollToTopComment;

    public static FindImgTextAndCommentsFragment newInstance(FindWorksDetailBean mWorksDetailBean){
        Bundle args = new Bundle();
        args.putSerializable("params",mWorksDetailBean);
        FindImgTextAndCommentsFragment mFragment = new FindImgTextAndCommentsFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    protected FindCommentsListAdapter initAdapter() {
        // The header is built from mWorksDetailBean, so this relies on initSomeData having already
        // read the bean from the arguments.
        mAdapter = new FindCommentsListAdapter(new ArrayList<WorksCommentBean>());
        mHeaderView = new FindImgTextDetailContentView(mContext);
        mHeaderView.setData(mWorksDetailBean);
        mAdapter.addHeaderView(mHeaderView);
        return mAdapter;
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    protected void initSomeData() {
        setShowLoading(false);
        mWorksDetailBean = (FindWorksDetailBean) getArguments().getSerializable("params");
        mRecyclerview.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset goes up when scrolling down and down when scrolling up. For example,
                // scrolling 300 down and then 100 up leaves 200.
                overallYScroll = overallYScroll + dy;
                EventBus.getDefault().post(new EventRvScrollEvent(dy));
            }
        });
    }

    @Override
    protected void getListData(Boolean isLoadMore) {
        Disposable mDisposable = RetrofitHelper.getInstance().getService()
                .getWorksCommentsList(mWorksDetailBean.getId(),page)
                .compose(RxUtil.<List<WorksCommentBean>>getHttpMode())
                .subscribeWith(new NetSubsrciber<List<WorksCommentBean>>() {
                    @Override
                    public void OnSuccess(List<WorksCommentBean> worksCommentBeans) {
                        // A load-more result goes to dealLoadData, while a first-page load
                        // replaces the whole list.
                        if (isLoadMore){
                            mAdapter.dealLoadData(FindImgTextAndCommentsFragment.this,true,worksCommentBeans);
                        }else {
                            if (worksCommentBeans != null && worksCommentBeans.size() > 0) {
                                mAdapter.setNewData(worksCommentBeans);
                                // If the first page does not fill the screen, load-more is turned
                                // off.
                                mAdapter.disableLoadMoreIfNotFullPage();
                                mHeaderView.setShowNoCommentTips(false);
                            }else {
                                // A null or empty first page clears the list and shows the
                                // header's no-comment tip instead.
                                mAdapter.setNewData(null);
                                mHeaderView.setShowNoCommentTips(true);
                            }
                            setShowLoading(false);
                        }
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        // Errors from both kinds of load go to the adapter, which is told which
                        // kind through isLoadMore.
                        mAdapter.dealLoadError(FindImgTextAndCommentsFragment.this,code,msg,isLoadMore);
                    }
                });
        addDisposable(mDisposable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSendCommentSuccess(SendCommentEvent mSendCommentEvent){
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCommentSuccess(EventDeleteComment deleteComment){
        refresh();
    }

    public void scrollToCommemtTop() {
        // The scroll distance is the title's top minus the current offset. For example, a title at
        // 800 with 200 already scrolled gives 600 down, and a title already scrolled past gives a
        // negative value, which scrolls up.
        headerHight = mHeaderView.getCommentTitleTop();
        mRecyclerview.smoothScrollBy(0,(int)(headerHight - overallYScroll));
    }
}

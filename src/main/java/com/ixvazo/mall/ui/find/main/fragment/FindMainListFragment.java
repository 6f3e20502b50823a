/*
 * Loads a two-column staggered grid of works from getFindWorksList (first argument 1), 20 per
 * page. The ids returned with each page are kept and sent with the next request, and they are
 * cleared before a fresh load. Loaded data and failures are both passed to the adapter, which
 * applies them to the list. Like events patch matching items in place, while content-change, login
 * and logout events reload from page one.
 */
package com.ixvazo.mall.ui.find.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.FindMainListBean;
import com.ixvazo.mall.bean.FindWorksBean;
import com.ixvazo.mall.bean.event.EventLogout;
import com.ixvazo.mall.bean.event.EventWorksContentChange;
import com.ixvazo.mall.bean.event.EventWorksLike;
import com.ixvazo.mall.bean.event.LoginSuccessEvent;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.main.adapter.FindTikTokVideoListAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.ViewUtil;

//推荐
public class FindMainListFragment extends BaseListFragment<FindTikTokVideoListAdapter> {


    /**
     * Ids from the last successful page, sent back with the next page request and emptied on a
     * fresh load.
     */
    private List<String> mListIds;

    public static FindMainListFragment newInstance() {
        Bundle args = new Bundle();
        FindMainListFragment fragment = new FindMainListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected FindTikTokVideoListAdapter initAdapter() {
        return new FindTikTokVideoListAdapter(new ArrayList<FindWorksBean>());
    }

    @Override
    protected void initSomeData() {
        mListIds = new ArrayList<>();
    }

    @Override
    protected void changeRecyclerView() {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        // Turning off clipping lets items scroll through the padding area instead of being cut off
        // at its edge.
        mRecyclerview.setClipToPadding(false);
        // Padding is 2.5dp on the left and right, 3dp on top and 0 at the bottom, converted to
        // pixels.
        mRecyclerview.setPadding(ViewUtil.dp2Px(mContext, 2.5f), ViewUtil.dp2Px(mContext, 3),
                ViewUtil.dp2Px(mContext, 2.5f), 0);
    }


    @Override
    protected void getListData(final Boolean isLoadMore) {

        // A fresh load starts paging over, so ids from earlier pages are dropped.
        if (!isLoadMore) {
            mListIds.clear();
        }

        Disposable mDisposable = RetrofitHelper.getInstance().getService().getFindWorksList(1, page, 20, mListIds)
                .compose(RxUtil.<FindMainListBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<FindMainListBean>() {
                    @Override
                    public void OnSuccess(FindMainListBean findMainListBean) {
                        mAdapter.dealLoadData(FindMainListFragment.this, isLoadMore, findMainListBean.getInfos());
                        // The stored ids are replaced with this response's list, or left empty if
                        // the list is null.
                        mListIds.clear();
                        if (findMainListBean.getList() != null) {
                            mListIds.addAll(findMainListBean.getList());
                        }
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        // The adapter decides how to show the error, using the load-more flag to
                        // tell a first-page failure from a next-page one.
                        mAdapter.dealLoadError(FindMainListFragment.this, code, msg, isLoadMore);
                    }
                });

        addDisposable(mDisposable);
    }


    @Override
    public void setShowEmpty(boolean isShow) {
        if (mEmptyView != null) {
            if (isShow) {
                // The retry button hides the empty view, shows loading, and reloads from page one.
                mEmptyView.showEmptyOnJump("暂时没有数据哦", "立即刷新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setShowEmpty(false);
                        setShowLoading(true);
                        refresh();
                    }
                });
            } else {
                mEmptyView.hideEmptyView();
            }
        }
    }


    @Override
    public boolean isRegistEventBus() {
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorksContentRefresh(EventWorksContentChange mWorksContentChange) {
        refresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(EventWorksLike mEventWorksLike) {
        // An event without a works id is ignored.
        if (TextUtils.isEmpty(mEventWorksLike.getWorksId())) {
            return;
        } else {
            List<FindWorksBean> mBeans = mAdapter.getData();
            // Every loaded item with a matching id is updated. Example: an event for id "a" with
            // like count 5 sets is_like and count 5 on each item whose id is "a", then redraws the
            // list.
            for (int i = 0; i < mBeans.size(); i++) {
                if (mBeans.get(i).getId().equals(mEventWorksLike.getWorksId())) {
                    mBeans.get(i).setIs_like(mEventWorksLike.getIs_like());
                    mBeans.get(i).setLike_count(mEventWorksLike.getLikeCounts());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(EventLogout logout) {
        // Logging out reloads the list from page one.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginSuccessEvent mEventLogin) {
        // A successful login also reloads the list from page one.
        refresh();
    }
}

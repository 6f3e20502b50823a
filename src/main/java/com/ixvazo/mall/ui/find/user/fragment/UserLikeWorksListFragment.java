/*
 * Shows the works a given user has liked in a two-column staggered grid, loading them one page at
 * a time from the service. newInstance stores the user id in the arguments, and initSomeData reads
 * it back into userId. getListData sends that id with the inherited page counter to
 * getUserLikeWorksList, then hands the result or error to the adapter's dealLoadData or
 * dealLoadError along with isLoadMore. isRegistEventBus returns true so the two subscribed events
 * can reach the fragment, and both of them reload the list through refresh().
 */
package com.ixvazo.mall.ui.find.user.fragment;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.FindWorksBean;
import com.ixvazo.mall.bean.event.EventWorksContentChange;
import com.ixvazo.mall.bean.event.EventWorksLike;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.main.adapter.FindMainListAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.ViewUtil;

public class UserLikeWorksListFragment extends BaseListFragment<FindMainListAdapter> {


    /**
     * Id of the user whose liked works are listed. It is null until initSomeData runs, and
     * getListData sends it exactly as read.
     */
    String userId;


    /**
     * Writes the id under the key "id", the same key initSomeData reads. A fragment built without
     * this factory has no arguments, so getArguments() returns null and initSomeData throws.
     */
    public static UserLikeWorksListFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        UserLikeWorksListFragment fragment = new UserLikeWorksListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FindMainListAdapter initAdapter() {
        return new FindMainListAdapter(new ArrayList<>());
    }

    @Override
    protected void initSomeData() {
        userId = getArguments().getString("id");


    }


    @Override
    protected void changeRecyclerView() {
        setPaddingTop(10);
        // Two vertical columns whose cells keep their own heights, so items of different heights
        // pack together without row gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        // Adds 2.5dp on the left, top and right, which gives the grid an outer margin. The bottom
        // padding stays 0.
        mRecyclerview.setPadding(ViewUtil.dp2Px(mContext, 2.5f), ViewUtil.dp2Px(mContext, 2.5f), ViewUtil.dp2Px(mContext, 2.5f), 0);
    }

    @Override
    protected void changeEmptyView() {
        mEmptyView.setMarginTopPercent(0.20F);
        mEmptyView.setEmptyImg(R.drawable.img_empty_no_like);
        mEmptyView.setEmptyTxt("暂时还没有点赞过作品哦~");
    }

    @Override
    protected void getListData(Boolean isLoadMore) {


        // Sends one request for the current page. isLoadMore is captured by the callbacks, so the
        // adapter learns whether this was a first load or a further page.
        Disposable mDisposable = RetrofitHelper.getInstance()
                .getService()
                .getUserLikeWorksList(userId, page)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<List<FindWorksBean>>() {
                    @Override
                    public void OnSuccess(List<FindWorksBean> findWorksBeans) {
                        mAdapter.dealLoadData(UserLikeWorksListFragment.this, isLoadMore, findWorksBeans);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mAdapter.dealLoadError(UserLikeWorksListFragment.this, code, msg, isLoadMore);
                    }
                });

        // Registers the subscription with the base class through addDisposable rather than keeping
        // it here.
        addDisposable(mDisposable);

    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    /**
     * Any works-content change triggers refresh(). MAIN delivery is needed because refresh
     * touches the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeOperation(EventWorksContentChange mWorksContentChange) {

        refresh();


    }

    /**
     * A like or unlike of a works (posted by the detail pages) changes this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorksLike(EventWorksLike mWorksLike) {
        refresh();
    }
}

/*
 * Lists the works a given user has published, in the same two-column staggered grid and with the
 * same page-by-page loading as the liked-works list. The id passes from newInstance through the
 * "id" argument into userId, and getListData sends it with the inherited page counter to
 * getUserWorksList. The adapter is a FindTikTokVideoListAdapter flagged for the user page, and it
 * receives results through dealLoadData or dealLoadError. This fragment declares no event handlers
 * of its own.
 */
package com.ixvazo.mall.ui.find.user.fragment;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.FindWorksBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.main.adapter.FindTikTokVideoListAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import utils.ViewUtil;

public class UserWorksListFragment extends BaseListFragment<FindTikTokVideoListAdapter> {


    /**
     * Id of the user whose works are listed. It stays null until initSomeData reads the argument.
     */
    String userId;


    /**
     * Puts the id under "id". initSomeData depends on that key and on the arguments being set.
     */
    public static UserWorksListFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        UserWorksListFragment fragment = new UserWorksListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FindTikTokVideoListAdapter initAdapter() {

        FindTikTokVideoListAdapter mFindTikTokVideoListAdapter = new FindTikTokVideoListAdapter(new ArrayList<>());
        // Marks the adapter as used on a user page. What that changes is decided inside the
        // adapter.
        mFindTikTokVideoListAdapter.setUserCenter(true);
        return mFindTikTokVideoListAdapter;
    }

    @Override
    protected void initSomeData() {
        userId = getArguments().getString("id");


    }


    @Override
    protected void changeRecyclerView() {
        setPaddingTop(10);
        // Staggered layout lets cells of different heights sit in two columns without row gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        // Gives 2.5dp of padding on three sides and none at the bottom.
        mRecyclerview.setPadding(ViewUtil.dp2Px(mContext, 2.5f), ViewUtil.dp2Px(mContext, 2.5f), ViewUtil.dp2Px(mContext, 2.5f), 0);
    }

    @Override
    protected void changeEmptyView() {
        mEmptyView.setMarginTopPercent(0.20F);
        mEmptyView.setEmptyTxt("TA还没有发布过作品哦~");
        mEmptyView.setEmptyImg(R.drawable.img_empty_no_work);
    }

    @Override
    protected void getListData(Boolean isLoadMore) {
        // Requests the current page for userId. isLoadMore is captured so the callbacks can tell
        // the adapter whether this was a first load or a further page.
        Disposable mDisposable = RetrofitHelper.getInstance()
                .getService()
                .getUserWorksList(userId, page)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<List<FindWorksBean>>() {
                    @Override
                    public void OnSuccess(List<FindWorksBean> findWorksBeans) {
                        mAdapter.dealLoadData(UserWorksListFragment.this, isLoadMore, findWorksBeans);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mAdapter.dealLoadError(UserWorksListFragment.this, code, msg, isLoadMore);
                    }
                });

        // The subscription is handed to the base class through addDisposable.
        addDisposable(mDisposable);
    }


}

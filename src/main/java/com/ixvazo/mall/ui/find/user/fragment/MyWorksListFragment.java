/*
 * Lists the current user's own works in a two-column staggered grid, requested with only a page
 * number and no user id. The base list fragment supplies page, mRecyclerview, mEmptyView and
 * mAdapter. getListData fetches a page and passes the result or the error to the adapter's
 * dealLoadData or dealLoadError, together with this fragment and the isLoadMore flag. Any
 * EventWorksContentChange triggers refresh, and an empty list offers a button that opens the
 * publishing dialog.
 */
package com.ixvazo.mall.ui.find.user.fragment;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.FindWorksBean;
import com.ixvazo.mall.bean.event.EventWorksContentChange;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.publish.fragment.HomeDaialogFragment;
import com.ixvazo.mall.ui.find.user.adapter.MyWorksListAdapter;
import com.ixvazo.mall.widget.decoration.StaggeredDividerItemDecoration;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.ViewUtil;

/**
 * Description: 发现
 */
public class MyWorksListFragment extends BaseListFragment<MyWorksListAdapter> {

    /**
     * The bundle stays empty, unlike the member-specific lists, because the request takes no id.
     */
    public static MyWorksListFragment newInstance() {
        Bundle args = new Bundle();
        MyWorksListFragment fragment = new MyWorksListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected MyWorksListAdapter initAdapter() {
        return new MyWorksListAdapter(new ArrayList<>());
    }

    @Override
    protected void initSomeData() {

    }

    @Override
    protected void changeRecyclerView() {
        setPaddingTop(10);
        // Two columns, laid out vertically. The 5 dp padding on the left, top and right, with none
        // at the bottom, goes with the divider decoration's spacing of 5.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.addItemDecoration(new StaggeredDividerItemDecoration(mContext, 5));
        mRecyclerview.setPadding(ViewUtil.dp2Px(mContext, 5), ViewUtil.dp2Px(mContext, 5),
                ViewUtil.dp2Px(mContext, 5), 0);
    }

    @Override
    protected void changeEmptyView() {
        mEmptyView.setMarginTopPercent(0.2f);
        mEmptyView.setEmptyImg(R.drawable.img_empty_no_work);
    }

    @Override
    protected void getListData(final Boolean isLoadMore) {
        // isLoadMore is captured by the callback and handed to the adapter unchanged, with either
        // the results or the error code and message.
        Disposable mDisposable = RetrofitHelper.getInstance().getService().getMyWorksList(page).compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<List<FindWorksBean>>() {
                    @Override
                    public void OnSuccess(List<FindWorksBean> findWorksBeans) {
                        mAdapter.dealLoadData(MyWorksListFragment.this, isLoadMore, findWorksBeans);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mAdapter.dealLoadError(MyWorksListFragment.this, code, msg, isLoadMore);
                    }
                });
        addDisposable(mDisposable);
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    /**
     * Runs on the main thread, so refresh can touch the list views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeOperation(EventWorksContentChange mWorksContentChange) {
        refresh();
    }

    @Override
    public void setShowEmpty(boolean isShow) {
        // Guards against the empty state being set while no empty view exists.
        if(mEmptyView!=null){
            if (isShow) {
                // The empty state carries an action: tapping the publish-now button opens
                // HomeDaialogFragment as a dialog in the child fragment manager, with an empty
                // tag.
                mEmptyView.showEmptyOnJump("你还没有发布过作品哦~", "立即发布", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       HomeDaialogFragment mHomeDaialogFragment = HomeDaialogFragment.newInstance();
                        mHomeDaialogFragment.show(getChildFragmentManager(),"");
                    }
                });
            } else {
                mEmptyView.hideEmptyView();
            }
        }

    }

}

/*
 * Lists the works a given member has collected, two columns wide, using FindMainListAdapter. The
 * member's id comes from the "id" argument and goes with the page number into
 * getUserCollectWorksList. Results and errors go to the adapter together with this fragment and
 * the isLoadMore flag. Both EventWorksCollect and EventWorksContentChange trigger refresh, so a
 * collect toggle or a content change posted elsewhere reloads the list.
 */
package com.ixvazo.mall.ui.find.user.fragment;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.FindWorksBean;
import com.ixvazo.mall.bean.event.EventWorksCollect;
import com.ixvazo.mall.bean.event.EventWorksContentChange;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.main.adapter.FindMainListAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.ViewUtil;

/**
 * Description 用户收藏作品的列表
 */
public class UserCollectWorksListFragment extends BaseListFragment<FindMainListAdapter> {

    /**
     * Null until initSomeData runs. getListData sends it as it stands.
     */
    String userId;


    /**
     * The key "id" must match the one initSomeData reads. FindUserCenterFragment creates this
     * fragment with the profile owner's id.
     */
    public static UserCollectWorksListFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("id",userId);
        UserCollectWorksListFragment fragment = new UserCollectWorksListFragment();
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
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        // 2.5 dp on the left, top and right, with none at the bottom. No item decoration is added
        // here, unlike the own-works grid.
        mRecyclerview.setPadding(ViewUtil.dp2Px(mContext, 2.5f), ViewUtil.dp2Px(mContext, 2.5f),
                ViewUtil.dp2Px(mContext, 2.5f), 0);
    }

    @Override
    protected void changeEmptyView() {
        mEmptyView.setMarginTopPercent(0.2f);
        mEmptyView.setEmptyImg(R.drawable.img_empty_no_like);
        mEmptyView.setEmptyTxt("暂时还没有收藏过作品哦~");
    }

    @Override
    protected void getListData(final Boolean isLoadMore) {
        // Sends the member id and the base class's current page number.
        Disposable mDisposable = RetrofitHelper.getInstance().getService().getUserCollectWorksList(userId,page).compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<List<FindWorksBean>>() {
                    @Override
                    public void OnSuccess(List<FindWorksBean> findWorksBeans) {
                        mAdapter.dealLoadData(UserCollectWorksListFragment.this, isLoadMore, findWorksBeans);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mAdapter.dealLoadError(UserCollectWorksListFragment.this, code, msg, isLoadMore);
                    }
                });
        addDisposable(mDisposable);
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    /**
     * Both handlers run on the main thread and do the same refresh. They differ only in the event
     * type they receive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeOperation(EventWorksCollect mWorksContentChange) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorksContentChange(EventWorksContentChange mWorksContentChange) {
        refresh();
    }

}

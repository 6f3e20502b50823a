/*
 * Lists users who match a search keyword, page by page. It does not load on its own, because
 * isAutoRefreshing returns false. A search event sets the keyword and then triggers refresh(),
 * after which getListData sends the keyword and page to the user search request and hands the
 * result to the adapter.
 */
package com.ixvazo.mall.ui.find.main.fragment;

import android.os.Bundle;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.FindSearchUserBean;
import com.ixvazo.mall.bean.event.EventSearchBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.main.adapter.UserSearchListAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindSearchUserListFragment extends BaseListFragment<UserSearchListAdapter> {


    /**
     * Empty until the first EventSearchBean, and replaced by each later search.
     */
    String mKeyword = "";

    public static FindSearchUserListFragment newInstance() {
        Bundle args = new Bundle();
        FindSearchUserListFragment fragment = new FindSearchUserListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected UserSearchListAdapter initAdapter() {
        return new UserSearchListAdapter(new ArrayList<>());
    }

    @Override
    protected void getListData(final Boolean isLoadMore) {
        // The keyword and page come from fields, so a load always uses the most recent search.
        Disposable mDisposable = RetrofitHelper.getInstance().getService().getSearchUserList(mKeyword, 2, page)
                .compose(RxUtil.<List<FindSearchUserBean>>getHttpMode())
                .subscribeWith(new NetSubsrciber<List<FindSearchUserBean>>() {
                    @Override
                    public void OnSuccess(List<FindSearchUserBean> findSearchUserBeans) {
                        mAdapter.dealLoadData(FindSearchUserListFragment.this, isLoadMore, findSearchUserBeans);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mAdapter.dealLoadError(FindSearchUserListFragment.this, code, msg, isLoadMore);

                    }
                });
        addDisposable(mDisposable);
    }

    @Override
    protected void changeEmptyView() {
        // Replaces the default empty text and image with ones for a search that found no users.
        mEmptyView.setEmptyTxt("暂时搜索不到任何相关用户哦~");
        mEmptyView.setEmptyImg(R.drawable.img_empty_search);
    }

    @Override
    public boolean isAutoRefreshing() {
        return false;
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearch(EventSearchBean mSearchBean) {
        mKeyword = mSearchBean.getKeyword();
        // The loading state is turned on before refresh() so that a new search shows progress
        // instead of the old results.
        setShowLoading(true);
        //刷新
        refresh();
    }
}

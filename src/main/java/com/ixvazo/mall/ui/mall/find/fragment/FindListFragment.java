/*
 * Shows one discovery category as a two-column staggered grid, picked by the type id that
 * newInstance stores in the arguments under "id". The base list fragment drives paging: it builds
 * the adapter through initAdapter, lets changeRecyclerView adjust the list view, and calls
 * getListData for a first load or a further page. Each page asks for 10 items of the current page
 * number and hands the result, or the error code and message, to the adapter together with the
 * load-more flag.
 */
package com.ixvazo.mall.ui.mall.find.fragment;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.FindBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.mall.find.adpater.FindListAdapter;
import com.ixvazo.mall.widget.decoration.StaggeredDividerItemDecoration;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import utils.ViewUtil;

public class FindListFragment extends BaseListFragment<FindListAdapter> {

    /**
     * Use this factory rather than the constructor: getListData reads "id" from the arguments and
     * would have nothing to read otherwise.
     */
    public static FindListFragment newInstance(int typeId) {
        Bundle args = new Bundle();
        args.putInt("id", typeId);
        FindListFragment fragment = new FindListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FindListAdapter initAdapter() {
        return new FindListAdapter(new ArrayList<>());
    }

    @Override
    protected void changeRecyclerView() {
        // The grid pads left, top and right by 5 dp and the bottom by 0, and a divider decoration
        // with a value of 5 is added between cells.
        setPaddingTop(10);
        // 设置布局管理器
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.addItemDecoration(new StaggeredDividerItemDecoration(
                mContext, 5));

        mRecyclerview.setPadding(ViewUtil.dp2Px(mContext, 5),
                ViewUtil.dp2Px(mContext, 5),
                ViewUtil.dp2Px(mContext, 5), 0);
    }

    @Override
    protected void getListData(Boolean isLoadMore) {
        // Type id, current page and a page size of 10 go into the request. The subscription is
        // registered with addDisposable so the base fragment can keep track of it.
        Disposable disposable = RetrofitHelper.getInstance().getService().getFindTitleOrList(getArguments().getInt("id"), page, 10).compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<FindBean>() {
                    @Override
                    public void OnSuccess(FindBean findBean) {
                        // The fragment itself and the load-more flag go to the adapter, so the
                        // adapter can tell a refresh from an appended page.
                        mAdapter.dealLoadData(FindListFragment.this, isLoadMore, findBean.getList());
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mAdapter.dealLoadError(FindListFragment.this, code, msg, isLoadMore);
                    }
                });
        addDisposable(disposable);
    }
}

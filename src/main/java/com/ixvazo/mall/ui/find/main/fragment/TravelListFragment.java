/*
 * Shows travel entries in a paged list. getListData requests getTravelList with the current page
 * and a fixed 10, then passes the result or the error code and message to the adapter along with
 * the load-more flag. changeRecyclerView adds spacing between items, declares the list size fixed
 * and pads the top.
 */
package com.ixvazo.mall.ui.find.main.fragment;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.TravelHomeBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.mall.travel.adapter.TravelHomeAdapter;
import com.ixvazo.mall.widget.decoration.GridSpacingItemDecorationEdge;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import utils.ViewUtil;

public class TravelListFragment extends BaseListFragment<TravelHomeAdapter> {
    public static TravelListFragment newInstance() {
        TravelListFragment fragment = new TravelListFragment();
        return fragment;
    }

    @Override
    protected TravelHomeAdapter initAdapter() {
        // Starts the adapter empty, and rows arrive only through dealLoadData.
        return new TravelHomeAdapter(new ArrayList<TravelHomeBean>());
    }

    @Override
    protected void getListData(final Boolean isLoadMore) {
        // The second argument is always 10, whatever page is being requested.
        Disposable mDis = RetrofitHelper.getInstance().getService().getTravelList(page, 10)
                .compose(RxUtil.<List<TravelHomeBean>>getHttpMode())
                .subscribeWith(new NetSubsrciber<List<TravelHomeBean>>() {
                    @Override
                    public void OnSuccess(List<TravelHomeBean> travelHomeBeans) {
                        mAdapter.dealLoadData(TravelListFragment.this, isLoadMore, travelHomeBeans);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mAdapter.dealLoadError(TravelListFragment.this, code, msg, isLoadMore);
                    }
                });
        addDisposable(mDis);
    }

    @Override
    protected void changeRecyclerView() {
        // The 10 dp and 8 dp spacings are converted to pixels for the current screen density
        // before they reach the decoration.
        mRecyclerview.addItemDecoration(new GridSpacingItemDecorationEdge(1, ViewUtil.dp2Px(mContext, 10), 0, ViewUtil.dp2Px(mContext, 8), 0, 0, false));
        // Lets RecyclerView skip a full relayout when adapter changes cannot alter the list's own
        // size.
        mRecyclerview.setHasFixedSize(true);
        setPaddingTop(10);
    }
}

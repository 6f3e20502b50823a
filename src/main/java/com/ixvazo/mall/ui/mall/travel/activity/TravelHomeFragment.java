/*
 * Shows the same paged list of travel items as TravelHomeActivity, but as a fragment with its own
 * toolbar from fragment_travel_home. It plugs into BaseListFragment through initAdapter,
 * getListData and changeRecyclerView. It loads 10 items per page for the inherited page counter
 * and passes results or errors to TravelHomeAdapter. initSomeData first runs the base setup, then
 * hides the toolbar's left image and sets the title.
 */
package com.ixvazo.mall.ui.mall.travel.activity;

import android.view.View;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import butterknife.BindView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.TravelHomeBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.mall.travel.adapter.TravelHomeAdapter;
import com.ixvazo.mall.widget.decoration.GridSpacingItemDecorationEdge;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import utils.ViewUtil;

import view.ToolBarTitleView;

public class TravelHomeFragment extends BaseListFragment<TravelHomeAdapter> {
    /**
     * Bound by TravelHomeFragment_ViewBinding, so it is only non-null between binding and unbind.
     */
    @BindView(R.id.toobar_title_view)
    ToolBarTitleView mToobarTitleView;

    /**
     * Takes no arguments because the fragment loads the same list for every instance.
     */
    public static TravelHomeFragment newInstance() {
        TravelHomeFragment fragment = new TravelHomeFragment();
        return fragment;
    }

    @Override
    protected TravelHomeAdapter initAdapter() {
        return new TravelHomeAdapter(new ArrayList<>());
    }

    @Override
    protected void getListData(Boolean isLoadMore) {
        // The request and spacing setup duplicate TravelHomeActivity. A change to the page size or
        // decoration needs to be made in both places.
        Disposable mDis = RetrofitHelper.getInstance()
                .getService()
                .getTravelList(page, 10)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<List<TravelHomeBean>>() {
                    @Override
                    public void OnSuccess(List<TravelHomeBean> travelHomeBeans) {
                        mAdapter.dealLoadData(TravelHomeFragment.this, isLoadMore, travelHomeBeans);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mAdapter.dealLoadError(TravelHomeFragment.this, code, msg, isLoadMore);
                    }
                });
        addDisposable(mDis);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_travel_home;
    }

    @Override
    protected void initSomeData() {
        // super.initSomeData runs first so the base list setup is complete before the toolbar is
        // adjusted.
        super.initSomeData();
        // The toolbar's left image is hidden, so this screen shows no back button.
        mToobarTitleView.getLeftImage().setVisibility(View.GONE);
        mToobarTitleView.setTitleText("生态游");
    }

    @Override
    protected void changeRecyclerView() {
        // The spacing values are given in dp and converted to pixels at runtime, so item gaps stay
        // the same physical size across screen densities.
        mRecyclerview.addItemDecoration(new GridSpacingItemDecorationEdge(1, ViewUtil.dp2Px(mContext, 10), 0, ViewUtil.dp2Px(mContext, 8), 0, 0, false));
        mRecyclerview.setHasFixedSize(true);
        setPaddingTop(10);
    }
}

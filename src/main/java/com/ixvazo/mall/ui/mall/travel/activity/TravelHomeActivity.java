/*
 * Shows a paged, single-column list of travel items in its own activity. The base list activity
 * calls changeRecyclerView to style the RecyclerView and getListData to load pages. Each page is
 * requested 10 items at a time using the inherited page counter. The results or the error go to
 * TravelHomeAdapter along with the isLoadMore flag.
 */
package com.ixvazo.mall.ui.mall.travel.activity;

import android.content.Context;
import android.content.Intent;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.base.BaseListActivity;
import com.ixvazo.mall.bean.TravelHomeBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.mall.travel.adapter.TravelHomeAdapter;
import com.ixvazo.mall.widget.decoration.GridSpacingItemDecorationEdge;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import utils.ViewUtil;

public class TravelHomeActivity extends BaseListActivity<TravelHomeAdapter> {

    /**
     * Needs no extras, because the list is the same for every caller.
     */
    public static void startActivity(Context context) {
        Intent mIntent = new Intent(context, TravelHomeActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected TravelHomeAdapter initAdapter() {
        return new TravelHomeAdapter(new ArrayList<>());
    }

    @Override
    protected void changeRecyclerView() {
        // The spacing values are given in dp and converted to pixels, so the gaps scale with
        // screen density. 10 dp and 8 dp become 20 px and 16 px on a 2x screen.
        mRecyclerview.addItemDecoration(new GridSpacingItemDecorationEdge(1, ViewUtil.dp2Px(mContext, 10), 0, ViewUtil.dp2Px(mContext, 8), 0, 0, false));
        // setHasFixedSize tells RecyclerView that content changes do not resize the list itself,
        // so adapter updates skip a full relayout.
        mRecyclerview.setHasFixedSize(true);
        setPaddingTop(10);
    }

    @Override
    protected void getListData(Boolean isLoadMore) {
        // The page size of 10 is fixed here. Any check elsewhere that compares a page's length to
        // detect the last page must use the same number.
        Disposable mDis = RetrofitHelper.getInstance()
                .getService()
                .getTravelList(page, 10)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<List<TravelHomeBean>>() {
                    @Override
                    public void OnSuccess(List<TravelHomeBean> travelHomeBeans) {
                        mAdapter.dealLoadData(TravelHomeActivity.this, isLoadMore, travelHomeBeans);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mAdapter.dealLoadError(TravelHomeActivity.this, code, msg, isLoadMore);
                    }
                });
        addDisposable(mDis);
    }

    @Override
    protected String getTitleText() {
        return "生态体验游";
    }
}

/*
 * Shows one paged list of flash-sale goods, either the running sale or the announced one, chosen
 * by the integer given to newInstance. Each list request fetches ten goods for the current page
 * and passes them to the adapter's load helpers. A first-page load also adds a header view once
 * and fills its countdown from the response's additional data. While the refresh header is pulled
 * down, the drag percent is posted on the default EventBus so other views can follow the pull. The
 * empty-view text follows the same sale type.
 */
package com.ixvazo.mall.ui.mall.spike.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseRefreshListFragment;
import com.ixvazo.mall.bean.SpikeBean;
import com.ixvazo.mall.bean.event.SpikeHeaderMovingEvent;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.mall.spike.adapter.SpikeAdapter;
import com.ixvazo.mall.ui.mall.spike.view.SpikeHeadView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SpikeFragment extends BaseRefreshListFragment<SpikeAdapter> {

    /**
     * Read from the arguments in initSomeData, and passed both to the adapter and to every list
     * request, so one fragment only ever shows one kind of sale.
     */
    private int spikeType; //1表示当前的活动，其他表示预告的活动

    private SpikeHeadView mSpikeHeadView;

    /**
     * The type is stored under "seckil_type", and initSomeData reads it back under the same key,
     * so the two keys must stay identical.
     */
    public static SpikeFragment newInstance(int seckil_type) {
        Bundle args = new Bundle();
        args.putInt("seckil_type", seckil_type);
        SpikeFragment fragment = new SpikeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSomeData() {
        super.initSomeData();
        setHeaderListener();
        // getArguments() is null when the fragment was not built through newInstance, and the
        // getInt call would then throw.
        spikeType = getArguments().getInt("seckil_type");
    }

    @Override
    protected void changeRecyclerView() {
        // Makes the list background transparent and puts a vertical divider, drawn from a drawable
        // resource, between rows.
        mRecyclerview.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_spike_divider));
        mRecyclerview.addItemDecoration(dividerItemDecoration);
    }

    @Override
    protected SpikeAdapter initAdapter() {
        // The adapter starts with no rows; getListData fills it through dealLoadData, and
        // spikeType tells it which kind of sale its rows belong to.
        return new SpikeAdapter(new ArrayList<>(), spikeType);
    }

    @Override
    protected void getListData(Boolean isLoadMore) {
        // page is state held by the base class; the fixed size of 10 is the page size asked of the
        // server.
        Disposable subscribe = RetrofitHelper.getInstance().getService().getSpikeList(spikeType, page, 10)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<SpikeBean>() {
                    @Override
                    public void OnSuccess(SpikeBean spikeBean) {
                        // The header is only touched on a refresh or first load, never on
                        // load-more pages.
                        if (!isLoadMore) {
                            // A header count of zero means no header exists yet, so repeated
                            // refreshes reuse mSpikeHeadView and only reset its data, which
                            // restarts its countdown.
                            if (mAdapter.getHeaderLayoutCount() == 0) {
                                mSpikeHeadView = new SpikeHeadView(mContext);
                                mAdapter.addHeaderView(mSpikeHeadView);
                            }
                            if (mSpikeHeadView != null && spikeBean != null && spikeBean.getAdditional() != null) {
                                mSpikeHeadView.setData(spikeBean.getAdditional());
                            }
                        }

                        // isLoadMore tells the adapter whether to append this page or replace the
                        // list.
                        mAdapter.dealLoadData(SpikeFragment.this, isLoadMore, spikeBean.getGoods());
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        // The failure code, message and load mode go to the adapter, which decides
                        // how to show the error.
                        mAdapter.dealLoadError(SpikeFragment.this, code, msg, isLoadMore);
                    }
                });
        addDisposable(subscribe);
    }

    /**
     * 头部刷新头的监听
     */
    public void setHeaderListener() {
        // Only onHeaderMoving does any work; the other callbacks are empty because the listener
        // interface requires all of them.
        mSmartRefreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            // Posts a new event with the current pull percent on every move, so subscribers get a
            // stream of values while the user drags.
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                //下滑过程中，percent越来越大
                EventBus.getDefault().post(new SpikeHeaderMovingEvent(percent));
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });
    }

    @Override
    protected void changeEmptyView() {
        super.changeEmptyView();
        // Value 1 gets the running-sale text; every other value gets the announced-sale text,
        // matching the meaning of spikeType.
        if (spikeType == 1) {
            mViewEmpty.setEmptyTxt("暂无进行中的秒杀活动哦");
        } else {
            mViewEmpty.setEmptyTxt("暂无预告的秒杀活动哦");
        }

        // Both sale types use the same empty image.
        mViewEmpty.setEmptyImg(R.drawable.ms_emty);
    }

}

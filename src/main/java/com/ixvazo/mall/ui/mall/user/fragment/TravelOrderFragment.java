/*
 * Shows a paged list of travel orders for the status code given to newInstance. getListData asks
 * the Retrofit service for page `page` with 10 items per page. It passes a result to the adapter's
 * dealLoadData and a failure to dealLoadError, along with isLoadMore, and registers the Disposable
 * with the base class. An EventTravelOrderListBean on EventBus restarts the list from page 1 when
 * isRefresh decides that the event's status touches this list.
 */
package com.ixvazo.mall.ui.mall.user.fragment;

import android.os.Bundle;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.TravelOrderListBean;
import com.ixvazo.mall.bean.event.EventTravelOrderListBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.mall.user.adapter.TravelOrderAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TravelOrderFragment extends BaseListFragment<TravelOrderAdapter> {

    /**
     * Read from the arguments in initSomeData; it filters the request and decides which events
     * refresh the list.
     */
    private int status;

    public static TravelOrderFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("status",id);
        TravelOrderFragment fragment = new TravelOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    protected void initSomeData() {
        super.initSomeData();
        // A missing key yields 0, which the request filter and isRefresh both treat as the list
        // that shows every order.
        status = getArguments().getInt("status");
    }

    @Override
    protected TravelOrderAdapter initAdapter() {
        return new TravelOrderAdapter(new ArrayList<>());
    }

    @Override
    protected void getListData(final Boolean isLoadMore) {
        // The page size is fixed at 10, and `page` comes from BaseListFragment, where load-more
        // advances it.
        Disposable mDis = RetrofitHelper.getInstance()
                .getService()
                .getTravelOrderList(status,page, 10)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(
                        new NetSubsrciber<List<TravelOrderListBean>>() {
                            @Override
                            public void OnSuccess(List<TravelOrderListBean> travelOrderListBeans) {
                                mAdapter.dealLoadData(TravelOrderFragment.this, isLoadMore, travelOrderListBeans);
                            }

                            @Override
                            public void OnFailue(int code, String msg) {
                                mAdapter.dealLoadError(TravelOrderFragment.this, code, msg, isLoadMore);
                            }
                        });

        // Registering the Disposable lets the base class cancel the request together with the
        // fragment's other subscriptions.
        addDisposable(mDis);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderListRefresh(EventTravelOrderListBean data){
        if(isRefresh(status,data.getStatus())){
            // This scrolls to the top and resets to page 1 before fetching. isLoadMore is false,
            // so the adapter replaces the list instead of appending.
            mSmartRefreshLayout.autoRefresh();
            mRecyclerview.scrollToPosition(0);
            page = 1;
            getListData(false);

        }
    }

    // Status 0 lists every order; other lists refresh only when an order moves into them
    private boolean isRefresh(int status,int oldStatus){
        // Example: a list with status 2 refreshes for an event status of 0 or 1, but not for 2. A
        // list with status 3 refreshes only for event status 1. An event status outside 0–2 never
        // refreshes a list with a non-zero status.
        boolean isRefresh = false;
        if(status==0){
            isRefresh = true;
        }else {
            switch(oldStatus){
                case 0:
                    isRefresh = status==1||status==2;
                    break;
                case 1:
                    isRefresh = status==2||status==3;
                    break;
                case 2:
                    isRefresh = status==4||status==5;
                    break;
            }
        }

        return isRefresh;
    }
}

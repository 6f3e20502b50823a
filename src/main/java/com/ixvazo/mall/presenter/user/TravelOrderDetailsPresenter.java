/*
 * Loads the details of a travel order by its id and lets the user cancel that order, sending each
 * request through the shared Retrofit service and routing the results to the view. Loading details
 * switches the loading indicator off on both outcomes. Cancelling instead reports to dedicated
 * success and failure callbacks and leaves the loading state untouched.
 */
package com.ixvazo.mall.presenter.user;

import base.mvp.RxPresenter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.bean.TravelOrderDetailsBean;
import com.ixvazo.mall.contract.user.TravelOrderDetailsConstract;
import com.ixvazo.mall.net.RetrofitHelper;

import io.reactivex.disposables.Disposable;

public class TravelOrderDetailsPresenter extends RxPresenter<TravelOrderDetailsConstract.View>
        implements TravelOrderDetailsConstract.Presenter {
    @Override
    public void getData(String order_id) {
        Disposable mDis = RetrofitHelper.getInstance()
                .getService()
                .getTravelOrderDetails(order_id)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<TravelOrderDetailsBean>() {

                    @Override
                    public void OnSuccess(TravelOrderDetailsBean travelOrderDetailsBean) {
                        mView.getDetailsSucess(travelOrderDetailsBean);
                        mView.setShowLoading(false);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.showError(code, msg);
                        mView.setShowLoading(false);
                    }
                });
        addDisposable(mDis);
    }

    @Override
    public void cancelOrder(String order_id, String order_sn, String remark) {
        // Cancelling needs the order id, the order number and a remark. The returned Integer is
        // ignored, so any successful response means the order was cancelled, and cancelFailed
        // receives only the message.
        Disposable mDis = RetrofitHelper.getInstance().getService().cancelOrder(order_id, order_sn, remark)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<Integer>() {
                    @Override
                    public void OnSuccess(Integer integer) {
                        mView.cancelSuccess();
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.cancelFailed(msg);
                    }
                });
        addDisposable(mDis);
    }
}

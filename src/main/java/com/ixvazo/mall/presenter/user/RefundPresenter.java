/*
 * Runs two independent network calls for a refund screen. One loads refund details for an item
 * within an order and shows them. The other submits a refund request with a remark. Loading
 * details ends the view's loading state on both outcomes. Submitting reports only success, or a
 * failure message, through dedicated callbacks.
 */
package com.ixvazo.mall.presenter.user;

import base.mvp.RxPresenter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.bean.RefundDetailsBean;
import com.ixvazo.mall.contract.user.RefundContract;
import com.ixvazo.mall.net.RetrofitHelper;

import io.reactivex.disposables.Disposable;

public class RefundPresenter extends RxPresenter<RefundContract.View> implements RefundContract.Presenter {
    @Override
    public void getData(String item_id, String order_id, String order_sn) {
        // All three identifiers are passed to getRefundDetails as given, and the loaded bean
        // reaches the view before loading is switched off.
        Disposable mDis = RetrofitHelper.getInstance().getService().getRefundDetails(item_id, order_id, order_sn)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<RefundDetailsBean>() {
                    @Override
                    public void OnSuccess(RefundDetailsBean refundDetailsBean) {
                        mView.getRefundDetailsSuccess(refundDetailsBean);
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
    public void launchRefund(String item_id, String order_id, String order_sn, String remark) {
        // The Integer the server returns is never read, so any successful response counts as a
        // launched refund; on failure only the message, not the code, reaches the view.
        Disposable mDis = RetrofitHelper.getInstance().getService().launchRefund(item_id, order_id, order_sn, remark)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<Integer>() {

                    @Override
                    public void OnSuccess(Integer integer) {
                        mView.launchRefundSuccess();
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.launchRefundFailed(msg);
                    }
                });
        addDisposable(mDis);
    }
}

/*
 * Requests QR data of a given type from the network service and reports the result to the attached
 * view, switching its loading state off whether the request succeeds or fails.
 */
package com.ixvazo.mall.presenter.user;

import base.mvp.RxPresenter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.bean.QRBean;
import com.ixvazo.mall.contract.user.QRContract;
import com.ixvazo.mall.net.RetrofitHelper;

import io.reactivex.disposables.Disposable;

public class QrPresenter extends RxPresenter<QRContract.View> implements QRContract.Presenter {
    @Override
    public void getData(int type) {
        // The type is passed to getQRData unchanged, and the chain is built and subscribed
        // immediately, so each getData call issues a new request whose subscription goes to the
        // inherited addDisposable.
        Disposable disposable = RetrofitHelper.getInstance()
                .getService()
                .getQRData(type)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<QRBean>() {

                    @Override
                    public void OnSuccess(QRBean qrBean) {
                        mView.getQrDataSucess(qrBean);
                        mView.setShowLoading(false);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.showError(code, msg);
                        mView.setShowLoading(false);
                    }
                });
        addDisposable(disposable);
    }
}

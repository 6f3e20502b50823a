/*
 * Fetches the message count for the message screen with the same getMessageNumber request the main
 * presenter uses, but gives no failure code special handling. Success hands the MessageNumberBean
 * to getMessageSuccess and then hides loading. Any failure goes to showError with its code and
 * message. The subscription is registered with addDisposable.
 */
package com.ixvazo.mall.presenter.find;

import base.mvp.RxPresenter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.bean.MessageNumberBean;
import com.ixvazo.mall.contract.find.MessageContract;
import com.ixvazo.mall.net.RetrofitHelper;

import io.reactivex.disposables.Disposable;

public class MessagePresenter extends RxPresenter<MessageContract.View> implements MessageContract.Presenter {

    @Override
    public void getMessageNumber() {

        Disposable mDis = RetrofitHelper.getInstance().getService()
                .getMessageNumber()
                .compose(RxUtil.<MessageNumberBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<MessageNumberBean>() {
                    @Override
                    public void OnSuccess(MessageNumberBean numberBean) {

                        mView.getMessageSuccess(numberBean);
                        mView.setShowLoading(false);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.showError(code, msg);

                    }
                });

        addDisposable(mDis);
    }
}

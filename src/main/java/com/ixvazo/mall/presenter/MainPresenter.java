/*
 * Fetches the unread-message indicator and the user-center data for the main view as two
 * independent network requests. Each method builds a call on the RetrofitHelper service and shapes
 * it with RxUtil's HTTP transformer. It then subscribes with a NetSubsrciber whose OnSuccess
 * passes the bean straight to the view. Each subscription is handed to the base presenter through
 * addDisposable. The two calls share no state, so they can be made in any order.
 */
package com.ixvazo.mall.presenter;

import base.mvp.RxPresenter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.bean.MessageNumberBean;
import com.ixvazo.mall.bean.UserCenterBean;
import com.ixvazo.mall.contract.MainContract;
import com.ixvazo.mall.net.RetrofitHelper;

import io.reactivex.disposables.Disposable;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {

    @Override
    public void getMessageNumber() {
        Disposable mDisposable = RetrofitHelper.getInstance().getService().getMessageNumber()
                .compose(RxUtil.<MessageNumberBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<MessageNumberBean>() {
                    @Override
                    public void OnSuccess(MessageNumberBean numberBean) {
                        mView.showMessageNumber(numberBean);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        // A 403 failure is replaced by an empty bean with isNewMsg 0, so the view
                        // still clears its new-message marker. Every other failure code leaves the
                        // view untouched.
                        if (code == 403) {
                            MessageNumberBean messageNumberBean = new MessageNumberBean();
                            messageNumberBean.setIsNewMsg(0);
                            mView.showMessageNumber(messageNumberBean);
                        }
                    }
                });
        addDisposable(mDisposable);

    }

    @Override
    public void upDataUser() {
        Disposable mDisposable = RetrofitHelper.getInstance().getService().getUserCenterData()
                .compose(RxUtil.<UserCenterBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<UserCenterBean>() {
                    @Override
                    public void OnSuccess(UserCenterBean userCenterBean) {
                        mView.upDataSucess(userCenterBean);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        //错误暂不处理
                    }
                });
        addDisposable(mDisposable);
    }
}

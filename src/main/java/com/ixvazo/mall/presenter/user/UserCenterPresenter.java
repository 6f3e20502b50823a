/*
 * Fetches the user-center summary in a single request and passes it to the view, hiding the
 * loading indicator once the data arrives.
 */
package com.ixvazo.mall.presenter.user;

import base.mvp.RxPresenter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.bean.UserCenterBean;
import com.ixvazo.mall.contract.user.UserCenterContract;
import com.ixvazo.mall.net.RetrofitHelper;

import io.reactivex.disposables.Disposable;

public class UserCenterPresenter extends RxPresenter<UserCenterContract.View> implements UserCenterContract.Presenter {
    @Override
    public void getUserCenterData() {
        Disposable mDisposable = RetrofitHelper.getInstance()
                .getService()
                .getUserCenterData()
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<UserCenterBean>() {

                    @Override
                    public void OnSuccess(UserCenterBean userCenterBean) {
                        mView.showUserCenterData(userCenterBean);
                        mView.setShowLoading(false);
                    }

                    // On failure only the code and message go to showError. Unlike the success
                    // path, this path does not call setShowLoading.
                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.showError(code, msg);
                    }
                });
        addDisposable(mDisposable);
    }
}

/*
 * Saves a new user name through the same user-info update call used for labels and avatars, and
 * reports either success or an error code to the view.
 */
package com.ixvazo.mall.presenter.user;

import base.mvp.RxPresenter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.contract.user.UpdateNameContract;
import com.ixvazo.mall.net.RetrofitHelper;

import io.reactivex.disposables.Disposable;

public class UpDateNamePresenter extends RxPresenter<UpdateNameContract.View> implements UpdateNameContract.Presenter {
    @Override
    public void upDateName(String name) {
        // Only the second argument is set, so the null avatar and label leave the request carrying
        // just the name; the Boolean reply is not inspected.
        Disposable mDis = RetrofitHelper.getInstance().getService().upDataUserInfo(null, name, null)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<Boolean>() {

                    @Override
                    public void OnSuccess(Boolean aBoolean) {
                        mView.upDateSuccess();
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.showError(code, msg);
                    }
                });
        addDisposable(mDis);
    }
}

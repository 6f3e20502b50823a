/*
 * Loads the current user's own profile for the user-center screen through getUserInfo, which takes
 * no id. On success the FindUserBean is shown and the loading indicator is hidden. On failure only
 * showError is called with the code and message, and the loading state is not changed. The
 * subscription is registered with addDisposable.
 */
package com.ixvazo.mall.presenter.find;

import base.mvp.RxPresenter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.bean.FindUserBean;
import com.ixvazo.mall.contract.find.FindMyUserCenterContract;
import com.ixvazo.mall.net.RetrofitHelper;

import io.reactivex.disposables.Disposable;

public class FindMyUserCenterPresenter extends RxPresenter<FindMyUserCenterContract.View> implements FindMyUserCenterContract.Presenter {

    @Override
    public void getUserInfo() {

        Disposable mDisposable = RetrofitHelper.getInstance().getService()
                .getUserInfo()
                .compose(RxUtil.<FindUserBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<FindUserBean>() {
                    @Override
                    public void OnSuccess(FindUserBean findUserBean) {

                        mView.showUserInfo(findUserBean);
                        mView.setShowLoading(false);

                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.showError(code, msg);

                    }
                });
        addDisposable(mDisposable);

    }
}

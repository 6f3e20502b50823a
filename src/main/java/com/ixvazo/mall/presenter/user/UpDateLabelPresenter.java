/*
 * Saves a new label for the user through the general user-info update call and tells the view
 * whether it worked.
 */
package com.ixvazo.mall.presenter.user;

import base.mvp.RxPresenter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.contract.user.UpdateLabelContract;
import com.ixvazo.mall.net.RetrofitHelper;

import io.reactivex.disposables.Disposable;

public class UpDateLabelPresenter extends RxPresenter<UpdateLabelContract.View> implements UpdateLabelContract.Presenter {
    @Override
    public void upDateLabel(String label) {
        // Avatar and name are sent as null so that only the third argument, the label, carries a
        // value; the Boolean reply is not inspected and the loading state is not touched.
        Disposable mDis = RetrofitHelper.getInstance().getService().upDataUserInfo(null, null, label)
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

/*
 * Binds to a CheckPhoneContract view through RxPresenter and accepts requests for a verification
 * code and a phone check; both methods return without doing any work.
 */
package com.ixvazo.mall.presenter.user;

import base.mvp.RxPresenter;

import com.ixvazo.mall.contract.user.CheckPhoneContract;

public class CheckPhonePresenter extends RxPresenter<CheckPhoneContract.View> implements CheckPhoneContract.Presenter {

    @Override
    public void getVerificationCode(String phone) {

    }

    @Override
    public void checkPhone(String phone, String VerificationCode) {

    }
}

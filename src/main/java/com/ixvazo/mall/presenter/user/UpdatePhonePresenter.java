/*
 * Binds to an UpdatekPhoneContract view through RxPresenter and accepts requests for a
 * verification code and a phone change; both methods return without doing any work.
 */
package com.ixvazo.mall.presenter.user;

import base.mvp.RxPresenter;

import com.ixvazo.mall.contract.user.UpdatekPhoneContract;

public class UpdatePhonePresenter extends RxPresenter<UpdatekPhoneContract.View> implements UpdatekPhoneContract.Presenter {
    @Override
    public void getVerificationCode(String phone) {

    }

    @Override
    public void upDatePhone(String phone, String VerificationCode) {

    }
}

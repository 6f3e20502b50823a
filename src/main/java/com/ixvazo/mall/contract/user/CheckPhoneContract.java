/*
 * Declares the contract for checking a phone number: the presenter requests a verification code
 * and checks phone with code; the view has success and failure callbacks for the code but only
 * success for the check.
 */
package com.ixvazo.mall.contract.user;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

public interface CheckPhoneContract {

    interface View extends BaseView {
        void getVerificationSuccess();

        void getVerificationFailed();

        void checkPhoneSuccess();


    }

    interface Presenter extends BasePresenter<View> {
        void getVerificationCode(String phone);

        void checkPhone(String phone, String code);

    }

}

/*
 * Contract for changing a phone number: the presenter requests a verification code, with success
 * and failure callbacks, and updates the phone with a code, with only a success callback.
 */
package com.ixvazo.mall.contract.user;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

public interface UpdatekPhoneContract {

    interface View extends BaseView {
        void getVerificationSuccess();

        void getVerificationFailed();

        void upDatePhoneSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void getVerificationCode(String phone);

        void upDatePhone(String phone, String code);

    }

}

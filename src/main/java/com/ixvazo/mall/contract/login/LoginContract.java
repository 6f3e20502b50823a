/*
 * The presenter sends a code to a phone, logs in with mobile and code, binds profile fields to
 * such a login, or logs in by a code alone; the view has three success callbacks, one carrying a
 * code String and one a User.
 */
package com.ixvazo.mall.contract.login;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.User;

public interface LoginContract
{
    interface View extends BaseView
    {
        void sendVrifyCodeSuccess();

        void sendVrifyCodeSuccessTest(String codeTest);

        void loginSuccess(User data);
    }

    interface Presenter extends BasePresenter<View>
    {
        void SendVrifyCode(String phone);

        void goLogin(String mobile, String code);

        /**
         * Combines an open_id, nickname and image with the same mobile and code pair that goLogin
         * takes.
         */
        void goBindWithLogin(String open_id, String nickname, String img, String mobile, String code);

        void goWeChatLogin(String code);
    }
}

/*
 * Contract for the user info screen: the presenter loads the user, updates name, url and gender,
 * and compresses and uploads a single image; the view gets the user bean plus update success or a
 * failure message.
 */
package com.ixvazo.mall.contract.user;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.FindUserBean;

public interface UserInfoContract {

    interface View extends BaseView {

        void getUserSucess(FindUserBean bean);
        void upDataSuccess();
        void upDataFailed(String msg);

    }

    interface Presenter extends BasePresenter<View> {

        void getUserInfo();

        void upDataUser(String name,String url,String gender);

        void compressAndUpLoadImg(String url,String name,String target);

    }
}

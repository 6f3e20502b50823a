/*
 * Contract for the user center screen: the presenter fetches its data with no arguments and the
 * view displays the resulting UserCenterBean.
 */
package com.ixvazo.mall.contract.user;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.UserCenterBean;

public interface UserCenterContract {

    interface View extends BaseView {
        void showUserCenterData(UserCenterBean data);
    }

    interface Presenter extends BasePresenter<View> {

        void getUserCenterData();
    }

}

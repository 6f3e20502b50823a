/*
 * The presenter asks for user info by a String user id, and the view's only callback takes a
 * FindUserBean.
 */
package com.ixvazo.mall.contract.find;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.FindUserBean;

public interface FindUserCenterContract{
    interface View extends BaseView{
        void showUserInfo(FindUserBean bean);
    }

    interface Presenter extends BasePresenter<View>{
        void getUserInfo(String userId);
    }
}

/*
 * The presenter's user-info request takes no argument, unlike the one in FindUserCenterContract
 * that takes a user id; the view receives a FindUserBean.
 */
package com.ixvazo.mall.contract.find;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.FindUserBean;

public interface FindMyUserCenterContract {
    interface View extends BaseView{
        void showUserInfo(FindUserBean bean);
    }

    interface Presenter extends BasePresenter<FindMyUserCenterContract.View>{
        void getUserInfo();
    }
}

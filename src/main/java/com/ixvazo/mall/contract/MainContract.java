/*
 * Pairs a view whose two callbacks take a UserCenterBean and a MessageNumberBean with a presenter,
 * typed to that view, that offers two no-argument requests.
 */
package com.ixvazo.mall.contract;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.MessageNumberBean;
import com.ixvazo.mall.bean.UserCenterBean;

public interface MainContract{
    interface View extends BaseView{
        void upDataSucess(UserCenterBean bean);
        void showMessageNumber(MessageNumberBean bean);
    }

    interface Presenter extends BasePresenter<View>{
        void upDataUser();
        void getMessageNumber();
    }
}

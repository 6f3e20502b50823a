/*
 * Pairs a view whose callbacks take a UserCenterBean and a list of YouhuiquanEntity with a
 * presenter, typed to that view, that has two no-argument requests.
 */
package com.ixvazo.mall.contract;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.UserCenterBean;
import com.ixvazo.mall.bean.YouhuiquanEntity;

import java.util.List;

public interface MallMainContract{
    interface View extends BaseView{
        void upDataSucess(UserCenterBean bean);
        void getYouHuiSucess(List<YouhuiquanEntity> bean);
    }

    interface Presenter extends BasePresenter<View>{
        void upDataUser();
        void getYouHui();
    }
}

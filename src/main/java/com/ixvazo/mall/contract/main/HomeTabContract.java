/*
 * The view receives a list of HomeTopBean and a list of YouhuiquanEntity; the presenter has two
 * no-argument requests.
 */
package com.ixvazo.mall.contract.main;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.HomeTopBean;
import com.ixvazo.mall.bean.YouhuiquanEntity;

import java.util.List;

public interface HomeTabContract {
    interface View extends BaseView{
        void showTabAndFragments(List<HomeTopBean> data);
        void getYouHuiSucess(List<YouhuiquanEntity> data);
    }

    interface Presenter extends BasePresenter<View>{
        void getTabData();
        void getYouHui();
    }
}

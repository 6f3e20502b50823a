/*
 * Binds a presenter with one no-argument request to a view whose single callback receives a
 * SplashBean.
 */
package com.ixvazo.mall.contract;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.SplashBean;

public interface SplashContract{
    interface View extends BaseView{
        void showSlashImg(SplashBean imgPath);
    }

    interface Presenter extends BasePresenter<View>{
        void getSplashImg();
    }
}

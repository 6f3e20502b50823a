/*
 * Declares a presenter that takes a works id as a String and a view whose one callback receives a
 * FindWorksDetailBean.
 */
package com.ixvazo.mall.contract.find;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.FindWorksDetailBean;

public interface FindImgTextDetailContract{
    interface View extends BaseView{
        void showWorksDetail(FindWorksDetailBean bean);
    }

    interface Presenter extends BasePresenter<View>{
        void getWorksDetail(String id);
    }
}

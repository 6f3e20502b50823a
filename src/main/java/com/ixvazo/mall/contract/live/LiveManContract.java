/*
 * Binds a presenter with one no-argument request to a view whose single callback takes a
 * LiveManBean.
 */
package com.ixvazo.mall.contract.live;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.LiveManBean;

public class LiveManContract{
    public interface View extends BaseView{
        void getDataSucess(LiveManBean bean);
    }

    public interface Presenter extends BasePresenter<View>{
        void getLiveData();
    }
}

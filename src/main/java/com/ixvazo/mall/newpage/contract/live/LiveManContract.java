/*
 * Pairs the live list view with a presenter whose getLiveData takes no arguments and hands a
 * LiveManBean to getDataSucess.
 */
package com.ixvazo.mall.newpage.contract.live;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.newpage.bean.LiveManBean;

public class LiveManContract {
    public interface View extends BaseView {
        void getDataSucess(LiveManBean logictics);
    }

    public interface Presenter extends BasePresenter<View> {
        /*
         * 获取直播列表
         * */

        void getLiveData();
    }
}

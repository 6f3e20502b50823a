/*
 * Defines the MVP contract for confirming a travel application: the presenter takes the filled-in
 * application bean and the view receives the confirmation info it produces.
 */
package com.ixvazo.mall.contract.travel;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.TravelComfirmInfoBean;
import com.ixvazo.mall.bean.TravelFillApplyBean;

public interface TravelApplyComfirmContract {

    interface View extends BaseView {
        void showComfirmInfoData(TravelComfirmInfoBean data);
    }

    interface Presenter extends BasePresenter<View> {

        void getComfirmInfoData(TravelFillApplyBean contentBean);
    }
}

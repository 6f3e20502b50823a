/*
 * Pairs a view and presenter for editing a travel application: the presenter loads edit info by id
 * for showEditInfo and can also turn an edited application into confirmation info delivered to
 * comfirmInfoSuccess.
 */
package com.ixvazo.mall.contract.travel;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.TravelComfirmInfoBean;
import com.ixvazo.mall.bean.TravelEditInfoBean;
import com.ixvazo.mall.bean.TravelFillApplyBean;

public interface TravelApplyEditContract {

    interface View extends BaseView {
        void showEditInfo(TravelEditInfoBean data);
        void comfirmInfoSuccess(TravelComfirmInfoBean data);
    }

    interface Presenter extends BasePresenter<View> {
        void getEditInfo(String id);
        void getComfirmInfoData(TravelFillApplyBean contentBean);
    }
}

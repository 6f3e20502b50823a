/*
 * Declares the view and presenter for a travel detail screen: the presenter fetches detail by id
 * and share data by travel id, and share results come back through separate success and failure
 * callbacks.
 */
package com.ixvazo.mall.contract.travel;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.TravelDetailBean;
import com.ixvazo.mall.bean.TravelShareBean;

public interface TravelDetailContract {

    interface View extends BaseView {
        void showTravelDetail(TravelDetailBean data);

        void getShareSuccess(TravelShareBean data);

        void getShareFailed();

    }

    interface Presenter extends BasePresenter<View> {
        void getTravelDetail(String id);
        void getShareData(String travelId);
    }
}

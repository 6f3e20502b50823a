/*
 * Holds the contract for a travel order detail screen: the presenter loads details for an order id
 * and cancels an order with its id, an rps string and a reason, reporting success or a failure
 * message.
 */
package com.ixvazo.mall.contract.user;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.TravelOrderDetailsBean;

public class TravelOrderDetailsConstract {
    public interface View extends BaseView {

        void getDetailsSucess(TravelOrderDetailsBean travelOrderDetailsBean);

        void cancelSuccess();

        void cancelFailed(String msg);
    }

    public interface Presenter extends BasePresenter<View> {

        void getData(String orderId);

        void cancelOrder(String orderId,String rps,String cancelReason);
    }

}

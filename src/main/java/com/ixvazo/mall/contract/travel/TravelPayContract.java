/*
 * Describes a travel payment screen in MVP form: the presenter loads pay info from a filled
 * application or by type and id, then offers separate submit methods for a normal order, Alipay
 * and WxPay. The view shows pay info, success, an error message, and a loading state while a pay
 * result is awaited.
 */
package com.ixvazo.mall.contract.travel;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.TravelFillApplyBean;
import com.ixvazo.mall.bean.TravelPayInfoBean;

import io.reactivex.Flowable;

import java.util.Map;

public interface TravelPayContract {

    interface View extends BaseView {

        void showPayInfo(TravelPayInfoBean data);

        void showPaySuccess();

        void showPayError(String errMsg);

        void showWaitForPayResultLoading();

        void cancelLoading();
    }

    interface Presenter extends BasePresenter<View> {
        void getPayInfo(TravelFillApplyBean applyBean);

        void getPayInfoById(String type, String id);

        void submitNormalOrder(int payType, TravelPayInfoBean payInfoBean);

        void submitOrderForAlipay(int payType, TravelPayInfoBean payInfoBean);

        void submitOrderForWxPay(int payType, TravelPayInfoBean payInfoBean);

        /**
         * Unlike the other presenter methods, this returns an RxJava Flowable of string maps for
         * the caller to subscribe to instead of reporting through the view.
         */
        Flowable<Map<String, String>> callAlipaySdk(String orderInfo);

        void checkForOrder(String orderId);
    }
}

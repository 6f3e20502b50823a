/*
 * Groups the view and presenter for refunds: the presenter loads refund details for an order,
 * goods and sku id, and launches a refund with a reason and description, answered by success or a
 * failure message.
 */
package com.ixvazo.mall.contract.user;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.RefundDetailsBean;

public class RefundContract {
    public interface View extends BaseView {

        void getRefundDetailsSuccess(RefundDetailsBean refundDetailsBean);

        void launchRefundSuccess();

        void launchRefundFailed(String msg);
    }

    public interface Presenter extends BasePresenter<View> {

        void getData(String orderId,String goodsId,String skuId);

        void launchRefund(String orderId,String orderInfoId,String reason,String description);
    }

}

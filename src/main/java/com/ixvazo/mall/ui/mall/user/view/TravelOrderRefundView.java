/*
 * Shows five label/value rows for a refund. setOrderData fills only the values of a refund record,
 * keeping the labels that come from the layout, and turns the numeric refund status into text.
 * setRefundData rewrites both labels and values to show an amount breakdown: order total,
 * discount, amount paid, penalty and refund. Every constructor inflates the layout and binds the
 * ten TextViews before either setter can be used.
 */
package com.ixvazo.mall.ui.mall.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.RefundBean;
import com.ixvazo.mall.bean.RefundDetailsBean;

public class TravelOrderRefundView extends FrameLayout {
    @BindView(R.id.travel_order_refund_name01)
    TextView mTravelOrderRefundName01;
    @BindView(R.id.travel_order_refund_detail01)
    TextView mTravelOrderRefundDetail01;
    @BindView(R.id.travel_order_refund_name02)
    TextView mTravelOrderRefundName02;
    @BindView(R.id.travel_order_refund_detail02)
    TextView mTravelOrderRefundDetail02;
    @BindView(R.id.travel_order_refund_name03)
    TextView mTravelOrderRefundName03;
    @BindView(R.id.travel_order_refund_detail03)
    TextView mTravelOrderRefundDetail03;
    @BindView(R.id.travel_order_refund_name04)
    TextView mTravelOrderRefundName04;
    @BindView(R.id.travel_order_refund_detail04)
    TextView mTravelOrderRefundDetail04;
    @BindView(R.id.travel_order_refund_name05)
    TextView mTravelOrderRefundName05;
    @BindView(R.id.travel_order_refund_detail05)
    TextView mTravelOrderRefundDetail05;

    public TravelOrderRefundView(Context context) {
        super(context);
        init();
    }

    public TravelOrderRefundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TravelOrderRefundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors, so the bound fields are filled however the view is
     * created.
     */
    private void init() {
        inflate(getContext(), R.layout.view_travel_order_refund_text, this);
        ButterKnife.bind(this, this);
    }

    public void setOrderData(RefundBean refundBean) {

        mTravelOrderRefundDetail01.setText(refundBean.getTransaction_id());
        mTravelOrderRefundDetail02.setText(refundBean.getCreate_time());

        // Penalty and refund amounts get a currency prefix by string concatenation, the penalty
        // marked as a deduction, e.g. penalty 20 and refund 180 show "-¥20" and "¥180".
        mTravelOrderRefundDetail03.setText("-¥" + refundBean.getPenalty_amount());
        mTravelOrderRefundDetail04.setText("¥" + refundBean.getRefund_amount());

        // Status 1–4 map to pending, refunding, refunded and refund failed. Any other code, such
        // as 0, 5 or negative, falls to the final branch and shows "refund abnormal".
        if (refundBean.getRefund_status() == 1) {
            mTravelOrderRefundDetail05.setText("待处理");
        } else if (refundBean.getRefund_status() == 2) {
            mTravelOrderRefundDetail05.setText("退款中");
        } else if (refundBean.getRefund_status() == 3) {
            mTravelOrderRefundDetail05.setText("已退款");
        } else if (refundBean.getRefund_status() == 4) {
            mTravelOrderRefundDetail05.setText("退款失败");
        } else {
            mTravelOrderRefundDetail05.setText("退款异常");
        }

    }

    /**
     * Unlike setOrderData, this method also sets the row labels. setOrderData never resets labels,
     * so labels set here remain if setOrderData runs later on the same instance. Amounts are
     * passed to setText without a currency sign.
     */
    public void setRefundData(RefundDetailsBean.OrderBean orderBean) {
        mTravelOrderRefundName01.setText("订单总额");
        mTravelOrderRefundDetail01.setText(orderBean.getPayable_amount());
        mTravelOrderRefundName02.setText("优惠金额");
        mTravelOrderRefundDetail02.setText(orderBean.getTour_sales_amount());
        mTravelOrderRefundName03.setText("实付金额");
        mTravelOrderRefundDetail03.setText(orderBean.getPay_amount());
        mTravelOrderRefundName04.setText("违约金");
        mTravelOrderRefundDetail04.setText(orderBean.getPenalty_amount());
        mTravelOrderRefundName05.setText("退款金额");
        mTravelOrderRefundDetail05.setText(orderBean.getRefund_amount());


    }
}

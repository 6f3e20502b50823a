/*
 * Shows one travel order's details and lets the user act on it according to its status.
 * initSomeData reads the order id from the intent, getData passes it to the presenter, and the
 * getDetailsSucess callback rebuilds the price rows, sign-up rows, refund block and order-number
 * row, then sets the status label and bottom buttons. onViewClicked reads the same stored bean to
 * decide whether a bottom button cancels, pays, requests a refund or opens the comment page. One
 * loading dialog is shared by cancel, refresh and error handling. A successful cancel posts
 * EventBus events, and this page subscribes to the details event itself and reloads.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.TravelOrderDetailsBean;
import com.ixvazo.mall.bean.event.EventTravelOrderDetailsBean;
import com.ixvazo.mall.bean.event.EventTravelOrderListBean;
import com.ixvazo.mall.contract.user.TravelOrderDetailsConstract;
import com.ixvazo.mall.presenter.user.TravelOrderDetailsPresenter;
import com.ixvazo.mall.ui.mall.travel.activity.TravelDetailActivity;
import com.ixvazo.mall.ui.mall.travel.activity.TravelPayActivity;
import com.ixvazo.mall.ui.mall.travel.activity.TravelPostCommentActivity;
import com.ixvazo.mall.ui.mall.user.fragment.RefundDialogFragment;
import com.ixvazo.mall.ui.mall.user.view.TravelOrderRefundView;
import com.ixvazo.mall.ui.mall.user.view.TravelOrderTextView;
import com.ixvazo.mall.ui.mall.user.view.TwoTextView;
import com.ixvazo.mall.util.AlertDialogUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.TouchAnimeTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 旅游订单详情页
 */
public class TravelOrderDetailsActivity extends MvpBaseActivity<TravelOrderDetailsPresenter> implements TravelOrderDetailsConstract.View {

    /**
     * The id travels under the "order_id" extra, the same key initSomeData reads back.
     */
    public static void startActivity(Context context, String order_id) {
        Intent intent = new Intent(context, TravelOrderDetailsActivity.class);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_travel_order_details;
    }

    @Override
    protected String getTitleText() {
        return "订单详情";
    }


    @Override
    protected TravelOrderDetailsPresenter bindPresenter() {
        return new TravelOrderDetailsPresenter();
    }

    @Override
    protected void getData() {
        // Uses the orderId read in initSomeData; detailsRefresh sends the same request again to
        // reload.
        mPresenter.getData(orderId);
    }

    /**
     * The only key for both the first load and every later refresh.
     */
    private String orderId;

    /**
     * The first two children of this layout are kept across reloads; getDetailsSucess removes
     * everything from index 2 onward before appending sign-up, refund and order-number rows.
     */
    @BindView(R.id.travel_order_ll)
    LinearLayout mTravelOrderLl;
    @BindView(R.id.travel_order_name)
    TextView mTravelOrderName;
    @BindView(R.id.travel_order_time)
    TextView mTravelOrderTime;
    @BindView(R.id.travel_order_address)
    TextView mTravelOrderAddress;
    @BindView(R.id.travel_order_type)
    TextView mTravelOrderType;
    @BindView(R.id.travel_order_cl)
    ConstraintLayout mTravelOrderCl;
    @BindView(R.id.travel_order_price)
    RelativeLayout mTravelOrderPrice;
    @BindView(R.id.travel_order_bottom_btn02)
    TouchAnimeTextView mTravelOrderBottomBtn02;
    @BindView(R.id.travel_order_bottom_btn01)
    TouchAnimeTextView mTravelOrderBottomBtn01;
    @BindView(R.id.travel_order_bottom_rl)
    RelativeLayout mTravelOrderBottomRl;
    /**
     * Emptied and refilled with freshly built price rows on every load.
     */
    @BindView(R.id.travel_order_price_ll)
    LinearLayout mTravelOrderPriceLl;


    @Override
    protected void initSomeData() {
        setShowLoading(true);
        orderId = getIntent().getStringExtra("order_id");
    }

    /**
     * Every action depends on order_status of the last loaded bean, so the buttons act on that
     * status until a refresh replaces the bean.
     */
    @OnClick({R.id.travel_order_bottom_btn01, R.id.travel_order_bottom_btn02, R.id.travel_order_cl})
    public void onViewClicked(View view) {
        // Also stops clicks after a load that returned null, because getDetailsSucess stores the
        // null bean as it is.
        if (mTravelOrderDetailsBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.travel_order_bottom_btn01:
                //取消报名
                if (mTravelOrderDetailsBean.getOrder_status() == 0) {
                    refundFragment = RefundDialogFragment.newInstance("取消报名");
                    refundFragment.setSelectListener(new RefundDialogFragment.SelectListener() {
                        @Override
                        public void select(String type, String text) {
                            // Typed text wins over the picked type. For example, type "A" with
                            // empty text gives "A", and type "A" with text "B" gives "B".
                            if (TextUtils.isEmpty(text)){
                                reason = type;
                            }else{
                                reason = text;
                            }
                            // When both are empty, type may be null, so the reason is forced to ""
                            // rather than passing null to the presenter.
                            if (TextUtils.isEmpty(text) && TextUtils.isEmpty(type)){
                                reason = "";
                            }

                            // The dialog stays up until getDetailsSucess (after the refresh that
                            // cancelSuccess triggers), showError or cancelFailed dismisses it.
                            mAlertDialog = AlertDialogUtils.showLoding((AppCompatActivity) mContext, "", true);
                            mPresenter.cancelOrder(mTravelOrderDetailsBean.getOrder_id(), mTravelOrderDetailsBean.getOrder_sn(), reason);
                        }
                    });
                    refundFragment.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.travel_order_bottom_btn02:
                //待付款-----立即付款
                if (mTravelOrderDetailsBean.getOrder_status() == 0) {
                    // Status 0 means payment is still pending; the order id and order number go to
                    // the pay page.
                    TravelPayActivity.startActivity(mContext, mTravelOrderDetailsBean.getOrder_id(), mTravelOrderDetailsBean.getOrder_sn());
                }//待参加----申请退款
                else if (mTravelOrderDetailsBean.getOrder_status() == 1 || mTravelOrderDetailsBean.getOrder_status() == 8) {
                    RefundActivity.startActivity(mContext, mTravelOrderDetailsBean.getId(), mTravelOrderDetailsBean.getOrder_id(), mTravelOrderDetailsBean.getOrder_sn());
                }//待评价-----去评价
                else if (mTravelOrderDetailsBean.getOrder_status() == 2) {
                    TravelPostCommentActivity.startActivity(mContext, mTravelOrderDetailsBean.getId(), mTravelOrderDetailsBean.getOrder_id());
                }
                break;
            case R.id.travel_order_cl:
                // Tapping the travel card opens the travel product by the bean's id, the same id
                // that is passed to the refund and comment pages.
                TravelDetailActivity.startActivity(mContext, mTravelOrderDetailsBean.getId());
                break;

        }
    }

    private RefundDialogFragment refundFragment;

    private TravelOrderDetailsBean mTravelOrderDetailsBean;

    @Override
    public void getDetailsSucess(TravelOrderDetailsBean travelOrderDetailsBean) {
        // The bean is stored before the null check, so a null result also disables clicks until a
        // later load succeeds.
        mTravelOrderDetailsBean = travelOrderDetailsBean;
        if (mTravelOrderDetailsBean == null) {
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
            return;
        }
        // Clearing before rebuilding keeps repeated loads, such as those from detailsRefresh, from
        // duplicating rows.
        mTravelOrderPriceLl.removeAllViews();
        int count = mTravelOrderLl.getChildCount();
        // For example, with five children index 2 is removed three times, leaving the two fixed
        // children.
        while (count > 2) {
            mTravelOrderLl.removeViewAt(2);
            count = mTravelOrderLl.getChildCount();
        }

        mTravelOrderName.setText(travelOrderDetailsBean.getTitle());
        mTravelOrderTime.setText(travelOrderDetailsBean.getStart_time());
        // Province, city and address are joined with no separator.
        mTravelOrderAddress.setText(travelOrderDetailsBean.getDestination_province() + travelOrderDetailsBean.getDestination_city() + travelOrderDetailsBean.getDestination_address());

        // An is_free value of exactly 1 hides the whole price block; any other value shows it.
        if (travelOrderDetailsBean.getIs_free() == 1) {
            mTravelOrderPrice.setVisibility(View.GONE);
        } else {
            mTravelOrderPrice.setVisibility(View.VISIBLE);

            List<TravelOrderDetailsBean.PriceDataBean> priceDataBeanList = travelOrderDetailsBean.getPriceData();

            // Builds one row per price tier. For example, price 100 with number 2 reads "¥100x2人".
            for (TravelOrderDetailsBean.PriceDataBean priceDataBean : priceDataBeanList) {
                TwoTextView priceTextView = new TwoTextView(mContext);
                priceTextView.setData(priceDataBean.getPrice_name(), "¥" + priceDataBean.getPrice() + "x" + priceDataBean.getNumber() + "人");
                mTravelOrderPriceLl.addView(priceTextView);
            }

            // The discount row appears only when a remark exists; it pairs the remark with "x" and
            // the discount rate.
            if (!TextUtils.isEmpty(travelOrderDetailsBean.getRemark())) {
                TwoTextView remarkTextView = new TwoTextView(mContext);
                remarkTextView.setData(travelOrderDetailsBean.getRemark(), "x" + travelOrderDetailsBean.getDiscount_rate());
                mTravelOrderPriceLl.addView(remarkTextView);
            }

            TwoTextView payableTextView = new TwoTextView(mContext);
            payableTextView.setData("订单总额", "¥" + travelOrderDetailsBean.getPayable_amount());
            mTravelOrderPriceLl.addView(payableTextView);

            TwoTextView payAmountTextView = new TwoTextView(mContext);
            payAmountTextView.setData("实际总额", "¥" + travelOrderDetailsBean.getPay_amount());
            mTravelOrderPriceLl.addView(payAmountTextView);
        }


        TravelOrderTextView orderTextView;

        // Adds one row per sign-up entry and marks only the first one with setShow; an empty list
        // adds no rows.
        for (int i = 0; i < travelOrderDetailsBean.getSignUp().size(); i++) {
            orderTextView = new TravelOrderTextView(mContext);
            orderTextView.setData(travelOrderDetailsBean.getSignUp().get(i));
            if (i == 0) {
                orderTextView.setShow();
            }
            mTravelOrderLl.addView(orderTextView);
        }

        // Refund details appear only for status 4 (refunding) and status 5 (refunded). Status 7 is
        // also labelled refunded but gets no refund block.
        if (travelOrderDetailsBean.getOrder_status() == 4 || travelOrderDetailsBean.getOrder_status() == 5) {
            TravelOrderRefundView travelOrderRefundView = new TravelOrderRefundView(mContext);
            travelOrderRefundView.setOrderData(travelOrderDetailsBean.getRefund());
            mTravelOrderLl.addView(travelOrderRefundView);
        }
        // The last row always holds the order number and creation time, reusing the same variable.
        orderTextView = new TravelOrderTextView(mContext);
        orderTextView.setOtherData(travelOrderDetailsBean.getOrder_sn(), travelOrderDetailsBean.getCreate_time());
        mTravelOrderLl.addView(orderTextView);


        //订单状态
        mTravelOrderBottomRl.setVisibility(View.GONE);
        if (travelOrderDetailsBean.getOrder_status() == 0) {
            mTravelOrderType.setText("待付款");
            mTravelOrderBottomRl.setVisibility(View.VISIBLE);
            mTravelOrderBottomBtn01.setText("取消报名");
            mTravelOrderBottomBtn02.setText("立即付款");
        } else if (travelOrderDetailsBean.getOrder_status() == 1) {
            mTravelOrderType.setText("待参加");
            // For status 1 the refund button appears only on paid orders whose is_refund is 1;
            // otherwise the bar stays hidden.
            if(travelOrderDetailsBean.getIs_free()!=1){
                if(travelOrderDetailsBean.getIs_refund()==1){
                    mTravelOrderBottomRl.setVisibility(View.VISIBLE);
                    mTravelOrderBottomBtn01.setVisibility(View.GONE);
                    mTravelOrderBottomBtn02.setVisibility(View.VISIBLE);
                    mTravelOrderBottomBtn02.setText("申请退款");
                }

            }
        } else if (travelOrderDetailsBean.getOrder_status() == 2) {
            mTravelOrderType.setText("待评价");
            mTravelOrderBottomRl.setVisibility(View.VISIBLE);
            mTravelOrderBottomBtn01.setVisibility(View.GONE);
            mTravelOrderBottomBtn02.setVisibility(View.VISIBLE);
            mTravelOrderBottomBtn02.setText("去评价");
        } else if (travelOrderDetailsBean.getOrder_status() == 3) {
            mTravelOrderType.setText("已取消");
        } else if (travelOrderDetailsBean.getOrder_status() == 4) {
            mTravelOrderType.setText("退款中");
        } else if (travelOrderDetailsBean.getOrder_status() == 5) {
            mTravelOrderType.setText("已退款");
        } else if (travelOrderDetailsBean.getOrder_status() == 6) {
            mTravelOrderType.setText("已参加");
        } else if (travelOrderDetailsBean.getOrder_status() == 7) {
            mTravelOrderType.setText("已退款");
        } else if (travelOrderDetailsBean.getOrder_status() == 8) {
            mTravelOrderType.setText("未成团");
            // For status 8 only the free check applies; is_refund is not consulted.
            if(travelOrderDetailsBean.getIs_free()!=1){
                mTravelOrderBottomRl.setVisibility(View.VISIBLE);
                mTravelOrderBottomBtn01.setVisibility(View.GONE);
                mTravelOrderBottomBtn02.setVisibility(View.VISIBLE);
                mTravelOrderBottomBtn02.setText("申请退款");
            }

        } else {
            // Any unknown code gets this label and keeps the bar hidden.
            mTravelOrderType.setText("状态异常");
        }

        // Closes the loading dialog from a cancel or from detailsRefresh once the page is rebuilt.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }

    }

    /**
     * Reason chosen in the last cancel dialog; it is sent with cancelOrder.
     */
    private String reason;

    @Override
    public void cancelSuccess() {
        ToastUtils.showToast(mContext, "报名已取消");
        // The details event reaches this page's own detailsRefresh, which reloads the order. The
        // list event carries the status of the bean loaded before cancelling, which is 0 because
        // cancel is offered only at status 0.
        EventBus.getDefault().post(new EventTravelOrderDetailsBean());
        EventBus.getDefault().post(new EventTravelOrderListBean(mTravelOrderDetailsBean.getOrder_status()));
    }

    @Override
    public void showError(int errorCode, String msg) {
        // Dismisses after the base handling so that failed loads and failed refreshes also clear
        // the spinner.
        super.showError(errorCode, msg);
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    public void cancelFailed(String msg) {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        // Falls back to a fixed failure text when the server message is empty or null.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(mContext, "取消失败");
        } else {
            ToastUtils.showToast(mContext, msg);
        }
    }

    /**
     * One loading dialog shared by cancel and refresh; each path checks isShowing before
     * dismissing, so a second dismiss is skipped.
     */
    private AlertDialog mAlertDialog;

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because it touches dialogs and views. It reuses a dialog that is
     * already showing, such as the cancel one, instead of stacking a second one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void detailsRefresh(EventTravelOrderDetailsBean data) {
        if (mAlertDialog == null || !mAlertDialog.isShowing()) {
            mAlertDialog = AlertDialogUtils.showLoding((AppCompatActivity) mContext, "", true);
        }
        mPresenter.getData(orderId);
    }


}

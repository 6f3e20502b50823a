/*
 * Shows the payment screen for a travel order and submits the payment with the method the user
 * picks. The activity is started either with a TravelFillApplyBean or with an order id and serial,
 * and initSomeData asks the presenter for pay info using whichever one was supplied. If is_pay is
 * 1, showPayInfo fills in the amounts; otherwise it jumps straight to the result screen. Tapping a
 * check icon selects one method and stores its code in mPayWay, and the pay button passes that
 * code and the stored pay info to one of three presenter calls. A successful payment and an
 * already-paid order both open TravelPayResultActivity, post EventTravelPayFinish and finish; a
 * WxPaySuccessEvent instead triggers an order check.
 */
package com.ixvazo.mall.ui.mall.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.TravelFillApplyBean;
import com.ixvazo.mall.bean.TravelPayInfoBean;
import com.ixvazo.mall.bean.event.EventTravelPayFinish;
import com.ixvazo.mall.bean.event.WxPaySuccessEvent;
import com.ixvazo.mall.contract.travel.TravelPayContract;
import com.ixvazo.mall.presenter.travel.TravelPayPresenter;
import com.ixvazo.mall.util.AlertDialogUtils;
import com.ixvazo.mall.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TravelPayActivity extends MvpBaseActivity<TravelPayPresenter> implements TravelPayContract.View {


    @BindView(R.id.item_wx_check)
    ImageView mItemWxCheck;
    @BindView(R.id.item_ali_check)
    ImageView mItemAliCheck;
    @BindView(R.id.item_xiaofeijin_balance)
    TextView mItemXiaofeijinBalance;
    @BindView(R.id.item_xiaofeijin_check)
    ImageView mItemXiaofeijinCheck;
    @BindView(R.id.item_yue_balance)
    TextView mItemYueBalance;
    @BindView(R.id.item_balance_check)
    ImageView mItemBalanceCheck;
    @BindView(R.id.item_price_all)
    TextView mItemPriceAll;
    @BindView(R.id.item_price_plus)
    TextView mItemPricePlus;
    @BindView(R.id.item_price_plus_layout)
    LinearLayout mItemPricePlusLayout;
    @BindView(R.id.item_price_real)
    TextView mItemPriceReal;
    @BindView(R.id.item_go_pay)
    Button mItemGoPay;

    /**
     * Code of the selected method: 1 for item_wx_check, 3 for item_ali_check, 5 for
     * item_xiaofeijin_check, 4 for item_balance_check. It starts at 1 to match the icon that
     * initSomeData preselects.
     */
    private int mPayWay = 1;
    /**
     * Set only by showPayInfo when is_pay is 1. The pay button and the WxPaySuccessEvent handler
     * read it, so both depend on the pay info having arrived first.
     */
    TravelPayInfoBean mTravelPayInfoBean;
    /**
     * Filled from the intent extras. Each launcher sets either params, or order_id and order_sn,
     * so the other side stays null.
     */
    TravelFillApplyBean mFillApplyBean;
    String order_id, order_sn;

    /**
     * Holds the latest dialog from showWaitForPayResultLoading so that cancelLoading can close it.
     */
    private AlertDialog mAlertDialog;


    /**
     * Launch path for a filled application: the params extra is non-null, so initSomeData calls
     * getPayInfo with it.
     */
    public static void startActivity(Context mContext, TravelFillApplyBean mFillApplyBean) {
        Intent intent = new Intent(mContext, TravelPayActivity.class);
        intent.putExtra("params", mFillApplyBean);
        mContext.startActivity(intent);
    }

    /**
     * Launch path for an existing order: no params extra, so initSomeData calls getPayInfoById
     * with these two strings.
     */
    public static void startActivity(Context mContext, String order_id, String order_sn) {
        Intent intent = new Intent(mContext, TravelPayActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("order_sn", order_sn);
        mContext.startActivity(intent);
    }

    @Override
    protected TravelPayPresenter bindPresenter() {
        return new TravelPayPresenter();
    }


    @Override
    public boolean isRegistEventBus() {
        return true;
    }


    /**
     * Left empty; the pay info request is made from initSomeData instead.
     */
    @Override
    protected void getData() {

    }

    @Override
    protected void initSomeData() {
        // The loading state stays on until showPayInfo clears it on the payable path.
        setShowLoading(true);
        mFillApplyBean = (TravelFillApplyBean) getIntent().getSerializableExtra("params");
        order_id = getIntent().getStringExtra("order_id");
        order_sn = getIntent().getStringExtra("order_sn");

        // Example: startActivity(ctx, "12", "SN1") leaves params null, so getPayInfoById("12",
        // "SN1") runs.
        if (mFillApplyBean == null) {
            mPresenter.getPayInfoById(order_id, order_sn);
        } else {
            mPresenter.getPayInfo(mFillApplyBean);
        }
        // Preselects the icon that matches the default mPayWay of 1.
        mItemWxCheck.setSelected(true);


    }



    @Override
    protected int getLayout() {
        return R.layout.activity_travel_pay_info_layout;
    }

    @Override
    protected String getTitleText() {
        return "支付";
    }

    @Override
    public void showPayInfo(TravelPayInfoBean mTravelPayInfoBean) {
        // Any is_pay value other than 1 skips the form and routes straight to the result screen,
        // using the ids from the received bean.
        if (mTravelPayInfoBean.getIs_pay() == 1) {
            this.mTravelPayInfoBean = mTravelPayInfoBean;
            mItemXiaofeijinBalance.setText(String.format("可用消费金￥%s", mTravelPayInfoBean.getMember_consume()));
            mItemYueBalance.setText(String.format("可用余额￥%s", mTravelPayInfoBean.getMember_balance()));
            mItemPriceAll.setText(String.format("￥%s", mTravelPayInfoBean.getPayable_amount()));
            mItemPriceReal.setText(String.format("￥%s", mTravelPayInfoBean.getPay_amount()));
            mItemGoPay.setText(String.format("￥%s支付", mTravelPayInfoBean.getPay_amount()));
            mItemPricePlus.setText(String.format("￥%s", mTravelPayInfoBean.getTour_sales_amount()));

            // A flag of 0 disables that icon, so taps on it never select that method.
            if (mTravelPayInfoBean.getIs_pay_balance() == 0)
                mItemBalanceCheck.setEnabled(false);
            if (mTravelPayInfoBean.getIs_pay_consume() == 0)
                mItemXiaofeijinCheck.setEnabled(false);
            setShowLoading(false);
        } else {
            TravelPayResultActivity.startActivity(mContext, mTravelPayInfoBean.getItem_id(), mTravelPayInfoBean.getOrder_id());
            EventBus.getDefault().post(new EventTravelPayFinish());
            finish();
        }

    }

    @Override
    public void showPaySuccess() {
        ToastUtils.showToast(mContext, "支付成功");
        // Uses the ids stored by showPayInfo. The finish event is posted before this activity
        // closes.
        TravelPayResultActivity.startActivity(mContext, mTravelPayInfoBean.getItem_id(), mTravelPayInfoBean.getOrder_id());
        EventBus.getDefault().post(new EventTravelPayFinish());
        finish();
    }

    @Override
    public void showPayError(String msg) {
        // Only shows a toast; the selection and the screen stay as they are, so the user can try
        // again.
        ToastUtils.showToast(mContext, "支付失败：" + msg);
    }

    /**
     * Delivered on the main thread. It does not open the result screen directly but asks the
     * presenter to check the stored order id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showWeXinPaySuccess(WxPaySuccessEvent mWxPaySuccessEvent){
        mPresenter.checkForOrder(mTravelPayInfoBean.getOrder_id());
    }

    @Override
    public void showWaitForPayResultLoading() {
        // Overwrites the previous reference on each call, so cancelLoading closes only the most
        // recent dialog.
        mAlertDialog = AlertDialogUtils.showLoding(this, "支付处理中..", true);
    }

    @Override
    public void cancelLoading() {
        // The null check covers a call made before any dialog was shown; isShowing skips a dialog
        // that is already closed.
        if (mAlertDialog != null && mAlertDialog.isShowing())
            mAlertDialog.cancel();
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // Any non-200 code replaces the content with msg and a close button that finishes the
        // activity; code 200 gets only the superclass handling.
        if (code != 200) {
            mEmptyView.showEmptyOnJump(msg, "关闭", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }


    @OnClick({R.id.item_wx_check, R.id.item_ali_check, R.id.item_xiaofeijin_check, R.id.item_balance_check, R.id.item_go_pay})
    public void onViewClicked(View view) {
        // Each method case selects its own icon and clears the other three, so exactly one icon
        // matches mPayWay.
        switch (view.getId()) {
            case R.id.item_wx_check:
                mItemWxCheck.setSelected(true);
                mItemAliCheck.setSelected(false);
                mItemXiaofeijinCheck.setSelected(false);
                mItemBalanceCheck.setSelected(false);
                mPayWay = 1;
                break;
            case R.id.item_ali_check: //ali
                mItemWxCheck.setSelected(false);
                mItemAliCheck.setSelected(true);
                mItemXiaofeijinCheck.setSelected(false);
                mItemBalanceCheck.setSelected(false);
                mPayWay = 3;
                break;
            case R.id.item_xiaofeijin_check:
                mItemWxCheck.setSelected(false);
                mItemAliCheck.setSelected(false);
                mItemXiaofeijinCheck.setSelected(true);
                mItemBalanceCheck.setSelected(false);
                mPayWay = 5;
                break;
            case R.id.item_balance_check:
                mItemWxCheck.setSelected(false);
                mItemAliCheck.setSelected(false);
                mItemXiaofeijinCheck.setSelected(false);
                mItemBalanceCheck.setSelected(true);
                mPayWay = 4;
                break;
            case R.id.item_go_pay:
                // Code 1 and code 3 each have their own submit call; codes 4 and 5 share
                // submitNormalOrder.
                if (mPayWay == 1) {
                    mPresenter.submitOrderForWxPay(mPayWay, mTravelPayInfoBean);
                } else if (mPayWay == 3) {
                    mPresenter.submitOrderForAlipay(mPayWay, mTravelPayInfoBean);
                } else {
                    mPresenter.submitNormalOrder(mPayWay, mTravelPayInfoBean);
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }


}

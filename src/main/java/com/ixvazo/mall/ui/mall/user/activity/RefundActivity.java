/*
 * Lets the user ask for a refund on a travel order. startActivity passes the item id, order id and
 * order serial number as extras. initSomeData reads them and prepares the reason picker. getData
 * sends the same three values to RefundPresenter, which calls back with the order details or with
 * the result of a refund request. A successful request posts events to refresh the order detail
 * and order list screens, then closes the activity. A failed request leaves the form in place and
 * shows a message.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.RefundDetailsBean;
import com.ixvazo.mall.bean.event.EventTravelOrderDetailsBean;
import com.ixvazo.mall.bean.event.EventTravelOrderListBean;
import com.ixvazo.mall.contract.user.RefundContract;
import com.ixvazo.mall.presenter.user.RefundPresenter;
import com.ixvazo.mall.ui.mall.travel.activity.TravelDetailActivity;
import com.ixvazo.mall.ui.mall.user.fragment.RefundDialogFragment;
import com.ixvazo.mall.ui.mall.user.view.TravelOrderRefundView;
import com.ixvazo.mall.util.AlertDialogUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.TouchAnimeTextView;

import org.greenrobot.eventbus.EventBus;

public class RefundActivity extends MvpBaseActivity<RefundPresenter> implements RefundContract.View {
    @BindView(R.id.refund_name)
    TextView mRefundName;
    @BindView(R.id.refund_time)
    TextView mRefundTime;
    @BindView(R.id.refund_address)
    TextView mRefundAddress;
    @BindView(R.id.refund_reason)
    TextView mRefundReason;
    @BindView(R.id.refund_rl)
    RelativeLayout mRefundRl;
    @BindView(R.id.refund_details)
    TravelOrderRefundView mRefundDetails;
    @BindView(R.id.refund_submit)
    TouchAnimeTextView mRefundSubmit;

    /**
     * Read from the intent in initSomeData; getData and the submit button send them unchanged to
     * the presenter.
     */
    private String itemId, orderId, orderSn;

    public static void startActivity(Context context, String itemId, String orderId, String orderSn) {
        Intent intent = new Intent(context, RefundActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderSn", orderSn);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_refund;
    }

    @Override
    protected String getTitleText() {
        return "申请退款";
    }

    @Override
    protected RefundPresenter bindPresenter() {
        return new RefundPresenter();
    }

    @Override
    protected void getData() {
        // Uses the ids read in initSomeData; if this ran first, all three would be null.
        mPresenter.getData(itemId, orderId, orderSn);
    }


    /**
     * Created once and reused, so the picker keeps its state between openings.
     */
    private RefundDialogFragment refundFragment;

    @Override
    protected void initSomeData() {
        setShowLoading(true);
        refundFragment = RefundDialogFragment.newInstance("请选择退款原因");
        refundFragment.setSelectListener(new RefundDialogFragment.SelectListener() {
            @Override
            public void select(String type, String text) {
                // The label always shows the type, while the reason sent is the free text when
                // given, else the type. With type "other" and text "plans changed", the label
                // shows "other" and "plans changed" is sent. With type "weather" and empty text,
                // "weather" is sent. If both are empty, nothing changes.
                if (!TextUtils.isEmpty(text) || !TextUtils.isEmpty(type)) {
                    mRefundReason.setText(type);
                    if (TextUtils.isEmpty(text)) {
                        reason = type;
                    } else {
                        reason = text;
                    }
                }
            }
        });

        itemId = getIntent().getStringExtra("itemId");
        orderId = getIntent().getStringExtra("orderId");
        orderSn = getIntent().getStringExtra("orderSn");
    }

    /**
     * Stays null until details load, which turns off the item-detail shortcut until then.
     */
    private RefundDetailsBean mRefundDetailsBean;

    @Override
    public void getRefundDetailsSuccess(RefundDetailsBean refundDetailsBean) {
        if (refundDetailsBean != null) {
            this.mRefundDetailsBean = refundDetailsBean;
            mRefundName.setText(refundDetailsBean.getItem().getTitle());
            mRefundTime.setText(refundDetailsBean.getItem().getStart_time());
            // Province, city and street address are joined with no separator between them.
            mRefundAddress.setText(refundDetailsBean.getItem().getDestination_province() + refundDetailsBean.getItem().getDestination_city() + refundDetailsBean.getItem().getDestination_address());
            mRefundDetails.setRefundData(refundDetailsBean.getOrder());
        }
    }

    /**
     * Empty until the picker returns a selection; submit refuses to send until then.
     */
    private String reason;


    /**
     * Kept so the success and failure callbacks can close the loading dialog opened on submit.
     */
    private AlertDialog mAlertDialog;

    @Override
    public void launchRefundSuccess() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        ToastUtils.showToast(mContext, "申请成功");

        // The two events let the order detail and order list screens update after the refund; the
        // list event carries the value 1.
        EventBus.getDefault().post(new EventTravelOrderDetailsBean());
        EventBus.getDefault().post(new EventTravelOrderListBean(1));
        finish();
    }

    @Override
    public void launchRefundFailed(String msg) {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        // Falls back to a generic failure toast when the server gives no message.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(mContext, "申请失败");
        } else {
            ToastUtils.showToast(mContext, msg);
        }
    }

    @OnClick({R.id.refund_rl, R.id.refund_submit, R.id.refund_cl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refund_rl:
                // Skips show when the picker is already added, so quick double taps cannot add the
                // same fragment twice.
                if (!refundFragment.isAdded()) {
                    refundFragment.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.refund_submit:
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showToast(mContext, "请选择原因哦");
                    break;
                }
                // The loading dialog is opened before the request so the callbacks always have a
                // dialog to close.
                mAlertDialog = AlertDialogUtils.showLoding((AppCompatActivity) mContext, "申请中。。", true);
                mPresenter.launchRefund(itemId, orderId, orderSn, reason);
                break;
            case R.id.refund_cl:
                // Before the details arrive there is no item id, so the tap does nothing.
                if (mRefundDetailsBean != null) {
                    TravelDetailActivity.startActivity(mContext, mRefundDetailsBean.getItemId());
                }
                break;
        }
    }

}

/*
 * Renders one travel-order row and turns its two buttons into order actions. setData stores the
 * order and fills in the image, title, time range, address, ticket summary, price and status
 * label. It also shows or hides each button according to the status. onViewClicked reads that
 * stored order, so clicks do nothing until setData has run. For an unpaid order, the left button
 * opens a reason dialog whose choice sends a cancel request with a loading dialog, a toast and an
 * EventBus event. The right button opens payment for an unpaid order or the comment screen for an
 * order awaiting review.
 */
package com.ixvazo.mall.ui.mall.user.view;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.TravelOrderListBean;
import com.ixvazo.mall.bean.event.EventTravelOrderListBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.mall.travel.activity.TravelPayActivity;
import com.ixvazo.mall.ui.mall.travel.activity.TravelPostCommentActivity;
import com.ixvazo.mall.ui.mall.user.fragment.RefundDialogFragment;
import com.ixvazo.mall.util.AlertDialogUtils;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.TouchAnimeTextView;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class ItemTravelOrderView extends FrameLayout {
    @BindView(R.id.item_travel_order_img)
    ImageView mItemTravelOrderImg;
    @BindView(R.id.item_travel_order_type)
    TextView mItemTravelOrderType;
    @BindView(R.id.item_travel_order_name)
    TextView mItemTravelOrderName;
    @BindView(R.id.item_travel_order_time)
    TextView mItemTravelOrderTime;
    @BindView(R.id.item_travel_order_address)
    TextView mItemTravelOrderAddress;
    @BindView(R.id.item_travel_order_ticket)
    TextView mItemTravelOrderTicket;
    @BindView(R.id.item_travel_order_price)
    TextView mItemTravelOrderPrice;
    @BindView(R.id.item_travel_order_right_btn)
    TouchAnimeTextView mItemTravelOrderRightBtn;
    @BindView(R.id.item_travel_order_left_btn)
    TouchAnimeTextView mItemTravelOrderLeftBtn;
    /**
     * Order last passed to setData; while it is null, onViewClicked returns at once.
     */
    private TravelOrderListBean mTravelOrderListBean;
    /**
     * Replaced with a new dialog on every left-button click for an unpaid order.
     */
    private RefundDialogFragment refundFragment;
    /**
     * Loading dialog of the latest cancel request; both result callbacks dismiss it only if it is
     * still showing.
     */
    private AlertDialog mAlertDialog;
    /**
     * Cancellation reason taken from the dialog's selection and sent with the cancel request.
     */
    private String reason;

    public ItemTravelOrderView(Context context) {
        super(context);
        init();
    }

    public ItemTravelOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemTravelOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Shared by all three constructors. Binding must follow inflation, because the views it looks
     * up exist only once the layout is inflated into this frame. The row then asks for full width
     * and content height.
     */
    private void init() {
        inflate(getContext(), R.layout.item_travel_order, this);
        ButterKnife.bind(this, this);
        ViewGroup.LayoutParams marginLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        setLayoutParams(marginLayoutParams);
    }

    public void setData(final TravelOrderListBean item) {

        mTravelOrderListBean = item;

        ImageUtils.displayImage(mItemTravelOrderImg, item.getCover_url());

        mItemTravelOrderName.setText(item.getTitle());

        // Start and end are joined with a bare hyphen, so start "A" and end "B" show as "A-B".
        mItemTravelOrderTime.setText(item.getStart_time() + "-" + item.getEnd_time());

        // The three address parts are concatenated with no separator between them.
        mItemTravelOrderAddress.setText(item.getDestination_province() + item.getDestination_city() + item
                .getDestination_address());

        // The first entry has no separator and each later one gets ", " in front. For example,
        // "Adult" x 2 then "Child" x 1 gives "Adultx2, Childx1". An empty price list leaves the
        // text empty.
        String ticketInfo = "";
        for (int i = 0; i < item.getPriceData().size(); i++) {
            TravelOrderListBean.PriceDataBean priceDataBean = item.getPriceData().get(i);
            if (i == 0) {
                ticketInfo = priceDataBean.getPrice_name() + "x" + priceDataBean.getNumber();
            } else {
                ticketInfo = ticketInfo + ", " + priceDataBean.getPrice_name() + "x" + priceDataBean.getNumber();
            }
        }
        mItemTravelOrderTicket.setText(ticketInfo);

        // Only the exact string "0.00" shows the free label; any other amount string is shown
        // unchanged.
        if ("0.00".equals(item.getPay_amount())) {
            mItemTravelOrderPrice.setText("免费");
        } else {
            mItemTravelOrderPrice.setText(item.getPay_amount());
        }

        // 0待付款，1待参加，2待评价，3已取消，4退款中，5已退款，6已参加，7退款失败，8未成团
        if (item.getOrder_status() == 0) {
            // Status 0 is the only case with both buttons visible: the left one cancels and the
            // right one pays.
            mItemTravelOrderType.setText("待付款");
            mItemTravelOrderLeftBtn.setVisibility(VISIBLE);
            mItemTravelOrderRightBtn.setVisibility(VISIBLE);
            mItemTravelOrderLeftBtn.setText("取消报名");
            mItemTravelOrderRightBtn.setText("立即付款");
        } else if (item.getOrder_status() == 1) {
            mItemTravelOrderType.setText("待参加");
            mItemTravelOrderLeftBtn.setVisibility(GONE);
            mItemTravelOrderRightBtn.setVisibility(GONE);
        } else if (item.getOrder_status() == 2) {
            // Every branch sets both buttons' visibility, so a row that setData fills again never
            // keeps buttons from an earlier status; here only the right button shows, relabelled
            // for reviewing.
            mItemTravelOrderType.setText("待评价");
            mItemTravelOrderLeftBtn.setVisibility(GONE);
            mItemTravelOrderRightBtn.setVisibility(VISIBLE);
            mItemTravelOrderRightBtn.setText("去评价");
        } else if (item.getOrder_status() == 3) {
            mItemTravelOrderType.setText("已取消");
            mItemTravelOrderLeftBtn.setVisibility(GONE);
            mItemTravelOrderRightBtn.setVisibility(GONE);
        } else if (item.getOrder_status() == 4) {
            mItemTravelOrderType.setText("退款中");
            mItemTravelOrderLeftBtn.setVisibility(GONE);
            mItemTravelOrderRightBtn.setVisibility(GONE);
        } else if (item.getOrder_status() == 5) {
            mItemTravelOrderType.setText("已退款");
            mItemTravelOrderLeftBtn.setVisibility(GONE);
            mItemTravelOrderRightBtn.setVisibility(GONE);
        } else if (item.getOrder_status() == 6) {
            mItemTravelOrderType.setText("已参加");
            mItemTravelOrderLeftBtn.setVisibility(GONE);
            mItemTravelOrderRightBtn.setVisibility(GONE);
        } else if (item.getOrder_status() == 7) {
            mItemTravelOrderType.setText("退款失败");
            mItemTravelOrderLeftBtn.setVisibility(GONE);
            mItemTravelOrderRightBtn.setVisibility(GONE);
        } else if (item.getOrder_status() == 8) {
            mItemTravelOrderType.setText("未成团");
            mItemTravelOrderLeftBtn.setVisibility(GONE);
            mItemTravelOrderRightBtn.setVisibility(GONE);
        } else {
            // Any status outside 0 to 8 gets the same label and hidden buttons as status 6.
            mItemTravelOrderType.setText("已参加");
            mItemTravelOrderLeftBtn.setVisibility(GONE);
            mItemTravelOrderRightBtn.setVisibility(GONE);
        }

    }

    /**
     * Dispatches by the clicked view's id. The left button acts only for status 0, and the right
     * button only for statuses 0 and 2; any other case does nothing.
     */
    @OnClick({R.id.item_travel_order_left_btn, R.id.item_travel_order_right_btn})
    public void onViewClicked(View view) {
        if (mTravelOrderListBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_travel_order_left_btn:
                if (mTravelOrderListBean.getOrder_status() == 0) {
                    // The cast needs this view's context to be an AppCompatActivity, or it throws
                    // ClassCastException. The activity supplies the support fragment manager for
                    // the dialog and the context for the loading dialog and toasts.
                    final AppCompatActivity context = (AppCompatActivity) getContext();
                    refundFragment = RefundDialogFragment.newInstance("取消报名");
                    refundFragment.setSelectListener(new RefundDialogFragment.SelectListener() {
                        @Override
                        public void select(String type, String text) {
                            // Free text wins when it is non-empty, otherwise the chosen type is
                            // used. For example, type "A" with text "" gives "A", and type "A"
                            // with text "B" gives "B".
                            if (TextUtils.isEmpty(text)) {
                                reason = type;
                            } else {
                                reason = text;
                            }

                            // If both are empty, reason becomes "" instead of whatever the first
                            // step left. A null type with empty text would otherwise send null.
                            if (TextUtils.isEmpty(text) && TextUtils.isEmpty(type)) {
                                reason = "";
                            }

                            // Shown before the request starts; success and failure both dismiss
                            // it.
                            mAlertDialog = AlertDialogUtils.showLoding(context, "取消报名中", true);


                            // The cancel request carries the order id, the order number and the
                            // resolved reason.
                            Disposable disposable = RetrofitHelper.getInstance().getService()
                                    .cancelOrder(mTravelOrderListBean.getOrder_id(), mTravelOrderListBean
                                            .getOrder_sn(), reason)
                                    .compose(RxUtil.<Integer>getHttpMode())
                                    .subscribeWith(new NetSubsrciber<Integer>() {
                                        @Override
                                        public void OnSuccess(Integer integer) {
                                            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                                                mAlertDialog.dismiss();
                                            }

                                            ToastUtils.showToast(context, "报名已取消");

                                            // The event carries the status still held in the bean,
                                            // which is 0 on this path, because nothing in this
                                            // view changes it after cancelling.
                                            EventBus.getDefault().post(new EventTravelOrderListBean
                                                    ( mTravelOrderListBean.getOrder_status()));

                                        }

                                        @Override
                                        public void OnFailue(int code, String msg) {
                                            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                                                mAlertDialog.dismiss();
                                            }
                                            // Shows the server's message when one is given,
                                            // otherwise a generic failure text.
                                            if (TextUtils.isEmpty(msg)) {
                                                ToastUtils.showToast(context, "取消失败");
                                            } else {
                                                ToastUtils.showToast(context, msg);
                                            }

                                        }
                                    });


                        }
                    });
                    refundFragment.show(context.getSupportFragmentManager(), "");
                }
                break;
            case R.id.item_travel_order_right_btn:

                // Payment takes the order id and the order number, while the comment screen takes
                // the bean's id and the order id.
                if (mTravelOrderListBean.getOrder_status() == 0) {
                    TravelPayActivity.startActivity(getContext(), mTravelOrderListBean.getOrder_id(),
                            mTravelOrderListBean.getOrder_sn());
                } else if (mTravelOrderListBean.getOrder_status() == 2) {
                    TravelPostCommentActivity.startActivity(getContext(), mTravelOrderListBean.getId(),
                            mTravelOrderListBean.getOrder_id());
                }
                break;
        }
    }
}

/*
 * Shows the confirmation page for a trip sign-up: the cover, title, time and place, the chosen
 * ticket prices, a read-only list of participants, any discount, and the amount to pay.
 * initSomeData reads the form bean from the intent. getData then either renders a confirmation
 * bean passed in by the caller or asks the presenter for one, which comes back through
 * showComfirmInfoData. The submit button hands the same form bean to TravelPayActivity and closes
 * this screen.
 */
package com.ixvazo.mall.ui.mall.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.TravelComfirmInfoBean;
import com.ixvazo.mall.bean.TravelEditInfoBean;
import com.ixvazo.mall.bean.TravelFillApplyBean;
import com.ixvazo.mall.contract.travel.TravelApplyComfirmContract;
import com.ixvazo.mall.presenter.travel.TravelApplyComfirmPresenter;
import com.ixvazo.mall.ui.mall.travel.view.TravelApplyInfoItemView;
import com.ixvazo.mall.ui.mall.travel.view.TravelEditPriceView;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.widget.rclayout.RCImageView;
import com.ixvazo.mall.widget.shadowlayoutlib.ShadowLinearLayout;

public class TravelApplyComfirmActivity extends MvpBaseActivity<TravelApplyComfirmPresenter> implements TravelApplyComfirmContract.View {
    @BindView(R.id.item_img)
    RCImageView mItemImg;
    @BindView(R.id.item_title)
    TextView mItemTitle;
    @BindView(R.id.item_time)
    TextView mItemTime;
    @BindView(R.id.item_position)
    TextView mItemPosition;
    @BindView(R.id.apply_info_container)
    LinearLayout mApplyInfoContainer;
    @BindView(R.id.apply_info_all_layout)
    ShadowLinearLayout mApplyInfoAllLayout;
    @BindView(R.id.apply_discounts_container)
    LinearLayout mApplyDiscountsContainer;
    @BindView(R.id.apply_discounts_all_layout)
    ShadowLinearLayout mApplyDiscountsAllLayout;
    @BindView(R.id.item_order_price)
    TextView mItemOrderPrice;
    @BindView(R.id.apply_price_container)
    LinearLayout mApplyPriceContainer;
    @BindView(R.id.item_sale_tag)
    ImageView mItemSaleTag;
    @BindView(R.id.item_sale_info)
    TextView mItemSaleInfo;
    @BindView(R.id.item_submit_order)
    TextView mSubmitOrder;
    TravelFillApplyBean mFillApplyBean;

    /**
     * Both beans travel as Serializable extras under "params" and "info"; the confirmation bean
     * may be null, in which case getData asks the presenter for it.
     */
    public static void startActivity(Context mContext, TravelFillApplyBean mFillApplyBean, TravelComfirmInfoBean mComfirmInfoBean) {
        Intent intent = new Intent(mContext, TravelApplyComfirmActivity.class);
        intent.putExtra("params", mFillApplyBean);
        intent.putExtra("info", mComfirmInfoBean);
        mContext.startActivity(intent);
    }

    @Override
    protected TravelApplyComfirmPresenter bindPresenter() {
        return new TravelApplyComfirmPresenter();
    }

    @Override
    protected void getData() {
        // The form screen passes the confirmation it already received, so the sign-up is sent
        // once; without it the screen asks the server itself.
        TravelComfirmInfoBean mComfirmInfoBean = (TravelComfirmInfoBean) getIntent().getSerializableExtra("info");
        if (mComfirmInfoBean != null) {
            showComfirmInfoData(mComfirmInfoBean);
            // initSomeData turns loading on, and this path sends no request, so loading is
            // switched off here.
            setShowLoading(false);
        } else {
            // Relies on mFillApplyBean having been read from the intent in initSomeData.
            mPresenter.getComfirmInfoData(mFillApplyBean);
        }
    }

    @Override
    protected void initSomeData() {
        setShowLoading(true);
        // The form bean is kept for the fetch in getData and for the hand-off to the payment
        // screen.
        mFillApplyBean = (TravelFillApplyBean) getIntent().getSerializableExtra("params");
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_travel_apply_comfirm_layout;
    }

    @Override
    protected String getTitleText() {
        return "确认报名";
    }

    @Override
    public void showComfirmInfoData(TravelComfirmInfoBean mComfirmInfoBean) {
        ImageUtils.displayImage(mItemImg, mComfirmInfoBean.getCover_url());
        mItemTitle.setText(mComfirmInfoBean.getTitle());
        mItemTime.setText(mComfirmInfoBean.getStart_time());
        // Province, city and address are joined with no separator between them.
        mItemPosition.setText(String.format("%s%s%s", mComfirmInfoBean.getDestination_province(), mComfirmInfoBean.getDestination_city(), mComfirmInfoBean.getDestination_address()));

        // Each container is emptied before it is refilled, so a second delivery of data replaces
        // the rows instead of adding to them.
        mApplyPriceContainer.removeAllViews();
        for (int i = 0; i < mComfirmInfoBean.getPrice().size(); i++) {
            TravelEditPriceView mEditPriceView = new TravelEditPriceView(mContext);
            mEditPriceView.setPreviewData(mComfirmInfoBean.getPrice().get(i));
            mApplyPriceContainer.addView(mEditPriceView);
        }

        mApplyInfoContainer.removeAllViews();
        // Each participant row keeps its price id and has editing disabled, so this page shows
        // exactly what was filled in and cannot change it.
        for (int i = 0; i < mComfirmInfoBean.getSignup_info().size(); i++) {
            TravelFillApplyBean.InfoBean mInfoBean = mComfirmInfoBean.getSignup_info().get(i);
            TravelApplyInfoItemView mItemView = new TravelApplyInfoItemView(mContext);
            mItemView.setPriceId(mInfoBean.getPrice_id());
            mItemView.setData(mInfoBean.getName(), mInfoBean.getMobile());
            mItemView.disableEdit();
            mApplyInfoContainer.addView(mItemView);
        }

        // The order counts as free only on an exact string match with "0.00"; an amount given as
        // "0" or "0.0" is treated as paid.
        boolean isFree = mComfirmInfoBean.getPay_amount().equals("0.00");

        // The discount block shows only when a sales object exists, its remark is non-empty, and
        // the order is not free.
        if (mComfirmInfoBean.getSales() != null && !TextUtils.isEmpty(mComfirmInfoBean.getSales().getRemark()) && !isFree) {
            mApplyDiscountsAllLayout.setVisibility(View.VISIBLE);
            // The tag image appears only when getPlus() is exactly 1; any other value hides it.
            if (mComfirmInfoBean.getSales().getPlus() == 1) {
                mItemSaleTag.setVisibility(View.VISIBLE);
            } else {
                mItemSaleTag.setVisibility(View.GONE);
            }
            mItemSaleInfo.setText(mComfirmInfoBean.getSales().getRemark());
        } else {
            mApplyDiscountsAllLayout.setVisibility(View.GONE);
        }
        mItemOrderPrice.setText(String.format("￥%s", mComfirmInfoBean.getPay_amount()));
        // For a free order the button reads "确认报名"; otherwise it keeps the text from the layout.
        if (isFree)
            mSubmitOrder.setText("确认报名");
    }

    @OnClick(R.id.item_submit_order)
    public void onViewClicked() {
        // The payment screen gets the form bean, not the confirmation bean, and finish removes
        // this page, so Back from payment does not return here.
        TravelPayActivity.startActivity(mContext, mFillApplyBean);
        finish();
    }
}

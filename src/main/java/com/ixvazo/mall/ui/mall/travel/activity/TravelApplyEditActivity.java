/*
 * Lets the user fill in a trip sign-up by choosing how many of each ticket type to buy and
 * entering a name and phone for each ticket. initSomeData reads the item id and starts an empty
 * form bean. getData asks the presenter for the trip details, which come back in showEditInfo and
 * build one price row per ticket type, with this activity as each row's +/− listener. Each + adds
 * a participant row tagged with that price id, and each − removes the last row with that id.
 * Submitting gathers the rows into the form bean and asks the presenter for a confirmation.
 * comfirmInfoSuccess then opens the confirmation screen, and a pay-finished event closes this one.
 */
package com.ixvazo.mall.ui.mall.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.TravelComfirmInfoBean;
import com.ixvazo.mall.bean.TravelEditInfoBean;
import com.ixvazo.mall.bean.TravelFillApplyBean;
import com.ixvazo.mall.bean.event.EventTravelPayFinish;
import com.ixvazo.mall.contract.travel.TravelApplyEditContract;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.presenter.travel.TravelApplyEditPresenter;
import com.ixvazo.mall.ui.mall.travel.view.TravelApplyInfoItemView;
import com.ixvazo.mall.ui.mall.travel.view.TravelEditPriceView;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.NumberPickerView;
import com.ixvazo.mall.widget.rclayout.RCImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TravelApplyEditActivity extends MvpBaseActivity<TravelApplyEditPresenter> implements TravelApplyEditContract.View, TravelEditPriceView.OnNumberPickClickListner {
    /**
     * Item id from the intent; it is used for the details request and stored in the form bean.
     */
    String itemId;
    @BindView(R.id.item_img)
    RCImageView mItemImg;
    @BindView(R.id.item_title)
    TextView mItemTitle;
    @BindView(R.id.item_time)
    TextView mItemTime;
    @BindView(R.id.item_position)
    TextView mItemPosition;
    @BindView(R.id.apply_price_container)
    LinearLayout mApplyPriceContainer;
    @BindView(R.id.apply_info_container)
    LinearLayout mApplyInfoContainer;
    @BindView(R.id.apply_info_all_layout)
    View mApplyInfoAllLayout;
    @BindView(R.id.item_man_price)
    TextView mItemManPrice;
    @BindView(R.id.item_man_picker)
    NumberPickerView mItemManPicker;
    @BindView(R.id.item_child_price)
    TextView mItemChildPrice;
    @BindView(R.id.item_child_picker)
    NumberPickerView mItemChildPicker;
    /**
     * The price list from the latest showEditInfo, replaced each time the details arrive.
     */
    List<TravelEditInfoBean.PriceBean> mPriceBeans;
    /**
     * Participant data gathered by isGetAllFillData; it is cleared and rebuilt on every submit
     * attempt.
     */
    private List<TravelFillApplyBean.InfoBean> mInfoBeanList;
    private TravelFillApplyBean mFillApplyBean;

    public static void startActivity(Context mContext, String itemId) {
        Intent intent = new Intent(mContext, TravelApplyEditActivity.class);
        intent.putExtra("id", itemId);
        mContext.startActivity(intent);

    }

    /**
     * Registering on EventBus is what lets onPaySuccessFinish receive the payment-finished event.
     */
    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    protected TravelApplyEditPresenter bindPresenter() {
        return new TravelApplyEditPresenter();
    }

    @Override
    protected void getData() {
        mPresenter.getEditInfo(itemId);
    }

    @Override
    protected void initSomeData() {
        setShowLoading(true);
        itemId = getIntent().getStringExtra("id");
        // The participant section stays hidden until the first row is added.
        mApplyInfoAllLayout.setVisibility(View.GONE);
        mFillApplyBean = new TravelFillApplyBean();
        mFillApplyBean.setItem_id(itemId);
        mFillApplyBean.setSource(1);
        mInfoBeanList = new ArrayList<>();
    }

    @Override
    public void onAddClick(String mPriceId) {
        addApplyInfo(mPriceId);
    }

    @Override
    public void onReduceClick(String mPriceId) {
        removeApplyInfo(mPriceId);
    }

    private void addApplyInfo(String mPriceId) {
        TravelApplyInfoItemView mItemView = new TravelApplyInfoItemView(mContext);
        mItemView.setPriceId(mPriceId);
        mApplyInfoContainer.addView(mItemView);
        // Shows the participant section once it holds a row.
        if (mApplyInfoContainer.getChildCount() >= 1) {
            mApplyInfoAllLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scans from the last child backward, so the most recently added row for that price id is
     * removed, and break limits each click to one row. With rows tagged A, B, A, a − on A removes
     * the third row; with no row tagged A nothing changes. The cast holds because addApplyInfo is
     * the only code shown adding to this container.
     */
    private void removeApplyInfo(String mPriceId) {
        int childs = mApplyInfoContainer.getChildCount();
        if (childs > 0) {
            for (int i = childs - 1; i >= 0; i--) {
                TravelApplyInfoItemView mApplyInfoItemView = (TravelApplyInfoItemView) mApplyInfoContainer.getChildAt(i);
                if (mApplyInfoItemView.getPriceId().equals(mPriceId)) {
                    mApplyInfoContainer.removeView(mApplyInfoItemView);
                    break;
                }
            }
        }
        // Hides the section again when its last row is gone.
        if (mApplyInfoContainer.getChildCount() == 0) {
            mApplyInfoAllLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void showEditInfo(TravelEditInfoBean mEditInfoBean) {
        ImageUtils.displayImage(mItemImg, mEditInfoBean.getCover_url());
        mItemTitle.setText(mEditInfoBean.getTitle());
        mItemTime.setText(mEditInfoBean.getStart_time());
        mItemPosition.setText(String.format("%s%s%s", mEditInfoBean.getDestination_province(), mEditInfoBean.getDestination_city(), mEditInfoBean.getDestination_address()));
        mPriceBeans = mEditInfoBean.getPrice();
        // The price rows are cleared before rebuilding, so a repeated delivery of details does not
        // duplicate them.
        mApplyPriceContainer.removeAllViews();
        for (int i = 0; i < mPriceBeans.size(); i++) {
            TravelEditPriceView mEditPriceView = new TravelEditPriceView(mContext);
            mEditPriceView.setData(mPriceBeans.get(i));
            mEditPriceView.setOnNumberPickClickListner(this);
            mApplyPriceContainer.addView(mEditPriceView);
        }
    }

    @Override
    public void comfirmInfoSuccess(TravelComfirmInfoBean mComfirmInfoBean) {
        // The response goes along to the confirmation screen, so the sign-up is not sent twice.
        TravelApplyComfirmActivity.startActivity(mContext, mFillApplyBean, mComfirmInfoBean);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_travel_apply_edit_layout;
    }

    @Override
    protected String getTitleText() {
        return "填写信息";
    }

    @OnClick({R.id.item_kefu, R.id.item_submit_apply, R.id.apply_info_alert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_kefu:
                // Opens the customer-service entry.
                UserManager.inintkefu(mContext);
                break;
            case R.id.item_submit_apply:
                // The request goes out only when every row yields data; isGetAllFillData already
                // shows a toast when there are no rows.
                if (isGetAllFillData()) {
                    mPresenter.getComfirmInfoData(mFillApplyBean);
                }
                break;
            case R.id.apply_info_alert:
                TravelNeedKnowActivity.startActivity(mContext);
                break;
        }
    }

    @Override
    public void showError(int code, String msg) {
        // After the base handling, the server's message is also shown as a toast.
        super.showError(code, msg);
        ToastUtils.showToast(mContext, msg);
    }

    /**
     * Clears the buffer and reads getData from each participant row in order. A null from any row
     * empties the list and returns false at once, with no toast and no change to the form bean.
     * For example, with three rows where the second returns null, the loop stops after two reads.
     * When all rows return data, the list is set on the form bean and the method returns true.
     * With no rows at all, it shows a toast asking the user to pick a ticket type and returns
     * false.
     */
    public boolean isGetAllFillData() {
        boolean result = false;
        mInfoBeanList.clear();
        if (mApplyInfoContainer.getChildCount() > 0) {
            for (int i = 0; i < mApplyInfoContainer.getChildCount(); i++) {
                TravelApplyInfoItemView mItemView = (TravelApplyInfoItemView) mApplyInfoContainer.getChildAt(i);
                TravelFillApplyBean.InfoBean mInfoBean = mItemView.getData();
                if (mInfoBean == null) {
                    mInfoBeanList.clear();
                    return false;
                }
                mInfoBeanList.add(mInfoBean);
            }
            mFillApplyBean.setInfo(mInfoBeanList);
            result = true;
        } else {
            ToastUtils.showToast(mContext, "请选勾选要购买的票种");
        }
        return result;
    }

    /**
     * Runs on the main thread; when payment finishes, this form closes too, so Back does not
     * return to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessFinish(EventTravelPayFinish mPayFinish) {
        finish();
    }
}

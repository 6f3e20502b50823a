/*
 * One applicant row in a travel sign-up form, with a name field and a phone field, tied to a price
 * id set by the owner. isFillInfoTrue checks the fields in a fixed order and shows a toast for the
 * first problem it finds. getData runs that same check and returns a TravelFillApplyBean.InfoBean
 * only if it passes. disableEdit and setData let the owner show rows that are already filled in as
 * read-only.
 */
package com.ixvazo.mall.ui.mall.travel.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.TravelFillApplyBean;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.MaskEditText;

import utils.RegexUtils;

public class TravelApplyInfoItemView extends LinearLayout {
    @BindView(R.id.item_name)
    EditText mItemName;
    @BindView(R.id.item_phone)
    MaskEditText mItemPhone;
    /**
     * Price id sent with this applicant. It is copied into InfoBean as is, so it stays null if
     * setPriceId was never called.
     */
    String mPriceId;

    public TravelApplyInfoItemView(Context context) {
        super(context);
        initView();
    }

    public TravelApplyInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_apply_info_list_item, this);
        ButterKnife.bind(this, this);
        setOrientation(VERTICAL);
    }


    /**
     * Returns null when the fields are invalid, after the check has shown its toast. A caller that
     * runs isFillInfoTrue first gets a toast only from that first call, because getData's repeat
     * check passes silently.
     */
    public TravelFillApplyBean.InfoBean getData() {
        TravelFillApplyBean.InfoBean infoBean = null;
        if (isFillInfoTrue()) {
            String name = mItemName.getText().toString();
            // The phone is read with getRawText, the same value the check validates, rather than
            // getText.
            String phone = mItemPhone.getRawText();
            infoBean = new TravelFillApplyBean.InfoBean();
            infoBean.setMobile(phone);
            infoBean.setName(name);
            infoBean.setPrice_id(mPriceId);
        }
        return infoBean;
    }

    public void setPriceId(String priceId){
        this.mPriceId = priceId;
    }

    public String getPriceId() {
        return mPriceId;
    }

    public void setData(String name, String phone) {
        mItemName.setText(name);
        mItemPhone.setText(phone);
    }

    public void disableEdit() {
        mItemName.setEnabled(false);
        mItemPhone.setEnabled(false);
    }

    /**
     * Checks name, then empty phone, then phone format, and stops at the first failure. At most
     * one toast is shown per call: "name cannot be empty", "phone cannot be empty" or "phone
     * format is wrong".
     */
    public boolean isFillInfoTrue() {
        boolean isAllIsFill = false;
        String name = mItemName.getText().toString();
        String phone = mItemPhone.getRawText();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(getContext(), "姓名不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getContext(), "手机号不能为空");
        } else if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showToast(getContext(), "手机号格式不正确");
        } else {
            isAllIsFill = true;
        }


        return isAllIsFill;
    }


}

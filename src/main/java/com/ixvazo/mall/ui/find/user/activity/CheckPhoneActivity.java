/*
 * Sets up the screen for confirming the current phone number. It supplies a CheckPhonePresenter,
 * the activity_check_phone layout and the title 验证原手机, and implements the CheckPhoneContract.View
 * callbacks for verification-code and phone-check outcomes.
 */
package com.ixvazo.mall.ui.find.user.activity;

import android.content.Context;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.contract.user.CheckPhoneContract;
import com.ixvazo.mall.presenter.user.CheckPhonePresenter;

/**
 * 更新手机号-验证原手机号
 */
public class CheckPhoneActivity extends MvpBaseActivity<CheckPhonePresenter> implements CheckPhoneContract.View {

    public static void startActviity(Context mContext, String phoneNum) {
    }

    /**
     * Each call builds a new CheckPhonePresenter, and nothing in this class keeps its own
     * reference to it.
     */
    @Override
    protected CheckPhonePresenter bindPresenter() {
        return new CheckPhonePresenter();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initSomeData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_check_phone;
    }

    @Override
    protected String getTitleText() {
        return "验证原手机";
    }

    @Override
    public void getVerificationSuccess() {

    }

    @Override
    public void getVerificationFailed() {

    }

    @Override
    public void checkPhoneSuccess() {

    }
}

/*
 * Sets up the screen for entering a new phone number. It supplies an UpdatePhonePresenter, the
 * activity_update_phone layout and the title 更新手机号, and implements the UpdatekPhoneContract.View
 * callbacks for verification-code results and a completed phone update.
 */
package com.ixvazo.mall.ui.find.user.activity;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.contract.user.UpdatekPhoneContract;
import com.ixvazo.mall.presenter.user.UpdatePhonePresenter;

/**
 * 更新手机号-输入新手机号
 */
public class UpdatePhoneActivity extends MvpBaseActivity<UpdatePhonePresenter> implements UpdatekPhoneContract.View {

    /**
     * Each call builds a new presenter instance.
     */
    @Override
    protected UpdatePhonePresenter bindPresenter() {
        return new UpdatePhonePresenter();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initSomeData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected String getTitleText() {
        return "更新手机号";
    }

    @Override
    public void getVerificationSuccess() {

    }

    @Override
    public void getVerificationFailed() {

    }

    @Override
    public void upDatePhoneSuccess() {

    }
}

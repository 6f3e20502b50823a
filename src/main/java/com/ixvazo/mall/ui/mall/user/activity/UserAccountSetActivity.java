/*
 * Account settings page that shows the user's mobile number and opens web pages for changing the
 * phone number, managing addresses and changing the password. The number is filled once in
 * initViewAndData from UserManager's cached user, after passing through RegexUtils.mobileEncrypt.
 * Each row click launches WebActivity with a URL from WebManager.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.net.WebManager;
import com.ixvazo.mall.ui.mall.web.WebActivity;

import utils.RegexUtils;

/**
 * 用户账户设置页面  包含------手机号修改  地址编辑/管理   密码修改
 */
public class UserAccountSetActivity extends BaseActivity {

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, UserAccountSetActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_account_layout;
    }

    @Override
    protected String getTitleText() {
        return "账户设置";
    }

    @BindView(R.id.user_item_phone_num)
    TextView mUserItemPhoneNum;

    @Override
    protected void initViewAndData() {
        // If the user or the center bean is missing, the number view keeps the text from its
        // layout.
        if (UserManager.getUser() != null && UserManager.getUser().getUserCenterBean() != null){
            mUserItemPhoneNum.setText(RegexUtils.mobileEncrypt(UserManager.getUser().getUserCenterBean().getUserInfo().getMember_mobile()));
        }
    }

    /**
     * Nothing on this page is refreshed after returning from a web page, so the number stays as it
     * was read when the page was created.
     */
    @OnClick({R.id.user_item_phone, R.id.user_item_adress, R.id.user_item_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_item_phone:
                //修改手机号
                WebActivity.startActivity(mContext, WebManager.getH5UserPhoneEdit());
                break;
            case R.id.user_item_adress:
                //地址管理
                WebActivity.startActivity(mContext, WebManager.getH5UserAdress());
                break;
            case R.id.user_item_password:
                //修改密码
                WebActivity.startActivity(mContext, WebManager.getH5UserPassword());
                break;
        }
    }

}

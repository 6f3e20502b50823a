/*
 * Invite page whose only action opens RegisterQrActivity; initViewAndData does nothing because the
 * layout supplies all of the content.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;

/**
 * 邀请注册页面
 */
public class UserInviteActivity extends BaseActivity {

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, UserInviteActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.acivtiy_invite_layout;
    }

    @Override
    protected String getTitleText() {
        return "邀请注册";
    }

    @Override
    protected void initViewAndData() {

    }

    /**
     * This page stays on the back stack, so returning from the register page lands here again.
     */
    @OnClick(R.id.item_go_invite)
    public void onViewClicked() {
        //注册页面
        RegisterQrActivity.startActivity(mContext);
    }
}

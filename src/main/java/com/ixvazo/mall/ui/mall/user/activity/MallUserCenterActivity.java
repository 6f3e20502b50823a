/*
 * Hosts UserCenterFragment in a plain container layout titled as the personal centre, and puts a
 * settings icon on the right of the toolbar. Tapping the icon opens UserSettingActivity from this
 * activity's context.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.ui.mall.user.fragment.UserCenterFragment;

public class MallUserCenterActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_container_layout;
    }

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, MallUserCenterActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "个人中心";
    }

    @Override
    protected void initViewAndData() {
        // replace() keeps a single UserCenterFragment in fragment_container, also after the
        // activity is recreated with its restored fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, UserCenterFragment.newInstance()).commit();
        // The right-hand toolbar icon is the only way into settings from this screen.
        mToobarTitleView.setTitleRightImg(R.drawable.ic_setting2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSettingActivity.startActivity(mContext);
            }
        });
    }

}

/*
 * The screen content is set once in initViewAndData, and it reacts only to taps on the textView11
 * row, which is a RelativeLayout despite the id's name.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.ui.SplashActivity;

/**
 * 关于我们: shows the app version; the contact row opens the customer service chat (after the
 * login check every other kefu entry makes).
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.textView8)
    TextView mAboutVersions;
    @BindView(R.id.textView11)
    RelativeLayout mAboutTell;

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, AboutActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected String getTitleText() {
        return "关于我们";
    }

    @Override
    protected void initViewAndData() {
        // The V is added here, so a version name of 1.2.0 reads 当前版本 V1.2.0. A null name would
        // print as Vnull.
        mAboutVersions.setText(String.format("当前版本 V%s", SplashActivity.getVersionName()));
    }

    @OnClick(R.id.textView11)
    public void onViewClicked() {
        // The chat is opened only when checkIsNotLogin returns false.
        if (!UserManager.checkIsNotLogin(mContext)) {
            UserManager.inintkefu(mContext);
        }
    }
}

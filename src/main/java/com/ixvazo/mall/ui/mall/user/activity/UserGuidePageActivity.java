/*
 * Full-screen onboarding that pages through four guide images. Tapping enter or skip sends the
 * user to MainActivity and closes this page. The banner's guide delegate and onViewClicked both
 * lead to the same exit.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.ui.MainActivity;

/**
 * 用户引导页
 */
public class UserGuidePageActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_user_guide_layout;
    }

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, UserGuidePageActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @BindView(R.id.user_guide_banner)
    BGABanner mUserGuideBanner;

    @Override
    protected void initViewAndData() {
        // Fullscreen is set before the banner is configured, so the guide is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The enter view is registered with the banner, which calls back here when it is tapped.
        mUserGuideBanner.setEnterSkipViewIdAndDelegate(R.id.user_guide_enter, 0, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                MainActivity.startActivity(mContext);
                // Finishing this page means the back key from the main screen does not return to
                // the guide.
                finish();
            }
        });
        // Images are shown in this order: guide_img4 first, then 1, 2 and 3.
        mUserGuideBanner.setData(R.drawable.guide_img4, R.drawable.guide_img1, R.drawable.guide_img2, R.drawable.guide_img3);
    }

    @OnClick({R.id.user_guide_skip, R.id.user_guide_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Enter falls through to skip, so both exit the same way.
            case R.id.user_guide_enter:
            case R.id.user_guide_skip:
                MainActivity.startActivity(mContext);
                finish();
                break;
        }
    }

    @Override
    protected int getStatusBarType() {
        return 2;
    }


}

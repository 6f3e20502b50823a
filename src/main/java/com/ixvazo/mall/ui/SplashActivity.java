/*
 * Shows a splash screen with the app's version while a three-count logo timer runs, and meanwhile
 * asks the presenter for an ad. If the ad image loads, the logo timer is disposed and a five-count
 * ad timer takes over, showing the remaining seconds. One second later the image fades in and
 * becomes clickable when a link was given. Each timer, the skip button and the ad tap end in
 * loadNextPage, which compares the installed version code with the cached one to pick the guide
 * pages or the main screen and then finishes the splash.
 */
package com.ixvazo.mall.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.constraint.Guideline;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.ixvazo.mall.R;
import com.ixvazo.mall.app.App;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.SplashBean;
import com.ixvazo.mall.contract.SplashContract;
import com.ixvazo.mall.presenter.SplashPresenter;
import com.ixvazo.mall.ui.mall.user.activity.UserGuidePageActivity;
import com.ixvazo.mall.ui.mall.web.WebActivity;
import com.ixvazo.mall.util.CachePreferencesUtil;
import com.ixvazo.mall.util.CacheUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends MvpBaseActivity<SplashPresenter> implements SplashContract.View {
    @BindView(R.id.splash_img)
    ImageView mSplashImg;
    @BindView(R.id.splash_mark)
    TextView mSplashMark;
    @BindView(R.id.splash_time)
    TextView mSplashTime;
    @BindView(R.id.splash_version)
    TextView mVersionText;
    @BindView(R.id.splash_layout)
    FrameLayout mFrameLayout;
    @BindView(R.id.splash_img_placeHolder)
    ImageView mSplashImgPlaceHolder;
    @BindView(R.id.guideline12)
    Guideline mGuideline;
    @BindView(R.id.bottom_logo_layout)
    View mBottomLogoLayout;
    /**
     * Ad link from the presenter; while it stays empty no tap handler is put on the image.
     */
    String linkUrl = "";
    /**
     * intervalRange(1, 3, 0, 1 s) emits 1, 2, 3 at 0, 1 and 2 seconds, so the remaining count 3 -
     * time reaches 0 and leaves the splash about two seconds after subscription.
     */
    private final int COUNT_DOWN_TIME = 3;
    /**
     * The ad timer emits 1 to 5 one second apart from subscription, showing 4, 3, 2, 1, 0 and
     * moving on about four seconds after the ad image loaded.
     */
    private final int COUNT_DOWN_AD_TIME = 5;
    /**
     * When true, a changed version code skips the guide pages but still saves the code and clears
     * the cache.
     */
    private boolean isNotShowGuidePage = false;
    Flowable mAdFlowable;
    Disposable mLogoDisPosable;
    Picasso mPicasso;

    @Override
    protected void initSomeData() {
        String versionName = getVersionName();
        mVersionText.setText(versionName);
        // Only assembled here; as a cold Flowable it starts counting when onSuccess subscribes to
        // it.
        mAdFlowable = Flowable.intervalRange(1, COUNT_DOWN_AD_TIME, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
        mLogoDisPosable = Flowable.intervalRange(1, COUNT_DOWN_TIME, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Long>() {
                            @Override
                            public void accept(@NonNull Long time) throws Exception {
                                Long realTime = COUNT_DOWN_TIME - time;
                                if (realTime == 0) {
                                    // Cancelling also drops the pending Picasso callback, so an ad
                                    // arriving after this point cannot start the ad timer on a
                                    // splash that is finishing.
                                    if (mPicasso != null)
                                        mPicasso.cancelRequest(mSplashImg);  //先取消之前的图片加载
                                    loadNextPage();
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A timer error also moves on, so the splash does not stay on
                                // screen.
                                loadNextPage();
                            }
                        });
        addDisposable(mLogoDisPosable);
    }

    @Override
    protected int getStatusBarType() {
        return 2;
    }

    @Override
    protected SplashPresenter bindPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected void getData() {
        // The answer comes back through showSlashImg.
        mPresenter.getSplashImg();
    }

    @Override
    public void showSlashImg(final SplashBean mSplashBean) {
        linkUrl = mSplashBean.getLink_url();
        startLoadImage(mSplashBean.getImage());
    }

    private void startLoadImage(String url) {
        mPicasso = Picasso.with(SplashActivity.this);
        mPicasso.load(url)
                .noFade()
                .into(mSplashImg, new Callback() {
                    @Override
                    public void onSuccess() {
                        // The ad timer replaces the logo timer only when the logo subscription
                        // exists; disposing it first leaves a single timer able to reach
                        // loadNextPage.
                        if (mLogoDisPosable != null) {
                            int previewTime = 1000;
                            mLogoDisPosable.dispose();
                            addDisposable(
                                    mAdFlowable
                                            .subscribe(mAdConsumer,
                                                    new Consumer<Throwable>() {
                                                        @Override
                                                        public void accept(Throwable throwable) throws Exception {
                                                            loadNextPage();
                                                        }
                                                    }));

                            Handler mHander = new Handler();
                            // After previewTime, 1000 ms, the ad image and bottom logo fade in
                            // over 500 ms while the placeholder fades out.
                            mHander.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mSplashImg != null) {
                                        mBottomLogoLayout.setVisibility(View.VISIBLE);
                                        AlphaAnimation alphaAnimation = new AlphaAnimation(0F, 1F);
                                        alphaAnimation.setInterpolator(new AccelerateInterpolator());
                                        alphaAnimation.setDuration(500);
                                        // setFillAfter keeps the end alpha, so the image stays
                                        // visible and the placeholder stays transparent once the
                                        // 500 ms are over.
                                        alphaAnimation.setFillAfter(true);
                                        mSplashImg.startAnimation(alphaAnimation);
                                        mBottomLogoLayout.startAnimation(alphaAnimation);

                                        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1F,0F);
                                        alphaAnimation2.setInterpolator(new AccelerateInterpolator());
                                        alphaAnimation2.setDuration(500);
                                        alphaAnimation2.setFillAfter(true);
                                        mSplashImgPlaceHolder.startAnimation(alphaAnimation2);
                                        // The countdown text is only made visible here, although
                                        // mAdConsumer has been updating it since the timer was
                                        // subscribed a second earlier.
                                        mSplashTime.setVisibility(View.VISIBLE);
                                        mSplashImgPlaceHolder.setVisibility(View.GONE);
                                        // The tap handler is set only for a non-empty link: a tap
                                        // moves on and opens the ad's page on top.
                                        if (!TextUtils.isEmpty(linkUrl)) {
                                            mSplashImg.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // loadNextPage runs first, so the next screen is
                                                    // started before WebActivity and lies under it.
                                                    loadNextPage();
                                                    WebActivity.startActivity(mContext, linkUrl);
                                                }
                                            });
                                        }
                                    }
                                }
                            }, previewTime);


                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * Updates the remaining-seconds text on each ad tick and moves on when the count reaches 0.
     */
    private Consumer mAdConsumer = new Consumer<Long>() {
        @Override
        public void accept(@NonNull Long time) throws Exception {
            Long realTime = COUNT_DOWN_AD_TIME - time;
            if (mSplashImg != null)           //可能为空的情况
                mSplashTime.setText(getString(R.string.splash_time, realTime));
            //时间到了
            if (realTime == 0) {
                loadNextPage();
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_splash_layout;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    /**
     * Taps on splash_mark are bound but do nothing; splash_time skips the rest of the countdown.
     */
    @OnClick({R.id.splash_mark, R.id.splash_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.splash_mark:
                break;
            case R.id.splash_time:
                loadNextPage();
                break;
        }
    }

    /**
     * If the installed code differs from the cached one and the guide is not suppressed, the new
     * code is saved, cached preferences are cleared and the guide pages open; otherwise
     * MainActivity opens, after the same save and clear when the code changed. For example, cached
     * 12 and installed 13 opens the guide, and the next launch, with both at 13, opens the main
     * screen.
     */
    private void loadNextPage() {
        int cacheCode = CacheUtils.getVersionCode();
        int currentCode = getVersionCode();
        if (currentCode != cacheCode && !isNotShowGuidePage) {
            CacheUtils.saveVersionCode(currentCode);
            CachePreferencesUtil.clearData();
             UserGuidePageActivity.startActivity(mContext);
        } else {
            if (currentCode != cacheCode) {
                CacheUtils.saveVersionCode(currentCode);
                CachePreferencesUtil.clearData();  /**第一次进入更新版本  还是要清除之前的缓存*/
            }
            MainActivity.startActivity(mContext);
        }
        // Finishing removes the splash, so going back from the next screen does not return here.
        finish();
    }

    /**
     * 获取 versionCode
     */
    public static int getVersionCode() {
        // Stays 0 if the package lookup fails.
        int VersionCode = 0;
        PackageManager manager = App.getContext().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(App.getContext().getPackageName(), 0);
            VersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return VersionCode;
    }

    /**
     * 获取 versionName
     */
    public static String getVersionName() {
        // Stays empty if the lookup fails, leaving the version label blank.
        String versionName = "";
        PackageManager manager = App.getContext().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(App.getContext().getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}

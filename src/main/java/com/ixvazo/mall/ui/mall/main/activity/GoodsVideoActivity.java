/*
 * Plays a product video whose URL arrives as an intent extra, with an optional cache flag.
 * initViewAndData shows a loading dialog, reads the extras and calls initvideo. initvideo gives
 * MIjkVideoView a controller and a looping, progress-saving player config, caching only when
 * isCache is true, and starts playback. The player listener dismisses the dialog, sizes the view
 * to 250dp wide (by aspect ratio, or as a square on error) and only then shows the video and the
 * back icon. Lifecycle callbacks pause, resume and release the player. Tapping the back icon or
 * the surrounding container finishes the activity.
 */
package com.ixvazo.mall.ui.mall.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.PlayerConfig;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.ui.mall.main.view.MIjkVideoView;
import com.ixvazo.mall.util.AlertDialogUtils;

import utils.ViewUtil;

public class GoodsVideoActivity extends BaseActivity {
    @BindView(R.id.goods_video_back)
    ImageView mGoodsVideoBack;
    @BindView(R.id.goods_video)
    MIjkVideoView mGoodsVideo;
    private String videoUrl;
    private AlertDialog mAlertDialog;
    //是否缓存
    private boolean isCache = true;

    /**
     * Omits the "isCache" extra, so caching stays on.
     */
    public static void startActicity(Context context, String videoUrl) {

        Intent intent = new Intent(context, GoodsVideoActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        context.startActivity(intent);

    }

    public static void startActicity(Context context, String videoUrl, boolean isCache) {

        Intent intent = new Intent(context, GoodsVideoActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("isCache", isCache);
        context.startActivity(intent);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_video;
    }


    @Override
    protected String getTitleText() {
        return null;
    }


    @Override
    protected void initViewAndData() {
        // The dialog is shown before playback starts; the player listener or onDestroy dismisses
        // it.
        mAlertDialog = AlertDialogUtils.showLoding((AppCompatActivity) mContext, "", true);
        videoUrl = getIntent().getStringExtra("videoUrl");
        isCache = getIntent().getBooleanExtra("isCache", true);
        initvideo();

    }

    @Override
    protected int getStatusBarType() {
        return 2;
    }

    private void initvideo() {
        mGoodsVideo.setUrl(videoUrl);
        mGoodsVideo.setTitle("");

        mGoodsVideo.setVideoController(new MVideoController(mContext));
        PlayerConfig playerConfig;
        // The two configs differ only in enableCache.
        if (isCache) {
            playerConfig = new PlayerConfig.Builder()
                    .enableCache()
                    .savingProgress()
                    .disableAudioFocus()
                    .setLooping()
                    .build();
        } else {
            playerConfig = new PlayerConfig.Builder()
                    .savingProgress()
                    .disableAudioFocus()
                    .setLooping()
                    .build();
        }


        mGoodsVideo.setPlayerConfig(playerConfig);
        mGoodsVideo.start();


        mGoodsVideo.setMListener(new MIjkVideoView.MListener() {


            @Override
            public void getVideoSize(int width, int height) {
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }
                // Height keeps the video's aspect ratio at a fixed 250dp width, multiplying before
                // the integer division; for example with 250dp = 750px, a 1280x720 video gives
                // 750*720/1280 = 421px.
                int videoHeight = ViewUtil.dp2Px(mContext, 250) * height / width;
                // A result at least as tall as the screen is clamped to the screen height minus
                // 50dp.
                if (videoHeight >= ViewUtil.getScreenHeight(mContext)) {
                    videoHeight = (int) (ViewUtil.getScreenHeight(mContext) - ViewUtil.dp2Px(mContext, 50));
                }
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewUtil.dp2Px(mContext, 250), videoHeight);
                layoutParams.bottomToBottom = R.id.goods_cons;
                layoutParams.endToEnd = R.id.goods_cons;
                layoutParams.startToStart = R.id.goods_cons;
                layoutParams.topToTop = R.id.goods_cons;
                // The view is constrained on all four sides to goods_cons, and a bias of 0.57 puts
                // it slightly below the vertical center.
                layoutParams.verticalBias = 0.57f;
                mGoodsVideo.setLayoutParams(layoutParams);
                mGoodsVideo.setVisibility(View.VISIBLE);
                mGoodsVideoBack.setVisibility(View.VISIBLE);

            }

            @Override
            public void onError() {
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }
                // On error there is no size to use, so a 250dp square is used with the same
                // constraints.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewUtil.dp2Px(mContext, 250), ViewUtil.dp2Px(mContext, 250));
                layoutParams.bottomToBottom = R.id.goods_cons;
                layoutParams.endToEnd = R.id.goods_cons;
                layoutParams.startToStart = R.id.goods_cons;
                layoutParams.topToTop = R.id.goods_cons;
                layoutParams.verticalBias = 0.57f;
                mGoodsVideo.setLayoutParams(layoutParams);
                mGoodsVideo.setVisibility(View.VISIBLE);
                mGoodsVideoBack.setVisibility(View.VISIBLE);
            }
        });

    }


    @Override
    public void onPause() {
        super.onPause();
        mGoodsVideo.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mGoodsVideo.resume();
    }

    @Override
    protected void onDestroy() {
        // The player is released and the dialog dismissed before super.onDestroy, so no dialog
        // window outlives the activity.
        mGoodsVideo.release();
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On Android 8.0 (API 26) orientation requests are dropped; every other version passes
        // them on.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {//8.0 系统上不设置方向
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the press first; when it returns true, the press is consumed and the
        // activity stays.
        if (!mGoodsVideo.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Tapping either the back icon or the container around the video closes the screen.
     */
    @OnClick({R.id.goods_video_back, R.id.goods_cons})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_video_back:
                finish();
                break;
            case R.id.goods_cons:
                finish();
                break;
            default:
                break;
        }
    }
}

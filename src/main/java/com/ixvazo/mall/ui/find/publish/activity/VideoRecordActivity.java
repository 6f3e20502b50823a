/*
 * Runs a camera screen that records video in segments through a TXUGCRecord instance, takes still
 * snapshots, and sends finished or picked videos to VideoCutterActivity. Record-button callbacks
 * start, pause or resume recording. The recorder reports progress, events and a completion result
 * back to this activity, which updates the progress bar and the time label or opens the cutter.
 * mRecording and mPause hold the recording state that button callbacks, lifecycle methods, audio
 * focus changes and the delete-part button all read and change. mStartPreview keeps the camera
 * from being set up twice, and mBeautyParams caches beauty-panel settings so they are reapplied
 * whenever preview restarts.
 */
package com.ixvazo.mall.ui.find.publish.activity;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.bean.event.EventFinshVideoBean;
import com.ixvazo.mall.ui.find.publish.beautyseting.BeautySettingPannel;
import com.ixvazo.mall.ui.find.publish.view.ComposeRecordBtn;
import com.ixvazo.mall.ui.find.publish.view.PhotoConfirmView;
import com.ixvazo.mall.ui.find.publish.view.RecordProgressView;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.MyPicassoEngine;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.StatusBarUtil;

/**
 * Receives the recorder's progress, event and completion callbacks, beauty-panel changes, and raw
 * touches on the mask view, which it passes to its own gesture handling. All of these callbacks
 * therefore share this activity's fields.
 */
public class VideoRecordActivity extends BaseActivity implements
        TXRecordCommon.ITXVideoRecordListener,
        BeautySettingPannel.IOnBeautyParamsChangeListener,
        View.OnTouchListener, GestureDetector.OnGestureListener {

    private static final String TAG = "TX_UGC";
    @BindView(R.id.back_ll)
    LinearLayout mBackLl;
    @BindView(R.id.btn_torch)
    ImageView mBtnTorch;
    @BindView(R.id.progress_time)
    TextView mProgressTime;
    @BindView(R.id.layout_top)
    FrameLayout mLayoutTop;
    @BindView(R.id.layout_record_mode_selector)
    LinearLayout mLayoutRecordModeSelector;
    @BindView(R.id.btn_switch_camera)
    ImageView mBtnSwitchCamera;
    @BindView(R.id.layout_beauty_container)
    RelativeLayout mLayoutBeautyContainer;
    @BindView(R.id.compose_record_btn)
    ComposeRecordBtn mComposeRecordBtn;
    @BindView(R.id.text_take_photo)
    TextView mTextTakePhoto;
    @BindView(R.id.text_click_shot)
    TextView mTextClickShot;
    @BindView(R.id.text_touch_shot)
    TextView mTextTouchShot;
    @BindView(R.id.photo_confirm)
    PhotoConfirmView mPhotoConfirm;
    @BindView(R.id.record_left_panel)
    LinearLayout mRecordLeftPanel;
    @BindView(R.id.record_right_panel)
    RelativeLayout mRecordRightPanel;
    @BindView(R.id.beauty_pannel)
    BeautySettingPannel mBeautyPannel;
    @BindView(R.id.record_progress_view)
    RecordProgressView mRecordProgressView;
    @BindView(R.id.view_record_mode_instruction)
    View mViewRecordModeInstruction;
    @BindView(R.id.layout_record_btns)
    RelativeLayout mLayoutRecordBtns;
    @BindView(R.id.btn_delete_last_part)
    ImageView mBtnDeleteLastPart;
    @BindView(R.id.tv_next_step)
    TextView mTvNextStep;
    @BindView(R.id.record_video_view)
    TXCloudVideoView mRecordVideoView;
    @BindView(R.id.mask)
    FrameLayout mMask;
    /**
     * Spinner that stopRecord shows while the recorder builds the final video. onRecordComplete
     * dismisses it on both success and failure. It cannot be cancelled, by back or by a touch
     * outside, so the user waits for the result.
     */
    private ProgressDialog mCompleteProgressDialog;

    /**
     * Receives only single-pointer touches from mMask through onTouch. Of its callbacks, only a
     * single tap-up does anything.
     */
    private GestureDetector mGestureDetector;
    /**
     * Opens the screen with no extras. Durations, camera side and focus mode all come from the
     * field defaults below.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, VideoRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Lengths in milliseconds: 3 * 1000 = 3000 ms minimum and 5 * 60 * 1000 = 300000 ms maximum.
     * Both go into the recorder config and the progress view, and the minimum also decides when
     * the next-step button is shown.
     */
    private int mMinDuration = 3 * 1000;
    private int mMaxDuration = 5 * 60 * 1000;
    /**
     * mFront chooses the camera that preview opens and decides whether the torch button is shown.
     * mTouchFocus is passed to the recorder config and also gates tap-to-focus in onSingleTapUp.
     */
    private boolean mFront = true;
    private boolean mTouchFocus = true;

    /**
     * Passed unchanged to the recorder every time startCameraPreview runs its setup.
     */
    private int mHomeOrientation = Configuration.ORIENTATION_PORTRAIT;
    private int mRenderRotation = 0;
    private int mCurrentAspectRatio = 0;

    /**
     * Cache of the current beauty and filter values. onBeautyParamsChange updates it field by
     * field, and startCameraPreview reapplies it so a restarted preview keeps the user's choices.
     */
    private BeautySettingPannel.BeautyParams mBeautyParams = new BeautySettingPannel.BeautyParams();

    /**
     * Set true only after startRecord gets a zero result. Set false again only when deleteLastPart
     * removes the last remaining part.
     */
    private boolean mRecording = false;
    /**
     * True after a pause, a stop request or a completion callback. Cleared by a successful start,
     * by a resume, or when every part has been deleted.
     */
    private boolean mPause = false;
    /**
     * Obtained with TXUGCRecord.getInstance in startCameraPreview, or in startRecord if it is
     * still null, and released and nulled in onDestroy. onConfigurationChanged, toggleTorch,
     * deleteLastPart, back and the start check in stopRecord call it directly, so preview must
     * already have started when they run.
     */
    private TXUGCRecord mTXCameraRecord;
    /**
     * Guards startCameraPreview so its setup runs once per preview. It is cleared wherever the
     * preview is stopped, which lets the next call configure the camera again.
     */
    private boolean mStartPreview = false;

    /**
     * Index of the last chosen filter. It is used to read that filter's mix level from the beauty
     * panel.
     */
    private int mCurrentIndex = 0;
    /**
     * Two-press delete state: the first press of the delete button only highlights the last
     * segment, and the second press removes it.
     */
    private boolean isSelected = false;
    /**
     * Tracks the torch state for toggleTorch. It is reset to off on a camera switch and in onStop.
     */
    private boolean mIsTorchOpen = false;
    private boolean mIsTakingPhoto = false;

    /**
     * Created on the first snapshot taken while the notification volume is above zero, then reused
     * for later shots, and released in onDestroy.
     */
    private MediaPlayer mShootMediaPlayer = null;

    /**
     * Both are created on the first requestAudioFocus. abandonAudioFocus must pass this same
     * listener instance so that the release matches the request.
     */
    private AudioManager mAudioManager;
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusListener;

    /**
     * Request code for the video picker. onActivityResult acts only on this code with RESULT_OK.
     */
    private final int VIDEO_CODE=3;
    /**
     * Shared click handler for the three mode labels; clicking an already selected label does
     * nothing. The photo label opens the picker and leaves xGap at 0, so the animation below then
     * moves nothing. The two shot labels change the selection and slide the selector strip by
     * thirds of its width: going from the photo label to touch shot uses -2/3, so a 300 px wide
     * strip moves 200 px left.
     */
    private View.OnClickListener mRecordModeSelectTextsOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!v.isSelected()) {
                float xGap = 0;
                switch (v.getId()) {
                    case R.id.text_take_photo:
                        // Opens a picker that allows one video and no in-picker camera capture.
                        // The chosen file comes back through onActivityResult under VIDEO_CODE.
                        Matisse.from(mContext)
                                .choose(MimeType.ofVideo(), true)
                                .countable(true)
                                .capture(false)
                                .maxSelectable(1)
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .captureStrategy(new CaptureStrategy(true,"com.ixvazo.mall.FileProvider"))
                                .imageEngine(new MyPicassoEngine())
                                .theme(R.style.Matisse_MyApp)
                                .forResult(VIDEO_CODE);
                        break;
                    case R.id.text_click_shot:
                        //拍照点拍
                        if (mTextTakePhoto.isSelected()) {
                            // The offset depends on which label was selected before: from the
                            // photo label the strip shifts left one third, and from touch shot it
                            // shifts right one third. If click shot was already selected, the code
                            // returned earlier.
                            xGap = -1f / 3;
                        } else if (mTextTouchShot.isSelected()) {
                            xGap = 1f / 3;
                        }

                        mTextTakePhoto.setSelected(false);
                        mTextClickShot.setSelected(true);
                        mTextTouchShot.setSelected(false);
                        mComposeRecordBtn.setRecordMode(ComposeRecordBtn.RECORD_MODE_CLICK);
                        break;
                    case R.id.text_touch_shot:
                        //拍照长按
                        if (mTextTakePhoto.isSelected()) {
                            // From the photo label the strip moves two thirds left, and from click
                            // shot it moves one third left.
                            xGap = -2f / 3;
                        } else if (mTextClickShot.isSelected()) {
                            xGap = -1f / 3;
                        }

                        mTextTakePhoto.setSelected(false);
                        mTextClickShot.setSelected(false);
                        mTextTouchShot.setSelected(true);
                        mComposeRecordBtn.setRecordMode(ComposeRecordBtn.RECORD_MODE_TOUCH);
                        break;
                }

                // The animation starts from the current translation, so repeated switches add up
                // rather than jumping back to zero.
                float x = mLayoutRecordModeSelector.getTranslationX();
                ObjectAnimator animator = ObjectAnimator.ofFloat(mLayoutRecordModeSelector, "translationX", x, x + mLayoutRecordModeSelector.getWidth() * xGap);
                animator.setDuration(400);
                animator.start();
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_record_video;
    }

    @Override
    protected int getStatusBarType() {
        return 2;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    private boolean isSelectAlbum = false;

    /**
     * Runs once to configure the window, the top bar, the completion spinner, the record-button
     * callbacks, the touch and beauty listeners, the mode labels and the initial progress readout.
     * The camera itself is not started here; onStart does that.
     */
    @Override
    protected void initViewAndData() {
        //不锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Pushes the top bar below the status bar by setting its top margin to the status bar
        // height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutTop.getLayoutParams();
        layoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(mContext), 0, 0);
        //初始化合成进度窗
        mCompleteProgressDialog = new ProgressDialog(this);
        mCompleteProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mCompleteProgressDialog.setCancelable(false);
        mCompleteProgressDialog.setCanceledOnTouchOutside(false);


        // Record-button callbacks are the main entry points that drive recording and snapshots.
        mComposeRecordBtn.setOnRecordButtonListener(new ComposeRecordBtn.IRecordButtonListener() {
            @Override
            public void onRecordStart() {
                // Starts a new recording when none is active or no part has been saved yet.
                // Otherwise it resumes, but only from a paused state, so a start while already
                // running does nothing. The short-circuit means the recorder's parts list is only
                // read when mRecording is true.
                if (!mRecording || mTXCameraRecord.getPartsManager().getPartsPathList().size() == 0) {
                    TXCLog.i(TAG, "startRecord");
                    startRecord();
                } else {
                    if (mPause) {
                        TXCLog.i(TAG, "resumeRecord");
                        resumeRecord();
                    }
                }
            }

            @Override
            public void onRecordPause() {
                // Pauses only a running, unpaused recording, so repeated pause callbacks are
                // ignored.
                if (mRecording && !mPause) {
                    TXCLog.i(TAG, "pauseRecord");
                    pauseRecord();
                }
            }

            @Override
            public void onTakePhotoStart() {
                // This flag blocks a second snapshot while one is pending or its result is on
                // screen. Only the confirm view's cancel or a failed snapshot clears it again.
                if (mIsTakingPhoto) {
                    return;
                }
                mIsTakingPhoto = true;
                //播放拍照音频
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                // The click sound plays only when the notification stream volume is non-zero, so a
                // device with that stream muted stays silent during the shot.
                int vol = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);

                if (vol != 0) {
                    // MediaPlayer.create returns null when the file cannot be opened. The player
                    // then stays null and the next snapshot tries to create it again.
                    if (mShootMediaPlayer == null) {
                        mShootMediaPlayer = MediaPlayer.create(mContext, Uri.parse("file:///system/media/audio/ui/camera_click.ogg"));
                    }

                    if (mShootMediaPlayer != null) {
                        mShootMediaPlayer.start();
                    }
                }
                // Both outcomes are posted with runOnUiThread, so views and mIsTakingPhoto are
                // only touched on the UI thread, whatever thread delivers the bitmap.
                mTXCameraRecord.snapshot(new TXRecordCommon.ITXSnapshotListener() {
                    @Override
                    public void onSnapshot(final Bitmap bmp) {
                        // A null bitmap counts as a failed shot: the flag is cleared so another
                        // photo can be taken, and a toast is shown.
                        if(bmp==null){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mIsTakingPhoto = false;
                                    ToastUtils.showToast(mContext,"拍照失败");
                                }
                            });
                        }else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tokePhotoSucess(bmp);
                                }
                            });
                        }

                    }
                });
            }

            @Override
            public void onTakePhotoFinish() {

            }
        });
        // Beauty changes come back to onBeautyParamsChange. Touches on the mask go through onTouch
        // to the gesture detector for tap-to-focus and for closing the panel.
        mBeautyPannel.setBeautyParamsChangeListener(this);
        mMask.setOnTouchListener(this);
        mGestureDetector = new GestureDetector(this, this);

        mTextTakePhoto.setOnClickListener(mRecordModeSelectTextsOnClickListener);
        mTextClickShot.setOnClickListener(mRecordModeSelectTextsOnClickListener);
        mTextTouchShot.setOnClickListener(mRecordModeSelectTextsOnClickListener);
        // Click shot starts as the selected label, and the selector's first animation uses the
        // offsets for leaving click shot.
        mTextClickShot.setSelected(true);

        float duration;
        mRecordProgressView.setMaxDuration(mMaxDuration);
        mRecordProgressView.setMinDuration(mMinDuration);
        // Starts the label at zero. Adding a float to a string prints "0.0" before the unit text.
        duration = 0;
        mProgressTime.setText(duration + getResources().getString(R.string.unit_second));
        // The torch button is shown only for the back camera. The same check is repeated after a
        // camera switch and in onStop.
        if (mFront) {
            mBtnTorch.setVisibility(View.GONE);
            mBtnTorch.setImageResource(R.drawable.ugc_torch_disable);
        } else {
            mBtnTorch.setImageResource(R.drawable.selector_torch_close);
            mBtnTorch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Butter Knife sends clicks on these six views here.
     */
    @OnClick({R.id.back_ll, R.id.tv_next_step, R.id.btn_torch, R.id.btn_delete_last_part, R.id.btn_switch_camera, R.id.layout_beauty_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                // Goes through onBackPressed so the on-screen back button shares the discard
                // confirmation in back().
                onBackPressed();
                break;
            case R.id.btn_delete_last_part:
                // Needs two presses: the first highlights the last segment and the second deletes
                // it.
                deleteLastPart();
                break;
            case R.id.btn_switch_camera:
                // Any switch clears the torch flag, and the button is hidden or reset to its
                // closed icon to match the new side.
                mFront = !mFront;
                mIsTorchOpen = false;
                if (mFront) {
                    mBtnTorch.setVisibility(View.GONE);
                    mBtnTorch.setImageResource(R.drawable.ugc_torch_disable);
                } else {
                    mBtnTorch.setImageResource(R.drawable.selector_torch_close);
                    mBtnTorch.setVisibility(View.VISIBLE);
                }
                // Before preview has started the recorder is null. In that case only mFront
                // changes, and startCameraPreview later opens the chosen side.
                if (mTXCameraRecord != null) {
                    TXCLog.i(TAG, "switchCamera = " + mFront);
                    mTXCameraRecord.switchCamera(mFront);
                }
                break;
            case R.id.btn_torch:
                toggleTorch();
                break;
            case R.id.layout_beauty_container:
                showEffectPannel();
                break;
            case R.id.tv_next_step:
                // Asks the recorder to stop. The finished video arrives later through
                // onRecordComplete.
                stopRecord();
                break;
        }
    }

    /**
     * Shows the snapshot in the confirm view with the beauty container hidden behind it. Confirm
     * just finishes this activity. Cancel restores the container and clears mIsTakingPhoto, which
     * is the only way back to taking photos after a successful shot.
     */
    private void tokePhotoSucess(Bitmap bitmap) {
        mLayoutBeautyContainer.setVisibility(View.INVISIBLE);
        mPhotoConfirm.setData(bitmap, new PhotoConfirmView.ConfirmListener() {

            @Override
            public void confirm() {
                finish();
            }

            @Override
            public void cancel() {
                mLayoutBeautyContainer.setVisibility(View.VISIBLE);
                mIsTakingPhoto = false;
            }
        });
    }

    /**
     * Hides every recording control so the beauty panel has the screen to itself. hideEffectPannel
     * reverses this and is called by a single tap on the mask.
     */
    private void showEffectPannel() {
        mLayoutTop.setVisibility(View.INVISIBLE);
        mLayoutBeautyContainer.setVisibility(View.INVISIBLE);
        mLayoutRecordBtns.setVisibility(View.INVISIBLE);
        mRecordProgressView.setVisibility(View.INVISIBLE);
        mProgressTime.setVisibility(View.INVISIBLE);
        mLayoutRecordModeSelector.setVisibility(View.INVISIBLE);
        mViewRecordModeInstruction.setVisibility(View.INVISIBLE);
        mBeautyPannel.setVisibility(View.VISIBLE);
    }

    private void hideEffectPannel() {
        mLayoutTop.setVisibility(View.VISIBLE);
        mLayoutBeautyContainer.setVisibility(View.VISIBLE);
        mLayoutRecordBtns.setVisibility(View.VISIBLE);
        mRecordProgressView.setVisibility(View.VISIBLE);
        mProgressTime.setVisibility(View.VISIBLE);
        mLayoutRecordModeSelector.setVisibility(View.VISIBLE);
        mViewRecordModeInstruction.setVisibility(View.VISIBLE);
        mBeautyPannel.setVisibility(View.GONE);
    }

    /**
     * Recording layout: the top bar, record button and progress stay visible, while the side
     * panels, beauty entry and mode selector are hidden so they cannot be used mid-segment.
     * startRecord and resumeRecord call this, and showSelect undoes it on a pause or a failed
     * start.
     */
    private void hideSelect() {
        mLayoutTop.setVisibility(View.VISIBLE);
        mLayoutRecordBtns.setVisibility(View.VISIBLE);
        mRecordProgressView.setVisibility(View.VISIBLE);
        mProgressTime.setVisibility(View.VISIBLE);
        mComposeRecordBtn.setVisibility(View.VISIBLE);


        mRecordLeftPanel.setVisibility(View.INVISIBLE);
        mRecordRightPanel.setVisibility(View.INVISIBLE);
        mLayoutBeautyContainer.setVisibility(View.INVISIBLE);
        mLayoutRecordModeSelector.setVisibility(View.INVISIBLE);
        mViewRecordModeInstruction.setVisibility(View.INVISIBLE);
        mBeautyPannel.setVisibility(View.GONE);
    }

    /**
     * Idle layout: brings back the side panels, beauty entry and mode selector. The beauty panel
     * is kept closed.
     */
    private void showSelect() {
        mLayoutTop.setVisibility(View.VISIBLE);
        mLayoutRecordBtns.setVisibility(View.VISIBLE);
        mRecordProgressView.setVisibility(View.VISIBLE);
        mProgressTime.setVisibility(View.VISIBLE);
        mComposeRecordBtn.setVisibility(View.VISIBLE);

        mRecordLeftPanel.setVisibility(View.VISIBLE);
        mRecordRightPanel.setVisibility(View.VISIBLE);
        mLayoutBeautyContainer.setVisibility(View.VISIBLE);
        mLayoutRecordModeSelector.setVisibility(View.VISIBLE);
        mViewRecordModeInstruction.setVisibility(View.VISIBLE);
        mBeautyPannel.setVisibility(View.GONE);
    }

    /**
     * Restarts the preview on a configuration change. The order is: stop the preview, pause any
     * running segment, then clear mStartPreview so startCameraPreview does not skip its setup. The
     * recorder must already exist here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mTXCameraRecord.stopCameraPreview();
        if (mRecording && !mPause) {
            pauseRecord();
        }
        mStartPreview = false;
        startCameraPreview();
    }

    /**
     * Restarts preview whenever the screen comes back into view. The exception is the first return
     * after a picked video went to the cutter, because onStop left preview running for that trip.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!isSelectAlbum) {
            startCameraPreview();
        } else {
            isSelectAlbum = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mComposeRecordBtn.pauseRecord();
        // While a picked video is open in the cutter, preview and mStartPreview are left as they
        // are, so onStart has nothing to restart.
        if (mTXCameraRecord != null && !isSelectAlbum) {
            mTXCameraRecord.stopCameraPreview();
            mStartPreview = false;
        }

        // Leaving the screen closes the running segment so that it becomes a saved part.
        if (mRecording && !mPause) {
            pauseRecord();
        }

        // The torch flag and icon are reset on stop, so the next toggleTorch starts from the off
        // state.
        if (mIsTorchOpen) {
            mIsTorchOpen = false;
            if (mFront) {
                mBtnTorch.setVisibility(View.GONE);
                mBtnTorch.setImageResource(R.drawable.ugc_torch_disable);
            } else {
                mBtnTorch.setImageResource(R.drawable.selector_torch_close);
                mBtnTorch.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop preview, detach the listener so no callbacks reach this finished
        // activity, delete every saved part, then release the recorder and null it. After that,
        // focus and the click player are released.
        super.onDestroy();
        if (mRecordProgressView != null) mRecordProgressView.release();
        if (mTXCameraRecord != null) {
            mTXCameraRecord.stopCameraPreview();
            mTXCameraRecord.setVideoRecordListener(null);
            mTXCameraRecord.getPartsManager().deleteAllParts();
            mTXCameraRecord.release();
            mTXCameraRecord = null;
            mStartPreview = false;
        }

        abandonAudioFocus();
        if (mShootMediaPlayer != null) {
            mShootMediaPlayer.release();
            mShootMediaPlayer = null;
        }
    }

    //启动预览
    private void startCameraPreview() {
        // Setup runs only while mStartPreview is false. onStop, onConfigurationChanged and
        // onDestroy clear it so the next call can configure the camera again.
        if (!mStartPreview) {
            mStartPreview = true;
            //启动预览
            mTXCameraRecord = TXUGCRecord.getInstance(getApplicationContext());

            TXRecordCommon.TXUGCCustomConfig customConfig = new TXRecordCommon.TXUGCCustomConfig();
            customConfig.minDuration = mMinDuration;
            customConfig.maxDuration = mMaxDuration;
            customConfig.isFront = mFront;
            customConfig.touchFocus = mTouchFocus;
            // Bitrate is in Kbps, here 2048 Kbps at 30 fps. The resolution value and needEdit go
            // to the recorder unchanged.
            customConfig.videoResolution = 1;
            customConfig.videoBitrate = 2048; // Kbps
            customConfig.videoFps = 30; // fps
            customConfig.needEdit = true;

            mTXCameraRecord.setMute(false);

            mTXCameraRecord.setHomeOrientation(mHomeOrientation);
            mTXCameraRecord.setRenderRotation(mRenderRotation);
            mTXCameraRecord.startCameraCustomPreview(customConfig, mRecordVideoView);
            mTXCameraRecord.setAspectRatio(mCurrentAspectRatio);
            //设置滤镜和美颜
            mTXCameraRecord.setBeautyDepth(mBeautyParams.mBeautyStyle, mBeautyParams.mBeautyLevel, mBeautyParams.mWhiteLevel, mBeautyParams.mRuddyLevel);
            mTXCameraRecord.setSpecialRatio(mBeautyParams.mFilterMixLevel / 10.f);
            mTXCameraRecord.setFilter(mBeautyParams.mFilterBmp);
        }
    }

    /* ---------------------------------------- 录制事件监听 ----------------------------------- */

    @Override
    public void onRecordEvent(int event, Bundle param) {
        // Event 1 closes the current clip in the progress bar. Events 3 and 4 each show a toast
        // built from their own string. Any other event code is ignored.
        if (event == 1) {
            //暂停录制事件
            mRecordProgressView.clipComplete();
        } else if (event == 3) {
            Toast.makeText(this, getResources().getString(R.string.tc_video_record_activity_on_record_event_evt_camera_cannot_use), Toast.LENGTH_SHORT).show();
        } else if (event == 4) {
            Toast.makeText(this, getResources().getString(R.string.tc_video_record_activity_on_record_event_evt_mic_cannot_use), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRecordProgress(long milliSecond) {
        // The value is milliseconds recorded so far and drives both the time label and the bar.
        // Casting to int is enough here, because the 300000 ms maximum fits easily.
        processProgressTime(milliSecond);
        updateProgressView((int) milliSecond);
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventFinshVideoBean data) {
        finish();
    }

    /**
     * Converts milliseconds to seconds with one decimal: 1234 ms shows "1.2" plus the unit string.
     * Locale.CHINA keeps a dot as the decimal separator. mMinDuration / 1000 is integer division,
     * 3000 / 1000 = 3, so next step appears from 3.0 s onward.
     */
    private void processProgressTime(long milliSecond) {
        float timeSecondFloat = (float) milliSecond / 1000;
        mProgressTime.setText(String.format(Locale.CHINA, "%.1f", timeSecondFloat) + getResources().getString(R.string.unit_second));
        if (timeSecondFloat < mMinDuration / 1000) {
            mTvNextStep.setVisibility(View.GONE);
        } else {
            mTvNextStep.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false once the progress view has the value, and true only when the view is null.
     * onRecordProgress ignores the result.
     */
    private boolean updateProgressView(int milliSecond) {
        boolean returnFlag = true;
        if (mRecordProgressView != null) {
            mRecordProgressView.setProgress(milliSecond);
            returnFlag = false;
        }
        return returnFlag;
    }

    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
        String msg = (result.retCode < 0) ? "onRecordComplete录制失败:" + result.descMsg : "视频录制成功";
        if (result.retCode < 0) {
            Log.i("onRecordComplete录制失败", result.retCode + "");
        }
        TXCLog.i(TAG, "onRecordComplete, " + msg);

        if (result.retCode < 0) {
            if (mCompleteProgressDialog != null && mCompleteProgressDialog.isShowing()) {
                mCompleteProgressDialog.dismiss();
            }
            mPause = true;
            Toast.makeText(VideoRecordActivity.this, getResources().getString(R.string.tc_video_record_activity_on_record_complete_fail_tip) + result.descMsg, Toast.LENGTH_SHORT).show();
        } else {
            pauseRecord();
            mPause = true;
            mComposeRecordBtn.pauseRecord();
            if (mCompleteProgressDialog != null && mCompleteProgressDialog.isShowing()) {
                mCompleteProgressDialog.dismiss();
            }
            VideoCutterActivity.startActivity(mContext, result.videoPath, result.coverPath);
            Log.i(TAG, result.videoPath);
        }
    }

    /* ---------------------------------------- 录制控制 ----------------------------------- */

    private void startRecord() {
        // Hides the selectors first, attaches this activity as the recorder listener, then starts
        // writing to a new timestamped file. The cover path is the same name with ".mp4" swapped
        // for ".jpg", so UGC<time>.mp4 pairs with UGC<time>.jpg.
        hideSelect();

        // The recorder may still be null if preview has not run yet. getInstance supplies one in
        // that case.
        if (mTXCameraRecord == null) {
            mTXCameraRecord = TXUGCRecord.getInstance(getApplicationContext());
        }
        mTXCameraRecord.setVideoRecordListener(VideoRecordActivity.this);

        String customVideoPath = getCustomVideoOutputPath();
        String customCoverPath = customVideoPath.replace(".mp4", ".jpg");
        int result = mTXCameraRecord.startRecord(customVideoPath, customCoverPath);

        switch (result) {
            case -5:
                getResources().getString(R.string.tc_video_record_activity_start_record_start_record_err_licence_verification_failed);
                break;
            case -4:
                getResources().getString(R.string.tc_video_record_activity_start_record_start_record_err_not_init);
                break;
            case -3:
                getResources().getString(R.string.tc_video_record_activity_start_record_start_record_err_api_is_lower_than_18);
                break;
            case -2:
                getResources().getString(R.string.tc_video_record_activity_start_record_start_record_err_video_path_is_empty);
                break;
            case -1:
                getResources().getString(R.string.tc_video_record_activity_start_record_start_record_err_is_in_recording);
                break;
            case 0:
                getResources().getString(R.string.tc_video_record_activity_start_record_start_record_ok);
                break;
        }

        // Any non-zero code undoes the start: the toast appends the raw code, the listener is
        // detached, the recorder is stopped and the selectors come back. mRecording is left
        // unchanged.
        if (result != 0) {
            //录制开始失败
            Toast.makeText(mContext, getResources().getString(R.string.tc_video_record_activity_start_record_record_failed_tip) + result, Toast.LENGTH_SHORT).show();
            mTXCameraRecord.setVideoRecordListener(null);
            mTXCameraRecord.stopRecord();
            showSelect();
        } else {
            // Only a zero result marks recording as active and takes audio focus.
            mRecording = true;
            mPause = false;
            requestAudioFocus();
        }
    }

    private String getCustomVideoOutputPath() {
        return getCustomVideoOutputPath(null);
    }

    /**
     * Builds <external storage>/ssani/video/UGC<time>.mp4 and creates the folder on first use. The
     * yyyyMMdd_HHmmssSSS pattern includes milliseconds, so calls one millisecond apart get
     * different names. A non-empty name is placed between "UGC" and the time.
     */
    private String getCustomVideoOutputPath(String saveName_edt) {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
        String time = sdf.format(new Date(currentTime));
        String outputDir = Environment.getExternalStorageDirectory() + File.separator + "ssani/video";
        String tempOutputPath;
        File firstOutFile = new File(outputDir);
        if (!firstOutFile.exists()) {
            firstOutFile.mkdirs();
        }

        if (TextUtils.isEmpty(saveName_edt)) {
            tempOutputPath = outputDir + File.separator + "UGC" + time + ".mp4";
        } else {
            tempOutputPath = outputDir + File.separator + "UGC" + saveName_edt + time + ".mp4";
        }
        return tempOutputPath;
    }

    /**
     * Creates the manager and one listener on first use, then requests full, lasting focus on the
     * music stream. Exceptions from the listener or from the request are printed and swallowed,
     * never thrown.
     */
    private void requestAudioFocus() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        }
        if (mOnAudioFocusListener == null) {
            mOnAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    try {
                        TXCLog.i(TAG, "requestAudioFocus, onAudioFocusChange focusChange = " + focusChange);
                        // Lasting loss, transient loss and every other change that is not a gain
                        // all end the same way: the current segment is paused and focus is
                        // released.
                        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                            //长时间丢失音频焦点
                            pauseRecord();
                        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                            //暂时丢失音频焦点
                            pauseRecord();
                        } else if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                            pauseRecord();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }

        try {
            mAudioManager.requestAudioFocus(mOnAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the selectors, marks the state paused, pauses the recorder if one exists, and releases
     * focus. It is called from the button, lifecycle methods, focus loss and completion, so the
     * recorder may be null.
     */
    private void pauseRecord() {
        showSelect();
        mPause = true;
        if (mTXCameraRecord != null) {
            int result = mTXCameraRecord.pauseRecord();
            TXLog.i(TAG, "pauseRecord, result = " + result);
        }
        abandonAudioFocus();
    }

    private void abandonAudioFocus() {
        try {
            if (mAudioManager != null && mOnAudioFocusListener != null) {
                mAudioManager.abandonAudioFocus(mOnAudioFocusListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of pauseRecord: hides the selectors, clears the pause flag, resumes the recorder and
     * takes focus again.
     */
    private void resumeRecord() {
        hideSelect();

        mPause = false;
        if (mTXCameraRecord != null) {
            mTXCameraRecord.resumeRecord();
        }
        requestAudioFocus();
    }

    private void stopRecord() {
        // Acts only when recording is active or parts exist. It shows the spinner that
        // onRecordComplete dismisses and releases focus. With neither condition met, the click
        // does nothing.
        if (mRecording || mTXCameraRecord.getPartsManager().getPartsPathList().size() != 0) {
            mCompleteProgressDialog.show();

            if (mTXCameraRecord != null) {
                mTXCameraRecord.stopRecord();
            }
            mPause = true;
            abandonAudioFocus();
        }
    }

    /**
     * Not recording: the screen closes at once. Recording: a running segment is paused first, and
     * a confirmation is shown only if parts exist. The give-up button deletes all parts and then
     * finishes, while the other button only closes the dialog.
     */
    private void back() {
        if (!mRecording) {
            finish();
        } else {
            if (!mPause) {
                pauseRecord();
            }
            if (mTXCameraRecord.getPartsManager().getPartsPathList().size() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                AlertDialog alertDialog = builder.setTitle(getString(R.string.cancel_record)).setCancelable(false)
                        .setMessage(R.string.confirm_cancel_record_content)
                        .setPositiveButton(R.string.give_up, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (mTXCameraRecord != null) {
                                    mTXCameraRecord.getPartsManager().deleteAllParts();
                                }
                                VideoRecordActivity.this.finish();
                            }
                        })
                        .setNegativeButton(getString(R.string.wrong_click), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                alertDialog.show();

            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void onBeautyParamsChange(BeautySettingPannel.BeautyParams params, int keyCode) {
        switch (keyCode) {
            case BeautySettingPannel.BEAUTYPARAM_BEAUTY:
                mBeautyParams.mBeautyLevel = params.mBeautyLevel;
                mBeautyParams.mBeautyStyle = params.mBeautyStyle;
                if (mTXCameraRecord != null) {
                    mTXCameraRecord.setBeautyDepth(mBeautyParams.mBeautyStyle,
                            mBeautyParams.mBeautyLevel,
                            mBeautyParams.mWhiteLevel,
                            mBeautyParams.mRuddyLevel);
                }
                break;
            case BeautySettingPannel.BEAUTYPARAM_WHITE:
                mBeautyParams.mWhiteLevel = params.mWhiteLevel;
                if (mTXCameraRecord != null) {
                    mTXCameraRecord.setBeautyDepth(mBeautyParams.mBeautyStyle,
                            mBeautyParams.mBeautyLevel,
                            mBeautyParams.mWhiteLevel,
                            mBeautyParams.mRuddyLevel);
                }
                break;
            case BeautySettingPannel.BEAUTYPARAM_FILTER:
                mBeautyParams.mFilterBmp = params.mFilterBmp;
                mCurrentIndex = params.filterIndex;
                if (mTXCameraRecord != null) {
                    // For a new filter, the mix ratio comes from the panel's stored progress for
                    // that filter index, not from the cached mFilterMixLevel, and is divided by
                    // 10.
                    mTXCameraRecord.setSpecialRatio(mBeautyPannel.getFilterProgress(mCurrentIndex) / 10.f);
                    mTXCameraRecord.setFilter(params.mFilterBmp);
                }
                break;
            case BeautySettingPannel.BEAUTYPARAM_FILTER_MIX_LEVEL:
                mBeautyParams.mFilterMixLevel = params.mFilterMixLevel;
                if (mTXCameraRecord != null) {
                    mTXCameraRecord.setSpecialRatio(params.mFilterMixLevel / 10.f);
                }
                break;
            case BeautySettingPannel.BEAUTYPARAM_GREEN:
                mBeautyParams.mGreenFile = params.mGreenFile;
                if (mTXCameraRecord != null) {
                    mTXCameraRecord.setGreenScreenFile(params.mGreenFile, true);
                }
                break;
            case BeautySettingPannel.BEAUTYPARAM_RUDDY:
                mBeautyParams.mRuddyLevel = params.mRuddyLevel;
                if (mTXCameraRecord != null) {
                    mTXCameraRecord.setBeautyDepth(mBeautyParams.mBeautyStyle,
                            mBeautyParams.mBeautyLevel,
                            mBeautyParams.mWhiteLevel,
                            mBeautyParams.mRuddyLevel);
                }
                break;
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (mBeautyPannel.getVisibility() == View.VISIBLE) {
            hideEffectPannel();
        }
        if (mTXCameraRecord != null && mTouchFocus) {
            mTXCameraRecord.setFocusPosition(e.getX(), e.getY());
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == mMask) {
            if (event.getPointerCount() == 1) {
                mGestureDetector.onTouchEvent(event);
            }
        }
        return true;
    }

    /**
     * Switches the torch and its icon, then flips the flag. The button is only visible with the
     * back camera, and the recorder must exist.
     */
    private void toggleTorch() {
        if (mIsTorchOpen) {
            mTXCameraRecord.toggleTorch(false);
            mBtnTorch.setImageResource(R.drawable.selector_torch_close);
        } else {
            mTXCameraRecord.toggleTorch(true);
            mBtnTorch.setImageResource(R.drawable.selector_torch_open);
        }
        mIsTorchOpen = !mIsTorchOpen;
    }

    private void deleteLastPart() {
        // Ignored while a segment is running or when there are no parts.
        if (mRecording && !mPause) {
            return;
        }
        if (mTXCameraRecord.getPartsManager().getPartsPathList().size() == 0) {
            return;
        }

        // After the deletion, the label is rebuilt from the remaining duration: 4500 ms left shows
        // "4.5" and keeps next step visible, while 2000 ms hides it. With no parts left, state
        // returns to not recording, so the next press of record starts a fresh recording.
        if (!isSelected) {
            isSelected = true;
            mRecordProgressView.selectLast();
        } else {
            isSelected = false;
            mRecordProgressView.deleteLast();
            mTXCameraRecord.getPartsManager().deleteLastPart();

            long duration = mTXCameraRecord.getPartsManager().getDuration();
            float timeSecondFloat = (float) duration / 1000;
            mProgressTime.setText(String.format(Locale.CHINA, "%.1f", timeSecondFloat) + getResources().getString(R.string.unit_second));
            if (timeSecondFloat < mMinDuration / 1000 || timeSecondFloat == 0) {
                mTvNextStep.setVisibility(View.GONE);
            } else {
                mTvNextStep.setVisibility(View.VISIBLE);
            }
            if (mTXCameraRecord.getPartsManager().getPartsPathList().size() == 0) {
                mRecording = false;
                mPause = false;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a single picked video continues: it opens the cutter with an empty cover path.
        // isSelectAlbum keeps the preview running across that trip.
        if (requestCode == VIDEO_CODE && resultCode == RESULT_OK) {
            List<String> strings = Matisse.obtainPathResult(data);
            if (strings != null && strings.size() == 1) {
                isSelectAlbum = true;
                VideoCutterActivity.startActivity(mContext, strings.get(0),"");
            }
        }
    }
}

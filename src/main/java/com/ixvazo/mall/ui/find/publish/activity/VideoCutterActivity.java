/*
 * Lets the user trim a local video to a time range, preview it in a loop and hand a file and cover
 * image on to VideoPublishActivity. initViewAndData creates a TXVideoEditer for the given path,
 * sets it on the shared TCVideoEditerWrapper singleton, and starts a background thread that reads
 * the file's info; VideoMainHandler brings that result to loadVideoSuccess, which requests
 * thumbnails and starts the preview. Releasing the cut bar stores the range and restarts the
 * preview, and Next either publishes the untouched file with the cover it was given or generates a
 * cut file whose first frame is saved as the cover. Lifecycle callbacks, a phone-state listener
 * and the progress fragment's stop button use mCurrentState and cancelProcessVideo to pause,
 * resume or abandon the work.
 */
package com.ixvazo.mall.ui.find.publish.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.bean.event.EventFinshVideoBean;
import com.ixvazo.mall.ui.find.publish.cuttervideo.Edit;
import com.ixvazo.mall.ui.find.publish.cuttervideo.TCVideoEditView;
import com.ixvazo.mall.ui.find.publish.cuttervideo.TCVideoEditerWrapper;
import com.ixvazo.mall.ui.find.publish.cuttervideo.VideoWorkProgressFragment;
import com.ixvazo.mall.util.BitmapUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import utils.StatusBarUtil;

/**
 * Implements both listener interfaces so the wrapper's preview callbacks and the editor's generate
 * callbacks are delivered to this activity.
 */
public class VideoCutterActivity extends BaseActivity implements TCVideoEditerWrapper.TXVideoPreviewListenerWrapper, TXVideoEditer.TXVideoGenerateListener {
    private static final String TAG = "VideoCutterActivity";
    @BindView(R.id.layout_palyer)
    FrameLayout mLayoutPalyer;
    @BindView(R.id.btn_rotate)
    ImageView mBtnRotate;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.video_edit_view)
    TCVideoEditView mVideoEditView;
    @BindView(R.id.tv_choose_duration)
    TextView mTvChooseDuration;
    TCVideoEditerWrapper         mWrapper;
    @BindView(R.id.video_cutter_rl)
    RelativeLayout mVideoCutterRl;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    private TXVideoEditer         mTXVideoEditer;
    /**
     * Whole seconds of the current selection; set to min(duration, 300) on load and to (end -
     * start) / 1000 after each drag, and Next refuses values below 3.
     */
    private int                   selectTime;
    /**
     * Cover path taken from the intent; used when the untouched video is published, when the
     * generated file's info can't be read, and when saving the new cover fails.
     */
    private String                videoCover;
    private String videoThem;

    private String    mInVideoPath;
    private Thread    mLoadBackgroundThread;
    private VideoMainHandler mVideoMainHandler;

    /**
     * The preview state is only ever PLAY or STOP; lifecycle code restarts playback only from
     * STOP.
     */
    private static final int PLAYER_STATE_PLAY = 1;
    private static final int PLAYER_STATE_STOP = 4;

    /**
     * -1 means the preview has not started yet, so onResume and onPause leave the editor alone
     * until loadVideoSuccess sets PLAY.
     */
    private int  mCurrentState      = -1;
    /**
     * Cut range in milliseconds; starts as 0 to full duration and is replaced on each cut-bar
     * release.
     */
    private long mCutterStartTime;
    private long mCutterEndTime;

    private String                 mVideoOutputPath;
    private ProgressDialog         mLoadingProgressDialog;
    private VideoWorkProgressFragment mWorkProgressFragment;
    /**
     * Set once generation succeeds; after that cancelProcessVideo does nothing, so onPause during
     * the hand-off to publishing does not cancel the finished job.
     */
    private boolean                mGenerateSuccess;

    private int mVideoFrom;
    /**
     * While this stays -1 the generate branch in startProcess runs; a nonzero mCustomBitrate then
     * replaces the 2048 bitrate.
     */
    private int           mVideoResolution = -1;
    private int           mCustomBitrate   = 0;
    /**
     * Grows by 90 per tap and is applied modulo 360, e.g. five taps give 450 and a render rotation
     * of 90.
     */
    private int           mRotation;
    private TXPhoneStateListener mPhoneListener;

    /**
     * Becomes true after any cut-bar release and makes Next generate a new file even when a cover
     * was supplied.
     */
    private boolean isMove = false;
    /**
     * Posts each thumbnail to the UI thread and adds it to the edit view at its index.
     */
    private TXVideoEditer.TXThumbnailListener mThumbnailListener2 = new TXVideoEditer.TXThumbnailListener() {
        @Override
        public void onThumbnail(final int index, long timeMs, final Bitmap bitmap) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mVideoEditView.addBitmap(index, bitmap);
                }
            });
        }
    };

    /**
     * The path extra must be non-empty or the activity shows a toast and finishes; the cover extra
     * may be absent.
     */
    public static void startActivity(Context context, String path, String videoCover) {
        Intent intent = new Intent(context, VideoCutterActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("videoCover", videoCover);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video_cutter;
    }

    @Override
    protected int getStatusBarType() {
        return 2;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 防止屏幕休眠,保持屏幕常亮

        // Pushes the content down by the status bar height so it starts below the status bar.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mVideoCutterRl.getLayoutParams();
        layoutParams1.setMargins(0, StatusBarUtil.getStatusBarHeight(mContext), 0, 0);
        videoCover = getIntent().getStringExtra("videoCover");
        // Resets the shared wrapper before this screen's editor is set on it.
        TCVideoEditerWrapper.getInstance().clear();

        mInVideoPath = getIntent().getStringExtra("path");
        // On an empty path nothing else is initialised, so mTXVideoEditer stays null and the null
        // checks in the lifecycle and release code skip it.
        if (TextUtils.isEmpty(mInVideoPath)) {
            Toast.makeText(this, "发生未知错误,路径不能为空", Toast.LENGTH_SHORT).show();
            finish();
        }else{
            //初始化
            mTXVideoEditer = new TXVideoEditer(this);
            mTXVideoEditer.setVideoPath(mInVideoPath);
            mWrapper = TCVideoEditerWrapper.getInstance();
            mWrapper.setEditer(mTXVideoEditer);

            initPhoneListener();
            // The handler has to exist before the loader thread starts, because the runnable posts
            // its result to it.
            mVideoMainHandler = new VideoMainHandler(this);
            mLoadBackgroundThread = new Thread(new LoadVideoRunnable(this));
            mLoadBackgroundThread.start();

            mVideoEditView.setCutChangeListener(mCutChangeListener);
            // Non-cancelable loading dialog; it is closed by loadVideoSuccess or by the handler's
            // error case.
            mLoadingProgressDialog = new ProgressDialog(this);
            mLoadingProgressDialog.setProgressStyle(0);
            mLoadingProgressDialog.setCancelable(false);
            mLoadingProgressDialog.setCanceledOnTouchOutside(false);
            mLoadingProgressDialog.show();
        }
    }

    @OnClick({R.id.btn_back,  R.id.btn_next,
            R.id.btn_rotate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_rotate:
                mRotation += 90;
                mTXVideoEditer.setRenderRotation(mRotation % 360);
                break;
            case R.id.btn_next:
                // Three outcomes: a selection under 3 s only shows a toast; a moved cut bar or a
                // missing cover runs startProcess; otherwise the original file is published with
                // the supplied cover.
                if (selectTime < 3) {
                    ToastUtils.showToast(mContext, "选择的视频长度必须大于等于3秒哦");
                } else if (isMove) {
                    startProcess();
                } else if (!(TextUtils.isEmpty(videoCover))) {
                    // No generation here: the original path is passed on and the supplied cover
                    // serves as both theme and cover.
                    videoThem = videoCover;
                    relese();
                    VideoPublishActivity.startActivity(mContext, mInVideoPath, videoThem, videoCover);
                    // The same event is posted on every path that hands off to
                    // VideoPublishActivity, right before finish.
                    EventBus.getDefault().post(new EventFinshVideoBean());
                    finish();
                } else {
                    startProcess();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Pauses, stops and releases the editor; it runs on give-up, on each hand-off and again in
     * onDestroy, and any exception is only logged.
     */
    private void relese() {
        try{
            if (mTXVideoEditer!=null){
                mTXVideoEditer.pausePlay();
                mTXVideoEditer.stopPlay();
                mTXVideoEditer.release();
            }
        }catch (Exception e){
            Log.i("sss","释放资源失败");
        }

    }

    private void initWorkLoadingProgress() {
        // The fragment is built once; its stop button cancels generation and, since startProcess
        // set STOP, replays the stored cut range.
        if (mWorkProgressFragment == null) {
            mWorkProgressFragment = VideoWorkProgressFragment.newInstance(getResources().getString(R.string.tc_video_cutter_activity_init_work_loading_progress_video_preprocessing));
            mWorkProgressFragment.setOnClickStopListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelProcessVideo();
                    if (mCurrentState == PLAYER_STATE_STOP) {
                        if (mTXVideoEditer != null) {
                            mTXVideoEditer.startPlayFromTime(mCutterStartTime, mCutterEndTime);
                            mCurrentState = PLAYER_STATE_PLAY;
                        }
                    }
                }
            });

        }
        mWorkProgressFragment.setProgress(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers for preview callbacks while visible, so onPreviewFinishedWrapper can loop the
        // preview, and resumes a preview that onPause stopped.
        TCVideoEditerWrapper.getInstance().addTXVideoPreviewListenerWrapper(this);
        if (mCurrentState == PLAYER_STATE_STOP) {
            if (mTXVideoEditer != null) {
                mTXVideoEditer.startPlayFromTime(mCutterStartTime, mCutterEndTime);
                mCurrentState = PLAYER_STATE_PLAY;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters, stops a running preview and marks it STOP so onResume restarts it; an
        // unfinished generation is cancelled and its progress fragment dismissed.
        TCVideoEditerWrapper.getInstance().removeTXVideoPreviewListenerWrapper(this);
        if (mCurrentState == PLAYER_STATE_PLAY) {
            if (mTXVideoEditer != null) {
                mTXVideoEditer.stopPlay();
                mCurrentState = PLAYER_STATE_STOP;
            }
        }
        cancelProcessVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the phone listener set up in initPhoneListener.
        if (mPhoneListener != null) {
            TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        }
        // Interrupts the loader if it is still alive; because it and the handler hold only weak
        // references, a result arriving after the activity is collected is dropped.
        if (mLoadBackgroundThread != null && !mLoadBackgroundThread.isInterrupted() && mLoadBackgroundThread.isAlive()) {
            mLoadBackgroundThread.interrupt();
            mLoadBackgroundThread = null;
        }
        relese();
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation; giving up releases the editor and finishes, the other button only
        // closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("取消发布").setCancelable(false)
                .setMessage("确认放弃当前编辑的内容?")
                .setPositiveButton(R.string.give_up, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        relese();
                        finish();
                    }
                })
                .setNegativeButton(getString(R.string.wrong_click), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();

    }

    private void loadVideoSuccess(TXVideoEditConstants.TXVideoInfo videoInfo) {
        int generateFrameCount = 0;
        // One thumbnail per 3 s of whole-second duration, at least one: 10500 ms gives 10 s and 3
        // frames, 2000 ms gives 0 and is raised to 1.
        int videoDuration = (int) (videoInfo.duration / 1000);
        generateFrameCount = videoDuration / 3;

        if (generateFrameCount == 0) {
            generateFrameCount = 1;
        }

        mTXVideoEditer.getThumbnail(generateFrameCount, 100, 100, true, mThumbnailListener2);

        // Gives the edit view the file info it needs for the cut bar before the preview starts.
        mVideoEditView.setMediaFileInfo(videoInfo);
        //预览
        TXVideoEditConstants.TXPreviewParam param = new TXVideoEditConstants.TXPreviewParam();
        param.renderMode = 2;
        param.videoView = mLayoutPalyer;
        mTXVideoEditer.initWithPreview(param);
        // The initial cut is the whole file with rotation reset, and the preview starts on it in
        // the PLAY state.
        mCutterStartTime = 0;
        mCutterEndTime = videoInfo.duration;
        mRotation = 0;
        mTXVideoEditer.setRenderRotation(0);
        mTXVideoEditer.startPlayFromTime(0, videoInfo.duration);
        mCurrentState = PLAYER_STATE_PLAY;

        // Caps the shown selection at 300 s: a 420 s video reads 300 s, a 90 s video 90 s.
        selectTime = videoDuration < 300 ? videoDuration : 300;
        mTvChooseDuration.setText(getResources().getString(R.string.tc_video_cutter_activity_load_video_success_already_picked) + String.valueOf(selectTime) + "s");

        // The edit view's count matches the number of thumbnails requested above.
        mVideoEditView.setCount(generateFrameCount);

        mVideoEditView.setVisibility(View.VISIBLE);
        mBtnNext.setVisibility(View.VISIBLE);

        if (mLoadingProgressDialog != null && mLoadingProgressDialog.isShowing())
            mLoadingProgressDialog.dismiss();
    }

    /**
     * Pressing the cut bar stops the preview; releasing it stores the new range, replays it,
     * updates the label and passes the range to the wrapper.
     */
    private Edit.OnCutChangeListener mCutChangeListener = new Edit.OnCutChangeListener() {
        @Override
        public void onCutClick() {
        }

        @Override
        public void onCutChangeKeyDown() {
            TXCLog.i(TAG, "mCutChangeListener, onCutChangeKeyDown, stopPlay()");
            mTXVideoEditer.stopPlay();
        }

        @Override
        public void onCutChangeKeyUp(long startTime, long endTime, int flag) {
            TXCLog.i(TAG, "mCutChangeListener, onCutChangeKeyUp, startPlayFromTime");
            isMove = true;
            mCutterStartTime = startTime;
            mCutterEndTime = endTime;
            mTXVideoEditer.startPlayFromTime(startTime, endTime);
            // Integer division truncates: a range of 2000 to 9500 ms gives 7 s, so a 2.9 s
            // selection still fails the 3 s check.
            selectTime = (int) ((endTime - startTime) / 1000);
            mTvChooseDuration.setText(getResources().getString(R.string.tc_video_cutter_activity_load_video_success_already_picked) + String.valueOf((endTime-startTime) / 1000) + "s");
            mCurrentState = PLAYER_STATE_PLAY;
            TCVideoEditerWrapper.getInstance().setCutterStartTime(mCutterStartTime, mCutterEndTime);
        }
    };

    private void startProcess() {
        // Stops the preview and marks it STOP so cancelling from the progress fragment replays the
        // cut range.
        mTXVideoEditer.stopPlay();
        mCurrentState = PLAYER_STATE_STOP;

        // Each run gets a new timestamped output file.
        mVideoOutputPath = getCustomVideoOutputPath();

        if (mWorkProgressFragment == null) {
            initWorkLoadingProgress();
        }
        mWorkProgressFragment.setProgress(0);
        mWorkProgressFragment.setCancelable(false);

        mWorkProgressFragment.show(getSupportFragmentManager(), "progress_dialog");

        // The cut is taken from the edit view's current segment, and this activity receives
        // progress and completion through the generate listener.
        mTXVideoEditer.setCutFromTime(mVideoEditView.getSegmentFrom(), mVideoEditView.getSegmentTo());
        mTXVideoEditer.setVideoGenerateListener(VideoCutterActivity.this);
        mTXVideoEditer.setVideoBitrate(2048);
        if (mVideoResolution == -1) {
            if (mCustomBitrate != 0)
                mTXVideoEditer.setVideoBitrate(mCustomBitrate);
            mTXVideoEditer.generateVideo(2, mVideoOutputPath);
        }
    }

    /**
     * Runs from onPause, the stop button and incoming or active calls; once generation has
     * succeeded it leaves everything as is.
     */
    private void cancelProcessVideo() {
        if (!mGenerateSuccess) {
            if (mWorkProgressFragment != null) {
                mWorkProgressFragment.dismiss();
            }
            if (mTXVideoEditer != null) {
                mTXVideoEditer.cancel();
            }
        }
    }

    @Override
    public void onPreviewProgressWrapper(int time) {

    }

    /**
     * Replaying the stored range when the preview ends makes it loop over the selected segment.
     */
    @Override
    public void onPreviewFinishedWrapper() {
        TXCLog.i(TAG, "onPreviewFinishedWrapper startPlayFromTime mCutterStartTime:" + mCutterStartTime + ",mCutterEndTime:" + mCutterEndTime);
        mTXVideoEditer.startPlayFromTime(mCutterStartTime, mCutterEndTime);
    }

    @Override
    public void onGenerateProgress(final float progress) {
        Log.i(TAG, "onProcessProgress: progress = " + progress);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Progress arrives as a fraction and is shown as a whole percentage, e.g. 0.374
                // becomes 37.
                mWorkProgressFragment.setProgress((int) (progress * 100));
            }
        });
    }

    @Override
    public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult txGenerateResult) {
        Log.i(TAG, "onProcessComplete");
        // On success the wrapper's file info gets the cut length as its duration, e.g. a 2000 to
        // 9500 ms cut gives 7500.
        if (txGenerateResult.retCode == TXVideoEditConstants.GENERATE_RESULT_OK) {
            mWrapper.getTXVideoInfo().duration = mCutterEndTime - mCutterStartTime;
            mGenerateSuccess = true;
            TXVideoInfoReader txInfoReader = TXVideoInfoReader.getInstance();
            TXVideoEditConstants.TXVideoInfo videoInfo = txInfoReader.getVideoFileInfo(mVideoOutputPath);
            // If the output file's info can't be read, the output is published with an empty theme
            // and the original cover, without a screenshot.
            if (videoInfo == null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mWorkProgressFragment != null) {
                            if (mWorkProgressFragment.isAdded()) {
                                mWorkProgressFragment.dismiss();
                            }
                        }
                        relese();
                        VideoPublishActivity.startActivity(mContext, mVideoOutputPath, "",videoCover);
                        EventBus.getDefault().post(new EventFinshVideoBean());
                        finish();
                    }
                });
            } else {
                // Otherwise the output's info is stored, the old editor released, and a new editor
                // on the output file set on the wrapper so screenShot can read its first frame.
                TCVideoEditerWrapper.getInstance().setTXVideoInfo(videoInfo);
                relese();
                mTXVideoEditer = new TXVideoEditer(mContext);
                mTXVideoEditer.setVideoPath(mVideoOutputPath);
                mWrapper = TCVideoEditerWrapper.getInstance();
                mWrapper.setEditer(mTXVideoEditer);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //裁剪完成开始截图
                        screenShot(mVideoOutputPath, mWrapper.getTXVideoInfo().width, mWrapper.getTXVideoInfo().height);
                    }
                });
            }
        } else {
            // On failure the progress fragment is closed and a toast shown; the state stays STOP,
            // so the preview resumes only on the next onResume.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWorkProgressFragment != null && mWorkProgressFragment.isAdded()) {
                        mWorkProgressFragment.dismiss();
                    }
                    ToastUtils.showToast(mContext, "视频处理失败,请重新选择视频", Toast.LENGTH_LONG);
                }
            });
        }
    }

    /**
     * 生成封面
     */
    private void screenShot(final String path, int width, int height) {
        // Requests one full-size frame; saving it runs on the io scheduler, and the hand-off to
        // publishing runs on the main thread.
        mTXVideoEditer.getThumbnail(1, width, height, true, new TXVideoEditer.TXThumbnailListener() {
            /*
             *
             *获取视频第一帧图片
             *
             * */
            @Override
            public void onThumbnail(int index, long timeMs, final Bitmap bitmap) {
                Disposable mdis = Flowable.create(new FlowableOnSubscribe<String>() {
                    @Override
                    public void subscribe(FlowableEmitter<String> e) throws Exception {
                        // The saved image's path becomes both the theme and the cover passed to
                        // VideoPublishActivity.
                        String s = BitmapUtils.saveImageToGallery(mContext, bitmap);
                        e.onNext(s);
                    }
                }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (mWorkProgressFragment != null) {
                            if (mWorkProgressFragment.isAdded()) {
                                mWorkProgressFragment.dismiss();
                            }
                        }
                        if (mLoadingProgressDialog != null && mLoadingProgressDialog.isShowing()) {
                            mLoadingProgressDialog.dismiss();
                        }
                        relese();
                        VideoPublishActivity.startActivity(mContext, path, s, s);
                        EventBus.getDefault().post(new EventFinshVideoBean());
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // If saving fails the cut video is still published, with an empty theme
                        // and the cover from the intent.
                        if (mWorkProgressFragment != null) {
                            if (mWorkProgressFragment.isAdded()) {
                                mWorkProgressFragment.dismiss();
                            }
                        }
                        if (mLoadingProgressDialog != null && mLoadingProgressDialog.isShowing()) {
                            mLoadingProgressDialog.dismiss();
                        }
                        relese();
                        VideoPublishActivity.startActivity(mContext, path, "", videoCover);
                        EventBus.getDefault().post(new EventFinshVideoBean());
                        finish();
                    }
                });
                // Registers the subscription with the base activity.
                addDisposable(mdis);
            }
        });
    }

    private void initPhoneListener() {
        // Registers only once; the listener holds the activity weakly.
        if (mPhoneListener == null) {
            mPhoneListener = new TXPhoneStateListener(this);
            TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }


    private TXVideoInfoReader.OnSampleProgrocess mOnSampleProcessListener = new TXVideoInfoReader.OnSampleProgrocess() {
        @Override
        public void sampleProcess(int i, Bitmap bmp) {
            mVideoEditView.addBitmap(i, bmp);
        }
    };

    private String getCustomVideoOutputPath() {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
        String time = sdf.format(new Date(currentTime));
        // Files go to a fixed folder under external storage, created if missing, named "UGC_CUT"
        // plus a millisecond timestamp and ".mp4".
        String outputDir = Environment.getExternalStorageDirectory() + File.separator + "ssani/video";
        File outputFolder = new File(outputDir);
        if (!(outputFolder.exists())) {
            outputFolder.mkdirs();
        }
        return outputDir + File.separator + "UGC_CUT" + (time + ".mp4");
    }

    /**
     * Cancels any unfinished generation when a call rings or is answered; hanging up does nothing.
     */
    static class TXPhoneStateListener extends PhoneStateListener {
        WeakReference<VideoCutterActivity> mWefActivity;

        public TXPhoneStateListener(VideoCutterActivity activity) {
            mWefActivity = new WeakReference<VideoCutterActivity>(activity);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            VideoCutterActivity activity = mWefActivity.get();
            if (activity == null) {
                return;
            }
            switch (state) {
                //电话等待接听
                case TelephonyManager.CALL_STATE_RINGING:
                    //电话接听
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // RINGING falls through to OFFHOOK, so both states cancel.
                    activity.cancelProcessVideo();
                    break;
                //电话挂机
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
            }
        }
    }

    /**
     * This runs on the main thread and drops results once the activity has been collected. An
     * error closes the loading dialog and shows a message.
     */
    private static class VideoMainHandler extends Handler {
        /**
         * Weak so a pending message does not keep a finished activity alive.
         */
        private WeakReference<VideoCutterActivity> mWefActivity;
        /**
         * Message codes sent by LoadVideoRunnable.
         */
        static final int LOAD_VIDEO_ERROR = -1;
        static final int LOAD_VIDEO_SUCCESS = 0;

        VideoMainHandler(VideoCutterActivity activity) {
            mWefActivity = new WeakReference<VideoCutterActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VideoCutterActivity activity = mWefActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // The error case closes the loading dialog and shows a toast; the activity stays
                // open without a preview.
                case LOAD_VIDEO_ERROR:
                    if (activity.mLoadingProgressDialog != null && activity.mLoadingProgressDialog.isShowing()) {
                        activity.mLoadingProgressDialog.dismiss();
                    }
                    ToastUtils.showToast(activity, "暂不支持Android 4.3以下的系统");
                    break;
                case LOAD_VIDEO_SUCCESS:
                    // msg.obj is the TXVideoInfo the loader read from the input path.
                    activity.loadVideoSuccess((TXVideoEditConstants.TXVideoInfo) (msg.obj));
                    break;
            }
        }
    }

    /**
     * Reads the input file's info off the main thread and reports the result through
     * VideoMainHandler.
     */
    private static class LoadVideoRunnable implements Runnable {
        private WeakReference<VideoCutterActivity> mWekActivity;

        LoadVideoRunnable(VideoCutterActivity activity) {
            mWekActivity = new WeakReference<VideoCutterActivity>(activity);
        }

        @Override
        public void run() {
            // Returns early if the activity is already gone, so no info is read.
            if (mWekActivity == null || mWekActivity.get() == null) {
                return;
            }
            VideoCutterActivity activity = mWekActivity.get();
            if (activity == null) {
                return;
            }
            TXVideoInfoReader videoInfoInstance = TXVideoInfoReader.getInstance();
            TXVideoEditConstants.TXVideoInfo videoInfo = videoInfoInstance.getVideoFileInfo(activity.mInVideoPath);
            if (videoInfo == null) {
                activity.mVideoMainHandler.sendEmptyMessage(VideoMainHandler.LOAD_VIDEO_ERROR);
            } else {
                // The info is stored in the wrapper before the message is sent, so it is set by
                // the time loadVideoSuccess and onGenerateComplete read it.
                TCVideoEditerWrapper.getInstance().setTXVideoInfo(videoInfo);
                Message message = Message.obtain();
                message.what = VideoMainHandler.LOAD_VIDEO_SUCCESS;
                message.obj = videoInfo;
                activity.mVideoMainHandler.sendMessage(message);
            }
        }
    }
}

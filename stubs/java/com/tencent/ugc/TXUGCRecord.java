// Stand-in for Tencent UGC's TXUGCRecord (short-video camera recorder). No camera or encoder is
// available, so recording is simulated over real time: startRecord/resumeRecord begin a part,
// onRecordProgress reports the recorded length every 100 ms on the main thread, pauseRecord closes
// the part (a small stand-in file in the app's cache dir, event 1 = part finished), and stopRecord
// joins the parts into a stand-in video file at the requested path plus a JPEG cover, reported
// through onRecordComplete. Reaching the config's maxDuration stops the recording by itself.
// snapshot() answers with a generated picture.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

public class TXUGCRecord {

    private static final long PROGRESS_INTERVAL_MS = 100;
    /** onRecordEvent: a part has been finished (recording paused). */
    private static final int EVT_PART_FINISHED = 1;

    private static TXUGCRecord sInstance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TXUGCPartsManager mPartsManager = new TXUGCPartsManager();
    private TXRecordCommon.ITXVideoRecordListener mListener;
    private TXRecordCommon.TXUGCCustomConfig mConfig = new TXRecordCommon.TXUGCCustomConfig();
    private TXCloudVideoView mPreviewView;
    private boolean mPreviewing;
    private boolean mFront = true;
    private boolean mTorch;

    private boolean mSession;
    private String mVideoPath;
    private String mCoverPath;
    /** Start of the part being recorded (uptime ms), or -1 while paused. */
    private long mPartStart = -1;
    private int mPartCounter;

    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            if (mPartStart < 0) {
                return;
            }
            long recorded = mPartsManager.getDuration() + (SystemClock.uptimeMillis() - mPartStart);
            if (mConfig.maxDuration > 0 && recorded >= mConfig.maxDuration) {
                notifyProgress(mConfig.maxDuration);
                finish(2);
                return;
            }
            notifyProgress(recorded);
            mHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    private TXUGCRecord(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TXUGCRecord(context);
        }
        return sInstance;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        mListener = listener;
    }

    public TXUGCPartsManager getPartsManager() {
        return mPartsManager;
    }

    /* ---------------- camera preview ---------------- */

    public int startCameraCustomPreview(TXRecordCommon.TXUGCCustomConfig config, TXCloudVideoView view) {
        if (config != null) {
            mConfig = config;
            mFront = config.isFront;
        }
        mPreviewView = view;
        mPreviewing = true;
        return 0;
    }

    public void stopCameraPreview() {
        mPreviewing = false;
    }

    public boolean switchCamera(boolean isFront) {
        mFront = isFront;
        if (mFront) {
            mTorch = false;
        }
        return true;
    }

    /** The torch exists on the back camera only. */
    public boolean toggleTorch(boolean enable) {
        if (mFront) {
            return false;
        }
        mTorch = enable;
        return true;
    }

    public void setFocusPosition(float x, float y) {
    }

    public void setMute(boolean mute) {
    }

    public void setHomeOrientation(int orientation) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setAspectRatio(int ratio) {
    }

    public void setBeautyDepth(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
    }

    public void setSpecialRatio(float ratio) {
    }

    public void setFilter(Bitmap filter) {
    }

    public void setGreenScreenFile(String path, boolean loop) {
    }

    /** Answers with a generated picture, on the main thread. */
    public void snapshot(final TXRecordCommon.ITXSnapshotListener listener) {
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSnapshot(StubVideoFile.frame(StubVideoFile.DEFAULT_WIDTH / 2, StubVideoFile.DEFAULT_HEIGHT / 2, SystemClock.uptimeMillis()));
            }
        });
    }

    /* ---------------- recording ---------------- */

    /**
     * Starts recording into videoPath (cover into coverPath). Returns 0, -1 when already
     * recording (a part running, or paused with parts kept), -2 when the video path is empty.
     * A paused recording whose parts were all deleted is over: a start begins a new one.
     */
    public int startRecord(String videoPath, String coverPath) {
        if (mSession && (mPartStart >= 0 || !mPartsManager.getPartsPathList().isEmpty())) {
            return -1;
        }
        if (TextUtils.isEmpty(videoPath)) {
            return -2;
        }
        mSession = true;
        mVideoPath = videoPath;
        mCoverPath = coverPath;
        beginPart();
        return 0;
    }

    /** Closes the running part. Returns 0, or -1 when nothing is being recorded. */
    public int pauseRecord() {
        if (!mSession || mPartStart < 0) {
            return -1;
        }
        endPart();
        Bundle param = new Bundle();
        notifyEvent(EVT_PART_FINISHED, param);
        return 0;
    }

    /** Starts a new part. Returns 0, or -1 when there is no paused recording. */
    public int resumeRecord() {
        if (!mSession || mPartStart >= 0) {
            return -1;
        }
        beginPart();
        return 0;
    }

    /** Ends the recording and produces the video from the recorded parts. */
    public int stopRecord() {
        if (!mSession && mPartsManager.getPartsPathList().isEmpty()) {
            return -1;
        }
        if (mPartStart >= 0) {
            endPart();
        }
        if (mVideoPath == null) {
            mSession = false;
            return -1;
        }
        long total = mPartsManager.getDuration();
        finish(total < mConfig.minDuration ? 1 : 0);
        return 0;
    }

    public void release() {
        mHandler.removeCallbacks(mProgress);
        mPartStart = -1;
        mSession = false;
        mPreviewing = false;
        mPreviewView = null;
        mListener = null;
        synchronized (TXUGCRecord.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }

    private void beginPart() {
        mPartStart = SystemClock.uptimeMillis();
        mHandler.removeCallbacks(mProgress);
        mHandler.postDelayed(mProgress, PROGRESS_INTERVAL_MS);
    }

    private void endPart() {
        mHandler.removeCallbacks(mProgress);
        long length = SystemClock.uptimeMillis() - mPartStart;
        mPartStart = -1;
        if (mConfig.maxDuration > 0) {
            length = Math.min(length, Math.max(0, mConfig.maxDuration - mPartsManager.getDuration()));
        }
        File dir = new File(mContext.getCacheDir(), "txugc_parts");
        String partPath = new File(dir, "part_" + System.currentTimeMillis() + "_" + (++mPartCounter) + ".stub").getPath();
        if (StubVideoFile.write(partPath, length, StubVideoFile.DEFAULT_WIDTH, StubVideoFile.DEFAULT_HEIGHT, "part")) {
            mPartsManager.addPart(partPath, length);
        }
        notifyProgress(mPartsManager.getDuration());
    }

    /** Joins the parts into the video file and reports the result (retCode on success). */
    private void finish(int okCode) {
        if (mPartStart >= 0) {
            endPart();
        }
        mSession = false;
        final TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        long total = mPartsManager.getDuration();
        if (mPartsManager.getPartsPathList().isEmpty()) {
            result.retCode = -1;
            result.descMsg = "no recorded parts";
        } else {
            String videoPath = mVideoPath;
            if (!StubVideoFile.write(videoPath, total, StubVideoFile.DEFAULT_WIDTH, StubVideoFile.DEFAULT_HEIGHT,
                    "parts=" + mPartsManager.getPartsPathList().size())) {
                // The requested place cannot be written: the video goes to the cache dir instead.
                videoPath = new File(mContext.getCacheDir(), new File(mVideoPath).getName()).getPath();
                StubVideoFile.write(videoPath, total, StubVideoFile.DEFAULT_WIDTH, StubVideoFile.DEFAULT_HEIGHT,
                        "parts=" + mPartsManager.getPartsPathList().size());
            }
            String coverPath = TextUtils.isEmpty(mCoverPath) ? videoPath.replace(".mp4", ".jpg") : mCoverPath;
            if (!StubVideoFile.writeJpeg(coverPath, StubVideoFile.frame(StubVideoFile.DEFAULT_WIDTH / 2, StubVideoFile.DEFAULT_HEIGHT / 2, 0))) {
                coverPath = new File(mContext.getCacheDir(), new File(coverPath).getName()).getPath();
                StubVideoFile.writeJpeg(coverPath, StubVideoFile.frame(StubVideoFile.DEFAULT_WIDTH / 2, StubVideoFile.DEFAULT_HEIGHT / 2, 0));
            }
            result.retCode = okCode;
            result.descMsg = "";
            result.videoPath = videoPath;
            result.coverPath = coverPath;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                TXRecordCommon.ITXVideoRecordListener listener = mListener;
                if (listener != null) {
                    listener.onRecordComplete(result);
                }
            }
        });
    }

    private void notifyProgress(long recorded) {
        TXRecordCommon.ITXVideoRecordListener listener = mListener;
        if (listener != null) {
            listener.onRecordProgress(recorded);
        }
    }

    private void notifyEvent(int event, Bundle param) {
        TXRecordCommon.ITXVideoRecordListener listener = mListener;
        if (listener != null) {
            listener.onRecordEvent(event, param);
        }
    }
}

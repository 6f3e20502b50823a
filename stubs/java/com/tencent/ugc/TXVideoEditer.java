// Stand-in for Tencent UGC's TXVideoEditer (video editor/encoder). No decoder or encoder is
// available: the preview "plays" the chosen range with progress ticks to its preview listener,
// thumbnails are generated pictures, and generateVideo writes a stand-in video of the cut length
// (see StubVideoFile) to the output path, reporting progress steps and the result to the generate
// listener. All callbacks come on the main thread.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;

public class TXVideoEditer {

    private static final long PREVIEW_TICK_MS = 200;
    private static final long GENERATE_STEP_MS = 100;
    private static final int GENERATE_STEPS = 10;

    public interface TXThumbnailListener {
        void onThumbnail(int index, long timeMs, Bitmap bitmap);
    }

    public interface TXVideoGenerateListener {
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    public interface TXVideoPreviewListener {
        void onPreviewProgress(int timeMs);

        void onPreviewFinished();
    }

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mVideoPath;
    private TXVideoEditConstants.TXVideoInfo mInfo;
    private TXVideoEditConstants.TXPreviewParam mPreviewParam;
    private TXVideoPreviewListener mPreviewListener;
    private TXVideoGenerateListener mGenerateListener;
    private long mCutFrom;
    private long mCutTo;
    private int mBitrate;

    private long mPlayPos;
    private long mPlayEnd;
    private boolean mPlaying;
    private boolean mGenerating;

    private final Runnable mPreviewTick = new Runnable() {
        @Override
        public void run() {
            if (!mPlaying) {
                return;
            }
            mPlayPos = Math.min(mPlayPos + PREVIEW_TICK_MS, mPlayEnd);
            TXVideoPreviewListener listener = mPreviewListener;
            if (listener != null) {
                listener.onPreviewProgress((int) mPlayPos);
            }
            if (mPlayPos >= mPlayEnd) {
                mPlaying = false;
                if (listener != null) {
                    listener.onPreviewFinished();
                }
            } else {
                mHandler.postDelayed(this, PREVIEW_TICK_MS);
            }
        }
    };

    public TXVideoEditer(Context context) {
        mContext = context;
    }

    /** Returns 0, or -1 when the file cannot be read as a video. */
    public int setVideoPath(String path) {
        mVideoPath = path;
        mInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(path);
        if (mInfo == null) {
            return -1;
        }
        mCutFrom = 0;
        mCutTo = mInfo.duration;
        return 0;
    }

    public void setTXVideoPreviewListener(TXVideoPreviewListener listener) {
        mPreviewListener = listener;
    }

    /**
     * This stub only keeps the parameter and never draws anything into its videoView, unlike the
     * SDK, which renders the preview into that view.
     */
    public void initWithPreview(TXVideoEditConstants.TXPreviewParam param) {
        mPreviewParam = param;
    }

    /**
     * The rotation is ignored in this stub because nothing is rendered, unlike the SDK, which
     * rotates the preview picture.
     */
    public void setRenderRotation(int rotation) {
    }

    public void startPlayFromTime(long startTime, long endTime) {
        mHandler.removeCallbacks(mPreviewTick);
        mPlayPos = Math.max(0, startTime);
        mPlayEnd = Math.max(mPlayPos, endTime);
        mPlaying = true;
        mHandler.postDelayed(mPreviewTick, PREVIEW_TICK_MS);
    }

    public void pausePlay() {
        mPlaying = false;
        mHandler.removeCallbacks(mPreviewTick);
    }

    public void stopPlay() {
        mPlaying = false;
        mHandler.removeCallbacks(mPreviewTick);
    }

    /** Makes count pictures spread over the video, width x height (the video's size when 0). */
    public void getThumbnail(final int count, final int width, final int height, boolean fast,
                             final TXThumbnailListener listener) {
        if (listener == null || count <= 0) {
            return;
        }
        final long duration = mInfo != null ? mInfo.duration : 0;
        final int w = width > 0 ? width : (mInfo != null ? mInfo.width : 0);
        final int h = height > 0 ? height : (mInfo != null ? mInfo.height : 0);
        for (int i = 0; i < count; i++) {
            final int index = i;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    long timeMs = duration * index / count;
                    listener.onThumbnail(index, timeMs, StubVideoFile.frame(w, h, timeMs));
                }
            });
        }
    }

    public void setCutFromTime(long startTime, long endTime) {
        mCutFrom = startTime;
        mCutTo = endTime;
    }

    public void setVideoBitrate(int bitrate) {
        // The bitrate is stored but never read when generating in this stub, unlike the SDK, which
        // encodes the output at it.
        mBitrate = bitrate;
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        mGenerateListener = listener;
    }

    /** Cuts [from, to] of the video into outputPath, reporting progress and then the result. */
    public void generateVideo(int resolution, final String outputPath) {
        // The resolution argument is ignored here: the written file takes the source's width and
        // height, while the SDK encodes at the chosen resolution.
        mHandler.removeCallbacks(mGenerateStep);
        mGenerating = true;
        mStep = 0;
        mOutputPath = outputPath;
        mHandler.postDelayed(mGenerateStep, GENERATE_STEP_MS);
    }

    /** Stops a running generation; no result is reported for it. */
    public void cancel() {
        mGenerating = false;
        mHandler.removeCallbacks(mGenerateStep);
    }

    public void release() {
        stopPlay();
        cancel();
        mPreviewListener = null;
        mGenerateListener = null;
        mPreviewParam = null;
    }

    private int mStep;
    private String mOutputPath;

    private final Runnable mGenerateStep = new Runnable() {
        @Override
        public void run() {
            if (!mGenerating) {
                return;
            }
            mStep++;
            TXVideoGenerateListener listener = mGenerateListener;
            if (mStep < GENERATE_STEPS) {
                if (listener != null) {
                    listener.onGenerateProgress(mStep / (float) GENERATE_STEPS);
                }
                mHandler.postDelayed(this, GENERATE_STEP_MS);
                return;
            }
            mGenerating = false;
            TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
            if (mInfo == null) {
                result.retCode = TXVideoEditConstants.GENERATE_RESULT_FAILED;
                result.descMsg = "source video cannot be read: " + mVideoPath;
            } else if (TextUtils.isEmpty(mOutputPath)) {
                result.retCode = TXVideoEditConstants.GENERATE_RESULT_FAILED;
                result.descMsg = "no output path";
            } else {
                long from = Math.max(0, Math.min(mCutFrom, mInfo.duration));
                long to = Math.max(from, Math.min(mCutTo, mInfo.duration));
                boolean written = StubVideoFile.write(mOutputPath, to - from, mInfo.width, mInfo.height,
                        "source=" + new File(mVideoPath).getName() + " from=" + from + " to=" + to);
                result.retCode = written ? TXVideoEditConstants.GENERATE_RESULT_OK : TXVideoEditConstants.GENERATE_RESULT_FAILED;
                result.descMsg = written ? "" : "cannot write " + mOutputPath;
            }
            if (listener != null) {
                if (result.retCode == TXVideoEditConstants.GENERATE_RESULT_OK) {
                    listener.onGenerateProgress(1f);
                }
                listener.onGenerateComplete(result);
            }
        }
    };
}

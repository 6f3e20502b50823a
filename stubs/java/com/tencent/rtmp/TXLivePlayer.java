// Stand-in for Tencent LiteAV's TXLivePlayer (live stream renderer). No stream host or decoder is
// available, so playing a URL is simulated: startPlay reports, on the main thread,
// PLAY_EVT_PLAY_LOADING, then PLAY_EVT_PLAY_BEGIN, then PLAY_EVT_PLAY_PROGRESS once a second.
// The stream ends (PLAY_EVT_PLAY_END) after the number of seconds in the system property
// stub.liveplayer.duration; unset or 0 means a live stream that runs until stopped.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    private static final long BEGIN_DELAY_MS = 300;
    private static final long PROGRESS_INTERVAL_MS = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private TXCloudVideoView mView;
    private TXLivePlayConfig mConfig;
    private ITXLivePlayListener mListener;
    private int mRenderMode;

    private String mUrl;
    private boolean mPlaying;
    private boolean mBegun;
    private int mPlayedSeconds;
    private int mDurationSeconds;

    private final Runnable mBegin = new Runnable() {
        @Override
        public void run() {
            mBegun = true;
            report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            mHandler.postDelayed(mTick, PROGRESS_INTERVAL_MS);
        }
    };

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mPlaying) {
                return;
            }
            mPlayedSeconds++;
            Bundle progress = new Bundle();
            progress.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, mPlayedSeconds);
            progress.putInt(TXLiveConstants.EVT_PLAY_DURATION, mDurationSeconds);
            report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress);
            if (mDurationSeconds > 0 && mPlayedSeconds >= mDurationSeconds) {
                mPlaying = false;
                report(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
            } else if (mPlaying) {
                mHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public TXLivePlayer(Context context) {
        mContext = context;
    }

    public void setPlayerView(TXCloudVideoView view) {
        mView = view;
    }

    public void setRenderMode(int mode) {
        mRenderMode = mode;
    }

    public void setConfig(TXLivePlayConfig config) {
        mConfig = config;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mListener = listener;
    }

    /** Starts playing url; returns 0, or -1 for an empty URL (then nothing is reported). */
    public int startPlay(String url, int playType) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        mHandler.removeCallbacksAndMessages(null);
        mUrl = url;
        mPlaying = true;
        mBegun = false;
        mPlayedSeconds = 0;
        mDurationSeconds = Integer.getInteger("stub.liveplayer.duration", 0);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                report(TXLiveConstants.PLAY_EVT_PLAY_LOADING, new Bundle());
            }
        });
        mHandler.postDelayed(mBegin, BEGIN_DELAY_MS);
        return 0;
    }

    public void pause() {
        if (mPlaying) {
            mPlaying = false;
            mHandler.removeCallbacks(mTick);
        }
    }

    public void resume() {
        if (mUrl != null && !mPlaying) {
            mPlaying = true;
            if (mBegun) {
                mHandler.postDelayed(mTick, PROGRESS_INTERVAL_MS);
            }
        }
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** Stops playing; with clearLastFrame the view is cleared too. Returns 0. */
    public int stopPlay(boolean clearLastFrame) {
        mHandler.removeCallbacksAndMessages(null);
        mPlaying = false;
        mBegun = false;
        mUrl = null;
        if (clearLastFrame && mView != null) {
            mView.removeAllViews();
        }
        return 0;
    }

    private void report(int event, Bundle param) {
        ITXLivePlayListener listener = mListener;
        if (listener != null) {
            listener.onPlayEvent(event, param);
        }
    }
}

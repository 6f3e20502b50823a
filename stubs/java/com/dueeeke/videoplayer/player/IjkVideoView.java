// Small replacement of the dueeeke videoplayer (IjkVideoView), written for this project.
// Stand-in playback: no decoder runs here, so nothing is drawn (the view stays black). The player
// walks through the real states (preparing, prepared, playing, paused, completed, error) on a
// clock: a video "lasts" stub.videoplayer.duration ms (default 15000) and reports the size
// stub.videoplayer.size ("WIDTHxHEIGHT", default 720x1280); an empty url is an error.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * A video view: {@link #setUrl}, an optional controller overlay and config, then
 * {@link #start()}, {@link #pause()}, {@link #resume()} and {@link #release()}. Every state change
 * goes to the controller.
 */
public class IjkVideoView extends FrameLayout implements MediaPlayerControl {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    /**
     * The stub never enters the buffering states. The library reports them while a network stream
     * stalls and refills.
     */
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    /** Where each url was left, for players with savingProgress. */
    private static final Map<String, Long> sSavedProgress = new HashMap<>();
    /** The player of the manager (addToPlayerManager) that played last. */
    private static WeakReference<IjkVideoView> sManagedPlayer;

    protected String mUrl;
    protected String mTitle;
    protected BaseVideoController mVideoController;
    protected PlayerConfig mPlayerConfig = new PlayerConfig.Builder().build();
    protected int mCurrentPlayState = STATE_IDLE;

    private long mDuration;
    private long mPositionAtStart;
    private long mStartedAt;
    private AudioManager.OnAudioFocusChangeListener mFocusListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Prepared follows a single posted main-thread task with no media opened. The library instead
     * waits for its decoder to report that preparation has finished.
     */
    private final Runnable mPrepared = new Runnable() {
        @Override
        public void run() {
            if (mCurrentPlayState != STATE_PREPARING) {
                return;
            }
            setPlayState(STATE_PREPARED);
            int[] size = videoSize();
            onVideoSizeChanged(size[0], size[1]);
            if (mCurrentPlayState == STATE_PREPARED) {
                play();
            }
        }
    };

    /**
     * Completion here is a timer set for the remaining duration, not an end-of-stream event from a
     * decoder. Looping simply restarts that timer from zero.
     */
    private final Runnable mCompletion = new Runnable() {
        @Override
        public void run() {
            if (mCurrentPlayState != STATE_PLAYING) {
                return;
            }
            if (mPlayerConfig.isLooping) {
                mPositionAtStart = 0;
                mStartedAt = SystemClock.uptimeMillis();
                mHandler.postDelayed(mCompletion, mDuration);
            } else {
                mPositionAtStart = mDuration;
                if (mUrl != null) {
                    sSavedProgress.remove(mUrl);
                }
                setPlayState(STATE_PLAYBACK_COMPLETED);
            }
        }
    };

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    // ------------------------------------------------------------------ setup

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setPlayerConfig(PlayerConfig config) {
        mPlayerConfig = config != null ? config : new PlayerConfig.Builder().build();
    }

    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    // ------------------------------------------------------------------ playing

    @Override
    public void start() {
        if (mCurrentPlayState == STATE_PAUSED || mCurrentPlayState == STATE_PLAYBACK_COMPLETED) {
            if (mCurrentPlayState == STATE_PLAYBACK_COMPLETED) {
                mPositionAtStart = 0;
            }
            play();
            return;
        }
        if (mCurrentPlayState != STATE_IDLE && mCurrentPlayState != STATE_ERROR) {
            return;
        }
        if (checkNetwork()) {
            return;
        }
        if (mUrl == null || mUrl.trim().isEmpty()) {
            setPlayState(STATE_ERROR);
            return;
        }
        if (mPlayerConfig.addToPlayerManager) {
            IjkVideoView previous = sManagedPlayer == null ? null : sManagedPlayer.get();
            if (previous != null && previous != this) {
                previous.release();
            }
            sManagedPlayer = new WeakReference<>(this);
        }
        requestAudioFocus();
        mDuration = durationSetting();
        Long saved = mPlayerConfig.savingProgress ? sSavedProgress.get(mUrl) : null;
        mPositionAtStart = saved != null && saved < mDuration ? saved : 0;
        setPlayState(STATE_PREPARING);
        mHandler.post(mPrepared);
    }

    private void play() {
        mStartedAt = SystemClock.uptimeMillis();
        setPlayState(STATE_PLAYING);
        mHandler.removeCallbacks(mCompletion);
        mHandler.postDelayed(mCompletion, Math.max(0, mDuration - mPositionAtStart));
    }

    @Override
    public void pause() {
        if (mCurrentPlayState != STATE_PLAYING) {
            return;
        }
        mPositionAtStart = getCurrentPosition();
        mHandler.removeCallbacks(mCompletion);
        setPlayState(STATE_PAUSED);
    }

    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED) {
            play();
        }
    }

    /**
     * Only the timers, audio focus and saved progress are dealt with here, because there is no
     * media player or render surface to free, unlike in the library.
     */
    public void release() {
        if (mPlayerConfig.savingProgress && mUrl != null && mCurrentPlayState != STATE_PLAYBACK_COMPLETED
                && mCurrentPlayState != STATE_IDLE && mCurrentPlayState != STATE_ERROR) {
            sSavedProgress.put(mUrl, getCurrentPosition());
        }
        mHandler.removeCallbacks(mPrepared);
        mHandler.removeCallbacks(mCompletion);
        abandonAudioFocus();
        mPositionAtStart = 0;
        if (sManagedPlayer != null && sManagedPlayer.get() == this) {
            sManagedPlayer = null;
        }
        setPlayState(STATE_IDLE);
    }

    @Override
    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING;
    }

    @Override
    public long getCurrentPosition() {
        // Position is worked out from the uptime clock rather than asked of a decoder. For
        // example, resuming at 4000 ms and playing for 2500 ms gives 6500, capped at the duration.
        if (mCurrentPlayState == STATE_PLAYING) {
            return Math.min(mDuration, mPositionAtStart + SystemClock.uptimeMillis() - mStartedAt);
        }
        return mPositionAtStart;
    }

    /** No full-screen mode here, so there is nothing to leave: the caller handles back itself. */
    public boolean onBackPressed() {
        return false;
    }

    // ------------------------------------------------------------------ hooks for subclasses

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
    }

    /** The player learnt the video's size; there is no surface here to fit to it. */
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
    }

    /**
     * Whether to hold playback back because of the network (a mobile-data warning). This
     * replacement has no such prompt, so it never holds back.
     */
    protected boolean checkNetwork() {
        return false;
    }

    // ------------------------------------------------------------------ helpers

    private void requestAudioFocus() {
        if (mPlayerConfig.disableAudioFocus || mFocusListener != null) {
            return;
        }
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        mFocusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                // Only focus loss is handled. This stub never resumes when focus comes back and
                // never lowers the volume on a duckable loss, unlike the library's audio focus
                // helper.
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    pause();
                }
            }
        };
        audioManager.requestAudioFocus(mFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    private void abandonAudioFocus() {
        if (mFocusListener == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.abandonAudioFocus(mFocusListener);
        }
        mFocusListener = null;
    }

    private static long durationSetting() {
        try {
            return Math.max(1, Long.parseLong(System.getProperty("stub.videoplayer.duration", "15000").trim()));
        } catch (NumberFormatException e) {
            return 15000;
        }
    }

    private static int[] videoSize() {
        String value = System.getProperty("stub.videoplayer.size", "720x1280").trim();
        try {
            String[] parts = value.toLowerCase().split("x");
            return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
        } catch (RuntimeException e) {
            return new int[]{720, 1280};
        }
    }
}

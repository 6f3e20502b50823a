/*
 * Drives the overlay on top of a video player. Play-state changes arriving in setPlayState switch
 * the cover, the play icon and the spinner, and start or stop a progress task that reposts itself.
 * Touches pass through a GestureDetector that turns single taps into pause or resume and double
 * taps into a listener call. Three optional listeners set by the host receive the overlay toggle,
 * the position in milliseconds and double taps. The progress task keeps running only while the
 * cached state is playing.
 */
package com.ixvazo.mall.ui.find.main.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.ixvazo.mall.R;

/**
 * Full-screen controller of a works video page: the cover (thumb) until the video plays, a play
 * icon while paused, a loading spinner while preparing/buffering. A single tap pauses/resumes and
 * tells the page to hide/show its info overlay; a double tap is handed to the page (like). While
 * playing, the play position (ms) is reported about every 500 ms.
 */
public class FindDetailVideoController extends BaseVideoController {

    // play states of the player (same values as the player's STATE_* constants)
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;
    private static final int STATE_BUFFERING = 6;
    private static final int STATE_BUFFERED = 7;

    private ImageView mThumb;
    private ImageView mPlayButton;
    private ProgressBar mLoading;
    private GestureDetector mGestureDetector;
    /**
     * This is a copy of the last state passed to setPlayState. The progress task reads it to
     * decide whether to keep reposting.
     */
    private int mPlayState = STATE_IDLE;
    /**
     * Starts true and flips on every single tap once a player is attached, whether that tap paused
     * or resumed.
     */
    private boolean mContentShown = true;

    private OnControllerShowHideListener mOnControllerShowHideListener;
    private OnProgressChangeListener mOnProgressChangeListener;
    private OnDoubleClickListener mOnDoubleClickListener;

    public FindDetailVideoController(@NonNull Context context) {
        super(context);
        mThumb = findViewById(R.id.controller_thumb);
        mPlayButton = findViewById(R.id.controller_play);
        mLoading = findViewById(R.id.controller_loading);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector receive the rest of the gesture;
                // without it no tap or double tap would be reported.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onSingleTapConfirmed fires only after the double-tap timeout passes with no
                // second tap, so a double tap never also pauses.
                togglePlay();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mOnDoubleClickListener != null) {
                    mOnDoubleClickListener.onDoubleClick();
                }
                return true;
            }
        });
        // The detector's onDown returns true, so this view claims each touch sequence and views
        // beneath it don't get the taps.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_find_detail_video_controller;
    }

    public ImageView getThumb() {
        return mThumb;
    }

    /**
     * Pauses a playing video (showing the play icon and hiding the info overlay's toggle) or
     * resumes a paused one.
     */
    private void togglePlay() {
        // With no player attached, taps do nothing and the overlay flag stays unchanged.
        if (mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        } else {
            mMediaPlayer.start();
        }
        // The flag flips regardless of the branch taken. The listener therefore gets false after
        // the first tap and true after the second, whether each tap paused or resumed.
        mContentShown = !mContentShown;
        if (mOnControllerShowHideListener != null) {
            mOnControllerShowHideListener.isShowSwitch(mContentShown);
        }
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        mPlayState = playState;
        switch (playState) {
            case STATE_IDLE:
                mThumb.setVisibility(VISIBLE);
                mPlayButton.setVisibility(GONE);
                mLoading.setVisibility(GONE);
                // Idle brings the cover back and stops the progress reports.
                removeCallbacks(mProgressRunnable);
                break;
            case STATE_PREPARING:
            // Preparing and buffering share the spinner and leave the cover as it was, so before
            // the first play the cover stays visible under the spinner.
            case STATE_BUFFERING:
                mLoading.setVisibility(VISIBLE);
                mPlayButton.setVisibility(GONE);
                break;
            // These states only hide the spinner; the cover and the play icon keep their previous
            // visibility.
            case STATE_PREPARED:
            case STATE_BUFFERED:
                mLoading.setVisibility(GONE);
                break;
            case STATE_PLAYING:
                mThumb.setVisibility(GONE);
                mLoading.setVisibility(GONE);
                mPlayButton.setVisibility(GONE);
                // Removing before posting keeps a single copy of the task queued if playing is
                // reported again.
                removeCallbacks(mProgressRunnable);
                post(mProgressRunnable);
                break;
            case STATE_PAUSED:
                mPlayButton.setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                removeCallbacks(mProgressRunnable);
                break;
            case STATE_PLAYBACK_COMPLETED:
            case STATE_ERROR:
                mLoading.setVisibility(GONE);
                mPlayButton.setVisibility(VISIBLE);
                removeCallbacks(mProgressRunnable);
                break;
            default:
                break;
        }
    }

    /**
     * Reports the position and then reposts itself after 500 ms. For example, playing from the
     * start gives reports near 0, 500 and 1000 ms until the state leaves playing.
     */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // This check ends the loop for states that don't remove the task themselves, such as
            // buffering or prepared.
            if (mMediaPlayer == null || mPlayState != STATE_PLAYING) {
                return;
            }
            // The cast to int is exact for positions up to Integer.MAX_VALUE milliseconds, about
            // 24.8 days.
            int position = (int) mMediaPlayer.getCurrentPosition();
            if (mOnProgressChangeListener != null) {
                mOnProgressChangeListener.getProgress(position);
            }
            postDelayed(this, 500);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching drops the queued task, so it no longer posts to a view that is off screen.
        removeCallbacks(mProgressRunnable);
    }

    public void setOnControllerShowHideListener(OnControllerShowHideListener listener) {
        mOnControllerShowHideListener = listener;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        mOnProgressChangeListener = listener;
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        mOnDoubleClickListener = listener;
    }

    public interface OnControllerShowHideListener {
        void isShowSwitch(boolean isShow);
    }

    public interface OnProgressChangeListener {
        void getProgress(int progress);
    }

    public interface OnDoubleClickListener {
        void onDoubleClick();
    }
}

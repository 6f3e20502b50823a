package com.ixvazo.mall.ui.mall.travel.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.ixvazo.mall.R;

/**
 * Controller of the video page in the travel detail banner: the cover (thumb) until the video
 * plays, a play button while it is not playing and a spinner while preparing or buffering. A tap
 * starts or pauses the video. The listener is told to hide the image/video switch while the video
 * plays and to show it again when it stops.
 */
public class TravelDetailVideoController extends BaseVideoController {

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

    private OnControllerShowHideListener mOnControllerShowHideListener;

    public TravelDetailVideoController(@NonNull Context context) {
        super(context);
        mThumb = findViewById(R.id.controller_thumb);
        mPlayButton = findViewById(R.id.controller_play);
        mLoading = findViewById(R.id.controller_loading);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_travel_detail_video_controller;
    }

    public ImageView getThumb() {
        return mThumb;
    }

    private void togglePlay() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        } else {
            mMediaPlayer.start();
        }
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            case STATE_IDLE:
                mThumb.setVisibility(VISIBLE);
                mPlayButton.setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                break;
            case STATE_PREPARING:
            case STATE_BUFFERING:
                mLoading.setVisibility(VISIBLE);
                mPlayButton.setVisibility(GONE);
                break;
            case STATE_PREPARED:
            case STATE_BUFFERED:
                mLoading.setVisibility(GONE);
                break;
            case STATE_PLAYING:
                mThumb.setVisibility(GONE);
                mLoading.setVisibility(GONE);
                mPlayButton.setVisibility(GONE);
                notifyShowSwitch(false);
                break;
            case STATE_PAUSED:
            case STATE_PLAYBACK_COMPLETED:
            case STATE_ERROR:
                mLoading.setVisibility(GONE);
                mPlayButton.setVisibility(VISIBLE);
                notifyShowSwitch(true);
                break;
            default:
                break;
        }
    }

    private void notifyShowSwitch(boolean isShow) {
        if (mOnControllerShowHideListener != null) {
            mOnControllerShowHideListener.isShowSwitch(isShow);
        }
    }

    public void setOnControllerShowHideListener(OnControllerShowHideListener listener) {
        mOnControllerShowHideListener = listener;
    }

    public interface OnControllerShowHideListener {
        void isShowSwitch(boolean isShow);
    }
}

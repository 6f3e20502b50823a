/*
 * Drives a small overlay for the goods video player, built from a layout with a play button and a
 * loading spinner. setPlayState shows the spinner while the player is preparing or buffering,
 * shows the play button when paused and hides both otherwise. A tap on the play button calls
 * doPauseResume.
 */
package com.ixvazo.mall.ui.mall.main.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.ixvazo.mall.R;

/**
 * 商品视频的简单控制器: 加载中显示进度圈, 暂停时显示播放按钮, 点按钮继续播放。
 */
public class MVideoController extends BaseVideoController implements View.OnClickListener {

    private ImageView mPlayView;
    private ProgressBar mLoadingView;

    public MVideoController(@NonNull Context context) {
        super(context);
    }

    public MVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_goods_video_controller;
    }

    @Override
    protected void initView() {
        // The two views are looked up in mControllerView after super.initView(). setPlayState
        // dereferences both, so they must be set before any state arrives.
        super.initView();
        mPlayView = mControllerView.findViewById(R.id.goods_video_play);
        mLoadingView = mControllerView.findViewById(R.id.goods_video_loading);
        mPlayView.setOnClickListener(this);
    }

    @Override
    public void setPlayState(int playState) {
        // The state is passed to the base class first; after that, only the two overlay views are
        // toggled.
        super.setPlayState(playState);
        switch (playState) {
            case IjkVideoView.STATE_PREPARING:
            case IjkVideoView.STATE_BUFFERING:
                mLoadingView.setVisibility(VISIBLE);
                mPlayView.setVisibility(GONE);
                break;
            case IjkVideoView.STATE_PAUSED:
                mLoadingView.setVisibility(GONE);
                mPlayView.setVisibility(VISIBLE);
                break;
            // Every state other than the three above hides both views.
            default:
                mLoadingView.setVisibility(GONE);
                mPlayView.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        doPauseResume();
    }
}

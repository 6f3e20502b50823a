/*
 * A compound view that inflates its own layout and shows either a live stream or a status panel,
 * chosen by a live-state code passed to setData. For state 2 it builds a fresh TXLivePlayer bound
 * to the embedded video view and starts playback behind a progress bar. Other states hide the
 * spinner and show a text message in the status panel instead. The player listener updates the
 * same widgets as playback events arrive, and releases the player on a disconnect or end event.
 * pause, onResume and onDestry let the host drive the player from its lifecycle, and each does
 * nothing when no player exists.
 */
package com.ixvazo.mall.newpage.ui.zhibo.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import utils.L;

public class LiveingView extends LinearLayout {
    @BindView(R.id.living_tx_video)
    TXCloudVideoView mLivingTxVideo;
    @BindView(R.id.living_pb)
    ProgressBar mLivingPb;
    @BindView(R.id.living_tips)
    TextView mLivingTips;
    @BindView(R.id.living_cons)
    ConstraintLayout mLivingCons;
    /**
     * Null until setData receives state 2, and set back to null after a disconnect or end event,
     * so every lifecycle method checks it for null first.
     */
    private TXLivePlayer mLivePlayer;

    public LiveingView(Context context) {
        super(context);
        init();
    }

    public LiveingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_liveing, this);
        ButterKnife.bind(this, this);
    }

    /**
     * living selects the display: 2 plays rtmpAddress, 1 shows the not-started message, and any
     * other value shows the ended message. The status panel is hidden while playing and shown in
     * the other cases.
     */
    public void setData(String rtmpAddress, int living) {
        if (living == 2) {//直播中
            // A new player is built on each call and any previous one is stopped first, so calling
            // setData twice does not leave two streams running.
            initLive();
            // The progress bar stays visible until the listener receives event 2004.
            mLivingPb.setVisibility(VISIBLE);
            mLivingCons.setVisibility(GONE);
            mLivePlayer.startPlay(rtmpAddress, 1);
        } else if (living == 1) {
            mLivingPb.setVisibility(GONE);
            mLivingTips.setText("直播未开始");
            mLivingCons.setVisibility(VISIBLE);
        } else {
            mLivingPb.setVisibility(GONE);
            mLivingTips.setText("直播已结束");
            mLivingCons.setVisibility(VISIBLE);
        }
    }

    /**
     * The existing player is stopped before it is replaced so that its stream is released. The new
     * player renders into mLivingTxVideo with an auto-adjusting cache bounded between 1f and 5f.
     */
    private void initLive() {
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        mLivePlayer = new TXLivePlayer(getContext());
        mLivePlayer.setPlayerView(mLivingTxVideo);
        mLivePlayer.setRenderMode(0);
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        mPlayConfig.setAutoAdjustCacheTime(true);
        mPlayConfig.setMinAutoAdjustCacheTime(1f);
        mPlayConfig.setMaxAutoAdjustCacheTime(5f);
        mLivePlayer.setConfig(mPlayConfig);
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                L.h(i + "");
                // -2301 and 2006 both show the disconnected message and release the player, 2004
                // hides both overlays, and 2007 brings the progress bar back and hides the panel.
                switch (i) {
                    case -2301://直播链接断了
                        mLivingPb.setVisibility(GONE);
                        mLivingTips.setText("直播已断开");
                        mLivingCons.setVisibility(VISIBLE);

                        // Nulling the field right after onDestry makes later pause, onResume and
                        // onDestry calls skip the stopped player.
                        onDestry();
                        mLivePlayer = null;
                        break;
                    case 2004://视频播放开始
                        mLivingPb.setVisibility(GONE);
                        mLivingCons.setVisibility(GONE);
                        break;
                    case 2006://直播结束
                        mLivingPb.setVisibility(GONE);
                        mLivingTips.setText("直播已断开");
                        mLivingCons.setVisibility(VISIBLE);

                        onDestry();
                        mLivePlayer = null;
                        break;
                    case 2007:
                        mLivingPb.setVisibility(VISIBLE);
                        mLivingCons.setVisibility(GONE);
                        break;
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
    }


    public void pause() {
        if (mLivePlayer != null) {
            mLivePlayer.pause();
        }
    }

    /**
     * Resumes only when the player reports that it is not already playing.
     */
    public void onResume() {
        if (mLivePlayer != null && !mLivePlayer.isPlaying()) {
            mLivePlayer.resume();
        }
    }

    /**
     * Stops playback and destroys the video view together. With no player neither step runs, so
     * the video view is left intact.
     */
    public void onDestry() {
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
            mLivingTxVideo.onDestroy();
        }

    }

}

/*
 * Plays a live stream, or shows a status message in its place. setData chooses by status code: 2
 * builds a fresh player and starts the URL, while 1 and every other value hide the spinner and
 * show the message panel with a not-started or ended text. The player's event listener then
 * switches between spinner, video and message panel. On disconnect or end it stops the player and
 * drops it. pause, onResume and onDestry forward to the player and do nothing when none is held.
 */
package com.ixvazo.mall.ui.mall.live.view;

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
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import utils.L;

public class LiveingView extends LinearLayout{

    @BindView(R.id.living_tx_video)
    TXCloudVideoView mLivingTxVideo;
    @BindView(R.id.living_pb)
    ProgressBar mLivingPb;
    @BindView(R.id.living_tips)
    TextView mLivingTips;
    @BindView(R.id.living_cons)
    ConstraintLayout mLivingCons;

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

    private void init(){
        inflate(getContext(), R.layout.view_liveing,this);
        ButterKnife.bind(this,this);
    }

    public void setData(String url,int status){



        if (status == 2){
            // Stopping any earlier player first keeps two players from rendering into the same
            // video view when setData is called again with status 2.
            if (mLivePlayer != null) {
                mLivePlayer.stopPlay(true);
            }
            initLive();
            mLivingPb.setVisibility(VISIBLE);
            mLivingCons.setVisibility(GONE);
            // initLive has just assigned a new player, so the field is non-null here even if an
            // earlier event set it to null.
            mLivePlayer.startPlay(url, 1);
        }else if (status == 1) {
            mLivingPb.setVisibility(GONE);
            mLivingTips.setText("直播未开始");
            mLivingCons.setVisibility(VISIBLE);
        }else{
            mLivingPb.setVisibility(GONE);
            mLivingTips.setText("直播已结束");
            mLivingCons.setVisibility(VISIBLE);
        }

    }

    /**
     * Null until the first status-2 setData, and set back to null when the stream disconnects or
     * ends.
     */
    private TXLivePlayer mLivePlayer;

    private void initLive(){
        //创建LivePlayer对象
        mLivePlayer = new TXLivePlayer(getContext());
        //关联视频播放控件
        mLivePlayer.setPlayerView( mLivingTxVideo);
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);

        //创建播放配置项
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();

        mPlayConfig.setAutoAdjustCacheTime(true);
        // With auto adjust on, the player varies its cache time within these bounds of 1 and 5.
        mPlayConfig.setMinAutoAdjustCacheTime(1);
        mPlayConfig.setMaxAutoAdjustCacheTime(5);

        //将配置项设置给mLivePlayer对象
        mLivePlayer.setConfig(mPlayConfig);
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                // Every event code is logged before it is handled. Codes not listed below leave
                // the views unchanged.
                L.h(i+"");
                switch (i){
                    case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                        mLivingPb.setVisibility(GONE);
                        mLivingTips.setText("直播已断开");
                        mLivingCons.setVisibility(VISIBLE);
                        // onDestry stops playback and destroys the video view before the field is
                        // cleared, so later pause and onResume calls do nothing.
                        onDestry();
                        mLivePlayer = null;
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        mLivingPb.setVisibility(GONE);
                        mLivingCons.setVisibility(GONE);
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                        mLivingPb.setVisibility(VISIBLE);
                        mLivingCons.setVisibility(GONE);
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                        mLivingPb.setVisibility(GONE);
                        mLivingTips.setText("直播已断开");
                        mLivingCons.setVisibility(VISIBLE);
                        onDestry();
                        mLivePlayer = null;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });
    }

    public void pause(){
        if (mLivePlayer != null){
            mLivePlayer.pause();
        }
    }

    public void onResume(){
        // resume is skipped while the player already reports that it is playing.
        if (mLivePlayer != null && ! mLivePlayer.isPlaying()) {
            mLivePlayer.resume();
        }
    }

    public void onDestry(){
        // The video view is torn down only when a player exists, so calling this with no player
        // changes nothing.
        if(mLivePlayer != null) {
            mLivePlayer.stopPlay(true); // true代表清除最后一帧画面
            mLivingTxVideo.onDestroy();
        }
    }

}

/*
 * Wraps one IjkVideoView for the banner's video page. setData attaches a new
 * TravelDetailVideoController with the cover as its thumbnail and sets the video address. It also
 * registers this view as the controller's show/hide listener, so those events pass on to whatever
 * listener the banner set. getPlayer exposes the player so callers can pause it, release it and
 * handle back presses.
 */
package com.ixvazo.mall.ui.mall.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.ixvazo.mall.R;
import com.ixvazo.mall.util.ImageUtils;

public class TravelDetailPlayerView extends LinearLayout implements TravelDetailVideoController.OnControllerShowHideListener {
    @BindView(R.id.item_player)
    IjkVideoView mItemPlayer;
    private TravelDetailVideoController.OnControllerShowHideListener mShowHideListener;

    public TravelDetailPlayerView(Context context) {
        super(context);
        initView();
    }

    public TravelDetailPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_travel_detail_player_layout, this);
        ButterKnife.bind(this, this);
        setOrientation(VERTICAL);
    }

    public void setData(String url, String cover) {

        // A new controller is created on every call.
        TravelDetailVideoController videoController = new TravelDetailVideoController(getContext());
        videoController.setOnControllerShowHideListener(this);
        ImageUtils.displayImage(videoController.getThumb(), cover);
        mItemPlayer.setUrl(url);
        mItemPlayer.setVideoController(videoController);
    }

    public IjkVideoView getPlayer() {
        return mItemPlayer;
    }

    public void setShowHideListener(TravelDetailVideoController.OnControllerShowHideListener showHideListener) {
        mShowHideListener = showHideListener;
    }

    // Forwards the controller's show/hide state to the registered listener
    @Override
    public void isShowSwitch(boolean isShow) {
        // Without a registered listener the event is dropped.
        if(mShowHideListener != null){
            mShowHideListener.isShowSwitch(isShow);
        }
    }
}

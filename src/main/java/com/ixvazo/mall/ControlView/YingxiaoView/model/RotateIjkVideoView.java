package com.ixvazo.mall.ControlView.YingxiaoView.model;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * Player of the video detail screen that turns its screen to landscape for full screen and back
 * to portrait when leaving it.
 */
public class RotateIjkVideoView extends IjkVideoView {

    private boolean mFullScreen;

    public RotateIjkVideoView(Context context) {
        super(context);
    }

    public RotateIjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateIjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    /**
     * Switches between landscape full screen and portrait.
     */
    public void toggleFullScreen() {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        mFullScreen = !mFullScreen;
        ((Activity) getContext()).setRequestedOrientation(mFullScreen
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}

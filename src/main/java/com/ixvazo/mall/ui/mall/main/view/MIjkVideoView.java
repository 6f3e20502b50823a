/*
 * Extends the player's video view to report two events to a single MListener: the first video size
 * it sees, and any switch into the error state.
 */
package com.ixvazo.mall.ui.mall.main.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.IjkVideoView;

public class MIjkVideoView extends IjkVideoView {

    /**
     * Cleared on the first size change and never reset, so later size changes in the same view are
     * not reported.
     */
    private boolean isFirst = true;
    private MListener mMListener;

    public MIjkVideoView(@NonNull Context context) {
        super(context);
    }

    public MIjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MIjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMListener(MListener mListener) {
        mMListener = mListener;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (isFirst) {
            isFirst = false;
            if (mMListener != null) {
                mMListener.getVideoSize(width, height);
            }
        }
        super.onVideoSizeChanged(width, height);
    }

    /**
     * The listener hears about an error before the base class applies the new state.
     */
    @Override
    protected void setPlayState(int playState) {
        if (playState == STATE_ERROR && mMListener != null) {
            mMListener.onError();
        }
        super.setPlayState(playState);
    }

    public interface MListener {
        void getVideoSize(int width, int height);

        void onError();
    }

    /**
     * Always answers false to the base class's network check.
     */
    @Override
    protected boolean checkNetwork() {
        return false;
    }
}

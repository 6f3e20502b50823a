// Stand-in for Tencent LiteAV's TXCloudVideoView, the surface live video and the camera preview
// render into. No renderer or camera exists here, so it is a plain black FrameLayout; onDestroy
// releases what was shown in it.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Releases the rendering surface; the view is left empty and black. */
    public void onDestroy() {
        removeAllViews();
        setBackgroundColor(Color.BLACK);
    }
}

/*
 * Keeps a list of ZanBean hearts and draws each one every frame at the point its elapsed time
 * gives. Hearts whose 2.5 second flight is over are dropped. Adding a heart starts the frame loop.
 * onDraw keeps requesting frames while hearts remain and mRunning is set. stop and detaching from
 * the window both empty the list.
 */
package com.ixvazo.mall.widget.paraise;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The like area of the live room: every addZanXin sends one heart flying up; stop clears them.
 */
public class ZanView extends View {
    private final List<ZanBean> mBeans = new ArrayList<>();
    /**
     * One path is reused for every heart; heartAt resets it before filling it.
     */
    private final Path mPath = new Path();
    private boolean mRunning;

    public ZanView(Context context) {
        super(context);
    }

    public ZanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addZanXin(ZanBean zanBean) {
        mBeans.add(zanBean);
        mRunning = true;
        postInvalidateOnAnimation();
    }

    public void stop() {
        mRunning = false;
        mBeans.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = System.currentTimeMillis();
        Iterator<ZanBean> iterator = mBeans.iterator();
        while (iterator.hasNext()) {
            ZanBean bean = iterator.next();
            float t = bean.progress(now);
            if (t >= 1f) {
                // Removal goes through the iterator because removing from the list inside this
                // loop would throw.
                iterator.remove();
                continue;
            }
            bean.heartAt(t, mPath);
            canvas.drawPath(mPath, bean.mPaint);
        }
        if (mRunning && !mBeans.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}

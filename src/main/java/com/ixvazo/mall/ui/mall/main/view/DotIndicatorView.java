/*
 * Draws the set image inside a circle. FIT_XY stretches the drawable over the whole view, and
 * onDraw clips the canvas to the largest circle centred in the view before the normal image
 * drawing runs.
 */
package com.ixvazo.mall.ui.mall.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 轮播图的圆点指示器: 把设置的 drawable 裁成圆形显示。
 */
public class DotIndicatorView extends AppCompatImageView {

    private final Path mPath = new Path();

    public DotIndicatorView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
    }

    public DotIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        // For a 20x12 view, the radius is 6 and the centre is (10, 6), so the image is cut to a
        // circle 12 pixels wide.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}

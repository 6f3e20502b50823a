/*
 * Clips the normal image drawing to a rounded rectangle the size of the view, with a radius from
 * ViewUtil.dp2Px.
 */
package com.ixvazo.mall.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import utils.ViewUtil;

/**
 * An image with rounded corners (6dp).
 */
public class RCImageView extends AppCompatImageView {
    private static final int RADIUS_DP = 6;
    private final Path mClipPath = new Path();
    private float mRadius;

    public RCImageView(Context context) {
        super(context);
        init();
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mRadius = ViewUtil.dp2Px(getContext(), RADIUS_DP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        // The path is rebuilt on each size change because it holds absolute corner positions, and
        // it covers the whole view, padding included.
        mClipPath.addRoundRect(new RectF(0, 0, w, h), mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        // The clip must be set before super.onDraw so the image pixels are cut. restoreToCount
        // then removes it, so later drawing is not clipped.
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}

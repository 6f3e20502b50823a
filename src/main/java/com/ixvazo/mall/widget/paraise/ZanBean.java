package com.ixvazo.mall.widget.paraise;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.Random;

/**
 * One heart of a like burst: it rises from the bottom middle of its ZanView along a random curve,
 * growing at first and fading out on the way up.
 */
public class ZanBean {
    private static final int[] COLORS = {0xFFFF5C5C, 0xFFFF9F40, 0xFFFFD23F, 0xFF5CD6A0, 0xFF5CA8FF, 0xFFC45CFF};
    /** How long a heart flies, in milliseconds. */
    static final long DURATION = 2500;

    private final PointF mStart;
    private final PointF mControl1;
    private final PointF mControl2;
    private final PointF mEnd;
    private final float mSize;
    private final long mStartTime;
    final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ZanBean(Context context, ZanView zanView) {
        Random random = new Random();
        float density = context.getResources().getDisplayMetrics().density;
        int width = Math.max(zanView.getWidth(), (int) (80 * density));
        int height = Math.max(zanView.getHeight(), (int) (240 * density));
        mSize = 24 * density;
        mStart = new PointF(width / 2f, height - mSize);
        mControl1 = new PointF(random.nextFloat() * width, height * (0.5f + random.nextFloat() * 0.5f));
        mControl2 = new PointF(random.nextFloat() * width, height * random.nextFloat() * 0.5f);
        mEnd = new PointF(width / 2f + (random.nextFloat() - 0.5f) * width / 2f, 0);
        mPaint.setColor(COLORS[random.nextInt(COLORS.length)]);
        mPaint.setStyle(Paint.Style.FILL);
        mStartTime = System.currentTimeMillis();
    }

    /** Fraction of the flight done, 0..1 (1 = gone). */
    float progress(long now) {
        return Math.min(1f, (now - mStartTime) / (float) DURATION);
    }

    /**
     * Fills path with the heart at its place for progress t, and sets the paint's alpha.
     */
    void heartAt(float t, Path path) {
        float u = 1 - t;
        float x = u * u * u * mStart.x + 3 * u * u * t * mControl1.x + 3 * u * t * t * mControl2.x + t * t * t * mEnd.x;
        float y = u * u * u * mStart.y + 3 * u * u * t * mControl1.y + 3 * u * t * t * mControl2.y + t * t * t * mEnd.y;
        float scale = t < 0.15f ? 0.4f + 0.6f * (t / 0.15f) : 1f;
        float s = mSize * scale;
        mPaint.setAlpha((int) (255 * (1 - t)));
        path.reset();
        path.moveTo(x, y + s * 0.35f);
        path.cubicTo(x - s * 0.6f, y - s * 0.05f, x - s * 0.35f, y - s * 0.55f, x, y - s * 0.25f);
        path.cubicTo(x + s * 0.35f, y - s * 0.55f, x + s * 0.6f, y - s * 0.05f, x, y + s * 0.35f);
        path.close();
    }

}

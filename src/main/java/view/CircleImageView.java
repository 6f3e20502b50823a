/*
 * Clips an image view to a circle: onSizeChanged rebuilds one Path for the current size and
 * padding, and onDraw clips the canvas to that path around the normal image drawing.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image drawn inside the largest circle that fits the view (avatars). The picture is scaled to
 * fill the circle.
 */
public class CircleImageView extends AppCompatImageView {
    private final Path mClipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        // At 100x80 with 10px padding on each side, the centre is (50, 40) and the radius is
        // min(80, 60) / 2 = 30.
        float cx = (w + getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = (h + getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()) / 2f;
        // Padding wider than the view would give a negative radius, so the radius is clamped to 0.
        mClipPath.addCircle(cx, cy, Math.max(radius, 0), Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        // Restoring to the saved count keeps the clip from reaching later drawing on the same
        // canvas.
        canvas.restoreToCount(save);
    }
}

// Small replacement of BadgeView (q.rorbin.badgeview), written for this project.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Draws a red (by default) badge with a number over the top-right corner of the view it is bound
 * to. Binding wraps the target in a FrameLayout that takes the target's place and layout params,
 * with this badge view laid over it.
 */
public class QBadgeView extends View implements Badge {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private View mTargetView;
    private int mBadgeNumber;
    private float mOffsetX;
    private float mOffsetY;

    public QBadgeView(Context context) {
        super(context);
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mOffsetX = dp(1);
        mOffsetY = dp(1);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup targetParent = (ViewGroup) targetView.getParent();
        if (targetParent == null) {
            throw new IllegalStateException("targetView must have a parent");
        }
        mTargetView = targetView;
        if (targetParent instanceof BadgeContainer) {
            targetParent.addView(this);
        } else {
            int index = targetParent.indexOfChild(targetView);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            targetParent.removeView(targetView);
            BadgeContainer container = new BadgeContainer(getContext());
            container.setId(View.NO_ID);
            targetParent.addView(container, index, params);
            container.addView(targetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mTextPaint.setTextSize(isSpValue
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics())
                : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBadgeNumber == 0 || mTargetView == null) {
            return;
        }
        // The badge is always placed at the top-right corner in this stub, unlike the BadgeView
        // library, whose setBadgeGravity can move it to other corners or the centre.
        float right = getWidth() - mOffsetX;
        float top = mOffsetY;
        if (mBadgeNumber < 0) {
            float radius = dp(4);
            canvas.drawCircle(right - radius, top + radius, radius, mBackgroundPaint);
            return;
        }
        // Numbers above 99 always show as "99+" in this stub, while the library's setExactMode can
        // make it show the full number.
        String text = mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float height = textHeight + dp(2);
        float width = Math.max(height, mTextPaint.measureText(text) + dp(8));
        mRect.set(right - width, top, right, top + height);
        canvas.drawRoundRect(mRect, height / 2, height / 2, mBackgroundPaint);
        canvas.drawText(text, mRect.centerX(), mRect.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
    }

    /** Holds the target and its badge in the target's old place. */
    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
            setClipChildren(false);
        }
    }
}

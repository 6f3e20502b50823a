/*
 * A radio button that can paint a filled dot of radius 4dp, coloured from widgets_tip_red, after
 * its normal drawing. setTipOn switches the dot and redraws only on a change. onDraw puts the dot
 * at the top right of the top compound drawable if there is one, otherwise near the top-right
 * corner inside the padding.
 */
package com.ixvazo.mall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.ixvazo.mall.R;

import utils.ViewUtil;

/**
 * A bottom tab button that can show a red dot at the top right of its icon (e.g. unread messages).
 */
public class TipsRadioButton extends AppCompatRadioButton {
    private final Paint mTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mTipOn;
    private int mTipRadius;

    public TipsRadioButton(Context context) {
        super(context);
        init();
    }

    public TipsRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TipsRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mTipPaint.setColor(ContextCompat.getColor(getContext(), R.color.widgets_tip_red));
        mTipRadius = ViewUtil.dp2Px(getContext(), 4);
    }

    public void setTipOn(boolean tipOn) {
        // Setting the same state again causes no redraw.
        if (mTipOn != tipOn) {
            mTipOn = tipOn;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mTipOn) {
            return;
        }
        float cx;
        float cy;
        Drawable top = getCompoundDrawables()[1];
        if (top != null) {
            // Centre on the right edge of the icon drawn centred above the text; example: view 100
            // wide and icon 24 wide give cx = 50 + 12 = 62, and cy puts the dot's top on the top
            // padding line.
            cx = getWidth() / 2f + top.getBounds().width() / 2f;
            cy = getPaddingTop() + mTipRadius;
        } else {
            // With no top icon the dot sits one diameter in from the right padding edge and one
            // radius down from the top padding edge.
            cx = getWidth() - getPaddingRight() - mTipRadius * 2;
            cy = getPaddingTop() + mTipRadius * 2;
        }
        canvas.drawCircle(cx, cy, mTipRadius, mTipPaint);
    }
}

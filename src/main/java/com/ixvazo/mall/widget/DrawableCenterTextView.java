/*
 * Centres a left icon together with its text horizontally, or a top icon with its text vertically,
 * by shifting the canvas before the normal TextView drawing. The left icon wins when both are set,
 * and without either the view draws as usual.
 */
package com.ixvazo.mall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text with a left (or top) icon where icon and text are centred together in the view, instead
 * of the icon sitting at the edge.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable top = drawables[1];
        CharSequence text = getText();
        if (left != null) {
            float textWidth = text == null ? 0 : getPaint().measureText(text.toString());
            float bodyWidth = textWidth + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            int save = canvas.save();
            // Shifts by half the free width. Example: a 200 px view with 10 px padding on each
            // side, 60 px of text, a 20 px icon and 8 px spacing has a body of 88, so the content
            // moves 46 px right.
            canvas.translate((getWidth() - bodyWidth - getPaddingLeft() - getPaddingRight()) / 2f, 0);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else if (top != null) {
            // Uses the height of all text lines, then shifts and restores the canvas in the same
            // way as the left-icon case.
            float textHeight = getLineCount() * getLineHeight();
            float bodyHeight = textHeight + top.getIntrinsicHeight() + getCompoundDrawablePadding();
            int save = canvas.save();
            canvas.translate(0, (getHeight() - bodyHeight - getPaddingTop() - getPaddingBottom()) / 2f);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
    }
}

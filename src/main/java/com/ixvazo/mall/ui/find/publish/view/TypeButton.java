/*
 * Draws a fixed-size round icon button. onMeasure forces size x size whatever the parent asks.
 * onDraw fills a circle of that diameter and then strokes a three-point path, a tick for confirm
 * or a chevron for any other type. The single Paint and Path are reused and reset on each draw.
 */
package com.ixvazo.mall.ui.find.publish.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * Round button of the photo confirm view: type 1 = cancel (a back arrow on white), type 2 =
 * confirm (a tick on white). It is size x size pixels.
 */
public class TypeButton extends View {

    public static final int TYPE_CANCEL = 1;
    public static final int TYPE_CONFIRM = 2;

    private final int buttonType;
    private final int buttonSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public TypeButton(Context context) {
        this(context, TYPE_CONFIRM, 120);
    }

    public TypeButton(Context context, int type, int size) {
        super(context);
        buttonType = type;
        buttonSize = size;
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored, so layout params cannot resize the button, and
        // the default constructor gives 120 x 120.
        setMeasuredDimension(buttonSize, buttonSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float c = buttonSize / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(buttonType == TYPE_CONFIRM ? Color.WHITE : Color.parseColor("#EEDDDDDD"));
        canvas.drawCircle(c, c, c, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke width and the shape unit scale with the size. For 120 px the stroke is 4 px,
        // the centre c is 60 and the unit u is 20.
        mPaint.setStrokeWidth(buttonSize / 30f);
        mPath.reset();
        float u = buttonSize / 6f;
        if (buttonType == TYPE_CONFIRM) {
            mPaint.setColor(Color.parseColor("#00A65A"));
            // With size 120 the tick runs (36,60) to (56,80) to (88,40). The else branch draws the
            // chevron (80,40) to (40,60) to (80,80), which points left.
            mPath.moveTo(c - 1.2f * u, c);
            mPath.lineTo(c - 0.2f * u, c + u);
            mPath.lineTo(c + 1.4f * u, c - u);
        } else {
            mPaint.setColor(Color.BLACK);
            mPath.moveTo(c + u, c - u);
            mPath.lineTo(c - u, c);
            mPath.lineTo(c + u, c + u);
        }
        canvas.drawPath(mPath, mPaint);
    }
}

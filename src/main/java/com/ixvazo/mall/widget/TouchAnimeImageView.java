/*
 * An image view that sends each touch event to TouchAnimeHelper.onTouch and then returns whatever
 * the standard ImageView touch handling returns.
 */
package com.ixvazo.mall.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import view.TouchAnimeHelper;

/**
 * An image button that shrinks a little while pressed.
 */
public class TouchAnimeImageView extends AppCompatImageView {

    public TouchAnimeImageView(Context context) {
        super(context);
    }

    public TouchAnimeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchAnimeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper runs before super for every event, and its result is ignored, so it cannot
        // stop or consume a touch here.
        TouchAnimeHelper.onTouch(this, event);
        return super.onTouchEvent(event);
    }
}

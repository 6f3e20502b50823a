/*
 * An image view that passes every touch event to TouchAnimeHelper.onTouch before the normal
 * ImageView touch handling, whose result it returns unchanged.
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
public class TouchAnimeImageTwo extends AppCompatImageView {

    public TouchAnimeImageTwo(Context context) {
        super(context);
    }

    public TouchAnimeImageTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchAnimeImageTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Calling the helper first lets it see each event even when the superclass does not
        // consume it; clicks still depend on the view being clickable.
        TouchAnimeHelper.onTouch(this, event);
        return super.onTouchEvent(event);
    }
}

/*
 * A ConstraintLayout that hands every touch event to TouchAnimeHelper.onTouch first and then runs
 * the normal touch handling, returning its result so clicks keep working.
 */
package com.ixvazo.mall.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import view.TouchAnimeHelper;

/**
 * A clickable block that shrinks a little while pressed.
 */
public class TouchAnimeConstraintLayout extends ConstraintLayout {

    public TouchAnimeConstraintLayout(Context context) {
        super(context);
    }

    public TouchAnimeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchAnimeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper's result is ignored, so whether the event is consumed still depends only on
        // the superclass, for example on the layout being clickable.
        TouchAnimeHelper.onTouch(this, event);
        return super.onTouchEvent(event);
    }
}

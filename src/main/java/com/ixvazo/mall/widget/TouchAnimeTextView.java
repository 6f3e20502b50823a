package com.ixvazo.mall.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import view.TouchAnimeHelper;

/**
 * A text button that shrinks a little while pressed. setEnable switches the button on and off
 * (off: taps do nothing, no animation); setCloseAnime(true) keeps it still when pressed.
 */
public class TouchAnimeTextView extends AppCompatTextView {
    private boolean mCloseAnime;

    public TouchAnimeTextView(Context context) {
        super(context);
    }

    public TouchAnimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchAnimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnable(boolean enable) {
        setEnabled(enable);
    }

    public void setCloseAnime(boolean closeAnime) {
        mCloseAnime = closeAnime;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCloseAnime) {
            TouchAnimeHelper.onTouch(this, event);
        }
        return super.onTouchEvent(event);
    }
}

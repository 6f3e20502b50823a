/*
 * An image view that passes each touch event to TouchAnimeHelper for the press-scale feedback
 * before normal handling.
 */
package view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An image that shrinks a little while pressed.
 */
public class TouchAnimeImage extends AppCompatImageView {

    public TouchAnimeImage(Context context) {
        super(context);
    }

    public TouchAnimeImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchAnimeImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper returns nothing, so the value from super still decides whether the touch is
        // consumed, and clicks still fire.
        TouchAnimeHelper.onTouch(this, event);
        return super.onTouchEvent(event);
    }
}

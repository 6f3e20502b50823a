/*
 * A text view that passes every touch event to TouchAnimeHelper, which scales it down while
 * pressed, then lets the parent handle the event as usual.
 */
package view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A text button that shrinks a little while pressed.
 */
public class TouchAnimeTextViewTwo extends AppCompatTextView {

    public TouchAnimeTextViewTwo(Context context) {
        super(context);
    }

    public TouchAnimeTextViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchAnimeTextViewTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called before super so that the animation starts on the same event that super uses for
        // press and click.
        TouchAnimeHelper.onTouch(this, event);
        return super.onTouchEvent(event);
    }
}

package view;

import android.view.MotionEvent;
import android.view.View;

/**
 * The press feedback of the TouchAnime* views: pressed, the view shrinks a little; released or
 * cancelled, it grows back. Only clickable, enabled views animate; the touch itself is left to the
 * view.
 */
public class TouchAnimeHelper {
    private static final float PRESSED_SCALE = 0.93f;
    private static final long DURATION = 100;

    public static void onTouch(View view, MotionEvent event) {
        if (!view.isEnabled() || !view.isClickable()) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().cancel();
                view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().cancel();
                view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
                break;
            default:
                break;
        }
    }
}

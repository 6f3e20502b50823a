/*
 * Extends the banner so that a linked SwipeRefreshLayout does not take the banner's horizontal
 * drags. On touch down it disables refresh and records the start point. While moving, refresh is
 * enabled only when vertical travel beats horizontal travel by more than 50 px. Lifting or
 * cancelling the touch enables it again. Every event is then passed on to the banner as usual.
 */
package view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.bingoogolapple.bgabanner.BGABanner;

public class BannerEx extends BGABanner {
    SwipeRefreshLayout swipeRefreshLayout;
    float lastX=0f;
    float lastY=0f;

    public BannerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no layout set, events go straight to the banner and nothing is toggled.
        if (swipeRefreshLayout != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX=ev.getX();
                    lastY=ev.getY();
                    swipeRefreshLayout.setEnabled(false);
                    break;
                case MotionEvent.ACTION_UP:
                    swipeRefreshLayout.setEnabled(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Vertical minus horizontal distance from the down point; for example, down at
                    // (100,100) and now at (110,180) gives 80 - 10 = 70, over 50, so refresh turns
                    // on, while a mostly sideways drag gives a negative value and keeps it off.
                    float spanX=Math.abs(lastY-ev.getY())-Math.abs(lastX-ev.getX());
                    if(spanX>50)
                        swipeRefreshLayout.setEnabled(true);
                    else
                        swipeRefreshLayout.setEnabled(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    swipeRefreshLayout.setEnabled(true);
                    break;
                default:break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}

package com.ixvazo.mall.bean.event;

/**
 * One scroll step (dy in px) of the works detail list; the detail activity sums them to fade its bars.
 */
public class EventRvScrollEvent {

    private int mScrollY;

    public EventRvScrollEvent(int scrollY) {
        mScrollY = scrollY;
    }

    public int getScrollY() {
        return mScrollY;
    }

    public void setScrollY(int scrollY) {
        mScrollY = scrollY;
    }
}

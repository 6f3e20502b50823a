package com.ixvazo.mall.bean.event;

/**
 * Pull progress of the mall home refresh header (0 = closed, 1 = fully pulled).
 */
public class HeaderMovingEvent {

    private float mPercent;

    public HeaderMovingEvent(float percent) {
        mPercent = percent;
    }

    public float getPercent() {
        return mPercent;
    }

    public void setPercent(float percent) {
        mPercent = percent;
    }
}

package com.ixvazo.mall.bean.event;

/**
 * Asks the mall home to switch its category pager to the given page.
 */
public class TabChangeEvent {

    private int mPosition;

    public TabChangeEvent(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }
}

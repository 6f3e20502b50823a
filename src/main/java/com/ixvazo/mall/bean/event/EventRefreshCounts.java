package com.ixvazo.mall.bean.event;

/**
 * The goods count of a works, posted when its goods list has loaded.
 */
public class EventRefreshCounts {

    private String mCounts;

    public EventRefreshCounts(String counts) {
        mCounts = counts;
    }

    public String getCounts() {
        return mCounts;
    }

    public void setCounts(String counts) {
        mCounts = counts;
    }
}

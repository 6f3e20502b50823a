// Small replacement of the longsh PagerSlidingTabStrip library (com.longsh.longshlibrary), written for this project.
package com.longsh.longshlibrary;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The library's tab strip, joined to the project's own strip (adapter/widget PagerSlidingTabStrip),
 * with colours given as resources, an indicator that can follow the tab text's width, and a switch
 * that keeps the row of tabs from being scrolled by hand.
 */
public class PagerSlidingTabStrip extends com.ixvazo.mall.adapter.PagerSlidingTabStrip {

    private boolean mTabsScroll = true;
    private boolean mMsgToastPager;

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIndicatorColorResource(int resId) {
        setIndicatorColor(ContextCompat.getColor(getContext(), resId));
    }

    public void setSelectedTextColorResource(int resId) {
        setSelectedTextColor(ContextCompat.getColor(getContext(), resId));
    }

    /** true: the indicator is as wide as the tab's text; false: as wide as the whole tab. */
    public void setIndicatorinFollowerTv(boolean followText) {
        setRect(followText);
    }

    /** Whether the tab titles may carry a message count (the library's "msg toast" tabs). */
    public void setMsgToastPager(boolean msgToastPager) {
        mMsgToastPager = msgToastPager;
    }

    /** false keeps the row of tabs from being dragged sideways; it still follows the pager. */
    public void setTabsScroll(boolean tabsScroll) {
        mTabsScroll = tabsScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mTabsScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mTabsScroll ? super.onTouchEvent(ev) : false;
    }
}

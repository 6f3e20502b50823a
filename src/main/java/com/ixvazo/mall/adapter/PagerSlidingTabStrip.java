/*
 * Adds an even-width option to the tab strip by rewriting the layout params of every tab inside
 * the strip's first child group. The choice is stored by setShouldExpand and applied again after
 * setViewPager, so the tabs present once a pager is bound get the same widths.
 */
package com.ixvazo.mall.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The tab strip of the older screens: the newer widget.PagerSlidingTabStrip plus
 * setShouldExpand, which spreads the tabs evenly over the strip's width instead of giving each
 * tab its text width.
 */
public class PagerSlidingTabStrip extends com.ixvazo.mall.widget.PagerSlidingTabStrip {

    private boolean mShouldExpand;

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setViewPager(ViewPager pager) {
        super.setViewPager(pager);
        applyExpand();
    }

    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
        applyExpand();
    }

    private void applyExpand() {
        // Does nothing until the strip has a first child that is a ViewGroup holding the tabs.
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup tabs = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            // Expanded tabs get width 0 with weight 1, so n tabs each take 1/n of the row (4 tabs
            // on a 400px strip get 100px each); otherwise each tab wraps its content. Both fill
            // the full height.
            tab.setLayoutParams(mShouldExpand
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }
}

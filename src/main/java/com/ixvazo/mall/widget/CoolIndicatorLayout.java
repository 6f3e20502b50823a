/*
 * Shows web page loading progress in a horizontal ProgressBar placed in AgentWeb's indicator slot.
 * setProgress moves the bar and toggles visibility: reaching 100 hides the whole layout, and a
 * lower value shows it again. offerLayoutParams sizes the slot.
 */
package com.ixvazo.mall.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.just.agentweb.BaseIndicatorView;
import com.ixvazo.mall.R;

import utils.ViewUtil;

/**
 * The web page loading bar: a thin line at the top that fills with the page's progress and goes
 * away when the page is loaded.
 */
public class CoolIndicatorLayout extends BaseIndicatorView {
    private ProgressBar mProgressBar;

    public CoolIndicatorLayout(Context context) {
        this(context, null);
    }

    public CoolIndicatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoolIndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        mProgressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.widgets_title_bg)));
        addView(mProgressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        // hide leaves the bar full before the layout goes GONE. reset is what brings it back to 0
        // for a new page.
        mProgressBar.setProgress(100);
        setVisibility(View.GONE);
    }

    @Override
    public void reset() {
        mProgressBar.setProgress(0);
    }

    @Override
    public void setProgress(int newProgress) {
        mProgressBar.setProgress(newProgress);
        // Example: a value of 40 shows the layout if it was hidden. A value of 100 or more calls
        // hide, so a later load starting at 10 makes the bar visible again.
        if (newProgress >= 100) {
            hide();
        } else if (getVisibility() != View.VISIBLE) {
            show();
        }
    }

    @Override
    public FrameLayout.LayoutParams offerLayoutParams() {
        // The slot is full width and 3 dp high, and the ProgressBar fills it.
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewUtil.dp2Px(getContext(), 3));
    }
}

// Small replacement of the gxz PagerSlidingTabStrip library (com.gxz.PagerSlidingTabStrip), written for this project.
package com.gxz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * The library's tab strip, joined to the project's own strip (adapter/widget PagerSlidingTabStrip):
 * sizes are given in dp/sp here, dividers get their own top/bottom padding, the current tab can
 * grow by a zoom factor and fade in while swiping, and a tab tap may turn the page without
 * animation.
 */
public class PagerSlidingTabStrip extends com.ixvazo.mall.adapter.PagerSlidingTabStrip {

    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mDividerColor = 0x1A000000;
    private int mDividerPadding;
    private float mZoomMax;
    private boolean mFadeEnabled;
    private boolean mSmoothScrollWhenClickTab = true;
    private ViewPager mPager;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The dividers are drawn here, with their own padding.
        super.setDividerColor(Color.TRANSPARENT);
        mDividerPadding = dp(12);
        mDividerPaint.setStrokeWidth(dp(1));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void setViewPager(ViewPager pager) {
        super.setViewPager(pager);
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                applyZoomAndFade(position, positionOffset);
            }
        });
        ViewGroup tabs = tabs();
        if (tabs != null) {
            for (int i = 0; i < tabs.getChildCount(); i++) {
                final int position = i;
                tabs.getChildAt(i).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPager.setCurrentItem(position, mSmoothScrollWhenClickTab);
                    }
                });
            }
        }
        applyZoomAndFade(pager.getCurrentItem(), 0f);
    }

    private ViewGroup tabs() {
        return getChildCount() > 0 && getChildAt(0) instanceof ViewGroup ? (ViewGroup) getChildAt(0) : null;
    }

    /** The current tab is (1 + zoomMax) large and opaque; as it swipes away the next one takes over. */
    private void applyZoomAndFade(int position, float offset) {
        ViewGroup tabs = tabs();
        if (tabs == null) {
            return;
        }
        for (int i = 0; i < tabs.getChildCount(); i++) {
            float weight = i == position ? 1f - offset : i == position + 1 ? offset : 0f;
            View tab = tabs.getChildAt(i);
            float scale = 1f + mZoomMax * weight;
            tab.setScaleX(scale);
            tab.setScaleY(scale);
            tab.setAlpha(mFadeEnabled ? 0.6f + 0.4f * weight : 1f);
        }
    }

    @Override
    public void setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        invalidate();
    }

    /** Space above and below each divider, in dp. */
    public void setDividerPaddingTopBottom(int dividerPaddingDp) {
        mDividerPadding = dp(dividerPaddingDp);
        invalidate();
    }

    /** Underline height in dp. */
    public void setUnderlineHeight(int underlineHeightDp) {
        super.setUnderlineHeight(dp(underlineHeightDp));
    }

    /** Indicator height in dp. */
    public void setIndicatorHeight(int indicatorHeightDp) {
        super.setIndicatorHeight(dp(indicatorHeightDp));
    }

    /** Tab text size in sp. */
    @Override
    public void setTextSize(int textSizeSp) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics());
        super.setTextSize(px);
        super.setSelectTextSize(px);
    }

    /** Left and right padding of each tab in dp. */
    @Override
    public void setTabPaddingLeftRight(int paddingDp) {
        super.setTabPaddingLeftRight(dp(paddingDp));
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        mFadeEnabled = fadeEnabled;
        if (mPager != null) {
            applyZoomAndFade(mPager.getCurrentItem(), 0f);
        }
    }

    /** How much larger the current tab is drawn (0.1 = 10 %). */
    public void setZoomMax(float zoomMax) {
        mZoomMax = zoomMax;
        if (mPager != null) {
            applyZoomAndFade(mPager.getCurrentItem(), 0f);
        }
    }

    public void setSmoothScrollWhenClickTab(boolean smoothScroll) {
        mSmoothScrollWhenClickTab = smoothScroll;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ViewGroup tabs = tabs();
        if (tabs == null || isInEditMode()) {
            return;
        }
        mDividerPaint.setColor(mDividerColor);
        int height = getHeight();
        for (int i = 0; i < tabs.getChildCount() - 1; i++) {
            float x = tabs.getChildAt(i).getRight();
            canvas.drawLine(x, mDividerPadding, x, height - mDividerPadding, mDividerPaint);
        }
    }
}

/*
 * A horizontal scroll view holding one LinearLayout of TextView tabs built from a ViewPager
 * adapter's page titles in setViewPager, which must be given a pager that already has an adapter.
 * A PageListener on the pager records which page is at the left of a drag and how far it has moved
 * toward the next. onPageScrolled stores that and scrolls the strip, and onPageSelected restyles
 * the tabs. onDraw then paints the underline, an indicator interpolated between the current and
 * next tab, and the dividers from that shared state.
 */
package com.ixvazo.mall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tabs over a ViewPager: one text per page (the adapter's page titles), scrolled along with the
 * pager, an indicator bar under the current tab that slides between tabs, a line along the bottom
 * and thin dividers between tabs. The current tab gets the selected colour and size. With
 * setRect(true) the indicator is as wide as the tab's text, otherwise as wide as the tab.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Sole child of the scroll view; tab i is child i, which onDraw and scrollToChild rely on when
     * indexing.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mPager;

    private int mTabCount;
    /**
     * The page at the left of the current drag; together with mCurrentPositionOffset (0 to below 1
     * toward the next page) it places the indicator.
     */
    private int mCurrentPosition;
    private float mCurrentPositionOffset;
    /**
     * The selected page, which decides only which tab gets the selected text size and colour.
     */
    private int mSelectedPosition;

    private int mIndicatorColor = 0xFFFF4A57;
    private int mUnderlineColor = 0x1A000000;
    private int mDividerColor = 0x1A000000;
    private float mIndicatorHeight;
    private float mUnderlineHeight;
    private int mDividerPadding;
    private int mTabPadding;
    private int mTextSize;
    private int mSelectTextSize;
    private int mTextColor = 0xFF666666;
    private int mSelectedTextColor = 0xFFFF4A57;
    private int mTabBackgroundResId;
    private boolean mIsRect;
    private int mLastScrollX;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // fillViewport stretches the tab row to at least the strip's width; setWillNotDraw(false)
        // is needed because a ViewGroup otherwise skips onDraw, where all the lines are painted.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mTabsContainer);
        // Heights and paddings are dp scaled by screen density; the text size is converted from
        // 14sp so it follows the user's font scale, and the selected size starts equal to it.
        float density = getResources().getDisplayMetrics().density;
        mIndicatorHeight = 2 * density;
        mUnderlineHeight = 1 * density;
        mDividerPadding = (int) (12 * density);
        mTabPadding = (int) (12 * density);
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mSelectTextSize = mTextSize;
        mRectPaint.setStyle(Paint.Style.FILL);
        mDividerPaint.setStrokeWidth(1 * density);
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        // Tabs are built from the adapter immediately below, so a pager without one is rejected.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(new PageListener());
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager.getAdapter();
        mTabCount = adapter.getCount();
        for (int i = 0; i < mTabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTextTab(i, title == null ? "" : title.toString());
        }
        // Starts from the pager's current item so styles and indicator match a pager that was
        // moved before being attached.
        mSelectedPosition = mPager.getCurrentItem();
        mCurrentPosition = mSelectedPosition;
        updateTabStyles();
        // Posted because the new tabs have not been laid out yet; getLeft and getWidth in
        // scrollToChild are only meaningful after the next layout pass.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToChild(mCurrentPosition, 0);
            }
        });
    }

    private void addTextTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setMaxLines(1);
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only moves the pager; restyling and indicator movement then come through
                // PageListener.
                mPager.setCurrentItem(position);
            }
        });
        mTabsContainer.addView(tab, position, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabCount; i++) {
            View v = mTabsContainer.getChildAt(i);
            // 0 means no background was set, so the tab keeps its default.
            if (mTabBackgroundResId != 0) {
                v.setBackgroundResource(mTabBackgroundResId);
            }
            v.setPadding(mTabPadding, 0, mTabPadding, 0);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                boolean selected = i == mSelectedPosition;
                // Both sizes are pixels, so COMPLEX_UNIT_PX stops them from being scaled a second
                // time.
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? mSelectTextSize : mTextSize);
                tab.setTextColor(selected ? mSelectedTextColor : mTextColor);
            }
        }
    }

    private void scrollToChild(int position, int offset) {
        // Does nothing before any tabs exist or for a position past the last tab.
        if (mTabCount == 0 || position >= mTabsContainer.getChildCount()) {
            return;
        }
        // Example: strip 400 wide, tab at left 500 and 100 wide, offset 0: 500 - (400 - 100) / 2 =
        // 350, which shows the tab at 150..250, centred.
        View child = mTabsContainer.getChildAt(position);
        // Keeps the current tab near the middle.
        int newScrollX = child.getLeft() + offset - (getWidth() - child.getWidth()) / 2;
        // onPageScrolled calls this on every drag frame, so an unchanged target skips the scrollTo
        // call; HorizontalScrollView keeps scrollTo within the content.
        if (newScrollX != mLastScrollX) {
            mLastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The layout editor has no pager, and with no tabs getChildAt would return null.
        if (isInEditMode() || mTabCount == 0) {
            return;
        }
        final int height = getHeight();

        mRectPaint.setColor(mUnderlineColor);
        // Drawn in content coordinates across the whole tab row, so the underline scrolls with the
        // tabs.
        canvas.drawRect(0, height - mUnderlineHeight, mTabsContainer.getWidth(), height, mRectPaint);

        View currentTab = mTabsContainer.getChildAt(mCurrentPosition);
        float lineLeft = indicatorLeft(currentTab);
        float lineRight = indicatorRight(currentTab);
        // Blends toward the next tab while dragging. Example: offset 0.25, current tab 0..100,
        // next 100..220: left = 0.25*100 + 0.75*0 = 25, right = 0.25*220 + 0.75*100 = 130.
        if (mCurrentPositionOffset > 0f && mCurrentPosition < mTabCount - 1) {
            View nextTab = mTabsContainer.getChildAt(mCurrentPosition + 1);
            lineLeft = mCurrentPositionOffset * indicatorLeft(nextTab) + (1f - mCurrentPositionOffset) * lineLeft;
            lineRight = mCurrentPositionOffset * indicatorRight(nextTab) + (1f - mCurrentPositionOffset) * lineRight;
        }
        mRectPaint.setColor(mIndicatorColor);
        canvas.drawRect(lineLeft, height - mIndicatorHeight, lineRight, height, mRectPaint);

        mDividerPaint.setColor(mDividerColor);
        // One divider at the right edge of each tab except the last, inset mDividerPadding from
        // top and bottom.
        for (int i = 0; i < mTabCount - 1; i++) {
            View tab = mTabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), mDividerPadding, tab.getRight(), height - mDividerPadding, mDividerPaint);
        }
    }

    private float indicatorLeft(View tab) {
        if (mIsRect && tab instanceof TextView) {
            // Centres the text-wide indicator; example: tab 120 wide with 60 of text gives an
            // inset of 30 on each side.
            return tab.getLeft() + (tab.getWidth() - textWidth((TextView) tab)) / 2f;
        }
        return tab.getLeft();
    }

    private float indicatorRight(View tab) {
        if (mIsRect && tab instanceof TextView) {
            return tab.getRight() - (tab.getWidth() - textWidth((TextView) tab)) / 2f;
        }
        return tab.getRight();
    }

    private float textWidth(TextView tab) {
        return tab.getPaint().measureText(tab.getText().toString());
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Ignores pages without a matching tab.
            if (position >= mTabsContainer.getChildCount()) {
                return;
            }
            mCurrentPosition = position;
            mCurrentPositionOffset = positionOffset;
            // Turns the drag fraction into pixels of the current tab's width, so the strip scrolls
            // smoothly along with the page.
            scrollToChild(position, (int) (positionOffset * mTabsContainer.getChildAt(position).getWidth()));
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the pager settles, the selected tab is centred with no drag offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(mPager.getCurrentItem(), 0);
            }
        }

        @Override
        public void onPageSelected(int position) {
            mSelectedPosition = position;
            // This can fire while the pager is still moving; then onPageScrolled keeps placing the
            // indicator, and only a settled pager moves it here.
            if (mCurrentPositionOffset == 0f) {
                mCurrentPosition = position;
            }
            updateTabStyles();
            invalidate();
        }
    }

    /**
     * Colour and height setters only invalidate, because onDraw reads these fields on every draw.
     */
    public void setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        mIndicatorColor = indicatorColor;
        invalidate();
    }

    public void setUnderlineColor(int underlineColor) {
        mUnderlineColor = underlineColor;
        invalidate();
    }

    public void setIndicatorHeight(float indicatorHeightPx) {
        mIndicatorHeight = indicatorHeightPx;
        invalidate();
    }

    public void setUnderlineHeight(float underlineHeightPx) {
        mUnderlineHeight = underlineHeightPx;
        invalidate();
    }

    /** Text size of the tabs in pixels. */
    public void setTextSize(int textSizePx) {
        // Text setters change the tab views themselves, so they restyle through updateTabStyles
        // rather than just invalidating.
        mTextSize = textSizePx;
        updateTabStyles();
    }

    /** Text size of the current tab in pixels. */
    public void setSelectTextSize(int textSizePx) {
        mSelectTextSize = textSizePx;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        updateTabStyles();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        mSelectedTextColor = selectedTextColor;
        updateTabStyles();
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        mTabPadding = paddingPx;
        updateTabStyles();
    }

    public void setTabBackground(int resId) {
        mTabBackgroundResId = resId;
        updateTabStyles();
    }

    /** true: the indicator is as wide as the tab's text; false: as wide as the tab. */
    public void setRect(boolean isRect) {
        // Only the indicator width depends on this, and onDraw reads it, so a redraw is enough.
        mIsRect = isRect;
        invalidate();
    }
}

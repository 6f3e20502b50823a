/*
 * A NestedScrollView that passes each scroll change to at most one listener, giving it only the
 * new vertical offset; the horizontal and old offsets are dropped. Passing null to
 * setOnScrollListener detaches it.
 */
package com.ixvazo.mall.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * A NestedScrollView that reports its vertical scroll position to a listener (e.g. to fade a title
 * bar in).
 */
public class MyNestedScrollView extends NestedScrollView {
    private OnScrollListener mOnScrollListener;

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            // t is the new top offset in pixels, 0 when scrolled to the top.
            mOnScrollListener.onScroll(t);
        }
    }
}

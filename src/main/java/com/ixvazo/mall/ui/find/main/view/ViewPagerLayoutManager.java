/*
 * Pairs a PagerSnapHelper with a linear layout so each scroll settles on one page, and turns
 * RecyclerView callbacks into page events. The first attached child reports initialisation once.
 * Each detached child reports a release together with the last scroll direction. Each scroll that
 * comes to rest with a single child reports the selected position and whether it is the last one.
 * The snap helper and the child listener are attached when the RecyclerView goes on screen and
 * removed when it leaves, so a listener set earlier still receives events.
 */
package com.ixvazo.mall.ui.find.main.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A LinearLayoutManager that snaps one full page at a time (like a ViewPager) and reports paging
 * through {@link OnViewPagerListener}: the first page attached, the page left, the page settled on.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private PagerSnapHelper mPagerSnapHelper;
    private OnViewPagerListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    /**
     * Direction of the last scroll: positive = towards the next page.
     */
    private int mDrift;
    /**
     * Set when the first child attaches with a listener present and never reset, so onInitComplete
     * fires at most once per manager, even across detach and reattach.
     */
    private boolean mInitComplete;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        // The snap helper is created here but attached only in onAttachedToWindow, once a
        // RecyclerView exists.
        mPagerSnapHelper = new PagerSnapHelper();
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Skips a repeated attach to the same view, which would otherwise add the child listener
        // twice and double every callback.
        if (mRecyclerView == view) {
            return;
        }
        mRecyclerView = view;
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        // Passing null detaches the snap helper's scroll and fling listeners from the old view.
        mPagerSnapHelper.attachToRecyclerView(null);
        mRecyclerView = null;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Selection is judged only once scrolling stops, so a page passed over during a long fling
        // is never reported.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View snapView = mPagerSnapHelper.findSnapView(this);
            if (snapView == null) {
                return;
            }
            int position = getPosition(snapView);
            // One child means the snap has settled on a full page; with two children a page is
            // still partly visible and nothing is reported. Example: with 5 items, resting on
            // position 4 reports (4, true).
            if (mOnViewPagerListener != null && getChildCount() == 1) {
                mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before super, so detach callbacks caused by recycling during this scroll see
        // this scroll's direction.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    private final RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // If no listener is set yet, the flag stays false and initialisation is
                    // reported on a later attach instead.
                    if (mOnViewPagerListener != null && !mInitComplete && getChildCount() >= 1) {
                        mInitComplete = true;
                        mOnViewPagerListener.onInitComplete();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (mOnViewPagerListener == null) {
                        return;
                    }
                    // mDrift >= 0 counts as moving forward, including a zero drift before any
                    // scroll. getPosition gives the position of the page that is leaving.
                    mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view));
                }
            };
}

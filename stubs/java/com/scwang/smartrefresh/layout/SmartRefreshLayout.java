// Small replacement of SmartRefreshLayout 1.x (SmartRefreshLayout), written for this project.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A layout around one content view (a list, a web view, ...). Pulling the content down when it is
 * scrolled to its top shows the header; letting go past the header's height starts a refresh
 * (the listeners' onRefresh) which lasts until {@link #finishRefresh()}. Pulling up at the bottom
 * likewise asks the multi-purpose listener for more (onLoadMore) until {@link #finishLoadMore()},
 * when load-more is enabled.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int DEFAULT_HEADER_DP = 100;
    private static final int DEFAULT_FOOTER_DP = 60;
    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int SETTLE_DURATION = 300;

    /**
     * Only a header set through setRefreshHeader or inflated as a child is used, and none is
     * created by default, unlike the library, which adds a default header when none is given.
     */
    private RefreshHeader mRefreshHeader;
    private int mHeaderHeight;
    /**
     * Only a height: this stub never holds or shows a footer view, so pulling up just slides the
     * content and every footer callback gets null, unlike the library, which lays out a
     * RefreshFooter below the content.
     */
    private int mFooterHeight;

    /**
     * No setter exists here, so refresh always stays enabled; the library lets setEnableRefresh
     * turn it off.
     */
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;

    private OnRefreshListener mRefreshListener;
    private OnMultiPurposeListener mMultiPurposeListener;
    private ScrollBoundaryDecider mScrollBoundaryDecider;

    private RefreshState mState = RefreshState.None;
    private int mSpinner;
    private ValueAnimator mAnimator;
    private Runnable mPendingAutoRefresh;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final int mTouchSlop;
    private float mTouchX;
    private float mTouchY;
    private float mDragStartY;
    private boolean mIsBeingDragged;
    private boolean mDraggingDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (DEFAULT_HEADER_DP * density + 0.5f);
        mFooterHeight = (int) (DEFAULT_FOOTER_DP * density + 0.5f);
    }

    // ------------------------------------------------------------------ settings

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        if (header != null) {
            View view = header.getView();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            MarginLayoutParams params = lp == null
                    ? new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    : generateLayoutParams(lp);
            if (header.getSpinnerStyle() == SpinnerStyle.FixedBehind) {
                addView(view, 0, params);
            } else {
                addView(view, params);
            }
        }
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    public SmartRefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        mScrollBoundaryDecider = decider;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    // ------------------------------------------------------------------ refresh / load more

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0, SETTLE_DURATION, 1f, false);
    }

    /**
     * Runs the pull animation by itself after delayed ms over duration ms, down to dragRate times
     * the header height, then refreshes. With animationOnly the listeners are not told.
     */
    public boolean autoRefresh(int delayed, final int duration, final float dragRate, final boolean animationOnly) {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        cancelPendingAutoRefresh();
        mPendingAutoRefresh = new Runnable() {
            @Override
            public void run() {
                mPendingAutoRefresh = null;
                if (mState != RefreshState.None) {
                    return;
                }
                setState(RefreshState.PullDownToRefresh);
                int target = Math.max(1, (int) (mHeaderHeight * dragRate));
                animateSpinner(target, duration, new Runnable() {
                    @Override
                    public void run() {
                        if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
                            releaseToRefresh(!animationOnly);
                        }
                    }
                });
            }
        };
        if (delayed > 0) {
            mHandler.postDelayed(mPendingAutoRefresh, delayed);
        } else {
            mPendingAutoRefresh.run();
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        cancelPendingAutoRefresh();
        if (mState == RefreshState.Refreshing || mState == RefreshState.RefreshReleased
                || mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
            cancelAnimator();
            int delay = 0;
            if (mRefreshHeader != null) {
                delay = mRefreshHeader.onFinish(this, true);
            }
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onHeaderFinish(mRefreshHeader, true);
            }
            setState(RefreshState.RefreshFinish);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateSpinner(0, SETTLE_DURATION, new Runnable() {
                        @Override
                        public void run() {
                            setState(RefreshState.None);
                        }
                    });
                }
            }, Math.max(0, delay));
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading || mState == RefreshState.LoadReleased) {
            cancelAnimator();
            if (mMultiPurposeListener != null) {
                // No footer onFinish is asked for a delay and the content slides back at once,
                // unlike the library, which passes its footer here and waits for the delay that
                // footer's onFinish returns.
                mMultiPurposeListener.onFooterFinish(null, true);
            }
            setState(RefreshState.LoadFinish);
            animateSpinner(0, SETTLE_DURATION, new Runnable() {
                @Override
                public void run() {
                    setState(RefreshState.None);
                }
            });
        }
        return this;
    }

    private void releaseToRefresh(final boolean notify) {
        setState(RefreshState.RefreshReleased);
        int max = maxDragHeight(mHeaderHeight);
        if (mRefreshHeader != null) {
            mRefreshHeader.onReleased(this, mHeaderHeight, max);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onHeaderReleased(mRefreshHeader, mHeaderHeight, max);
        }
        animateSpinner(mHeaderHeight, SETTLE_DURATION, new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.RefreshReleased) {
                    return;
                }
                setState(RefreshState.Refreshing);
                int max = maxDragHeight(mHeaderHeight);
                if (mRefreshHeader != null) {
                    mRefreshHeader.onStartAnimator(SmartRefreshLayout.this, mHeaderHeight, max);
                }
                if (mMultiPurposeListener != null) {
                    mMultiPurposeListener.onHeaderStartAnimator(mRefreshHeader, mHeaderHeight, max);
                }
                if (notify) {
                    if (mRefreshListener != null) {
                        mRefreshListener.onRefresh(SmartRefreshLayout.this);
                    }
                    if (mMultiPurposeListener != null && mMultiPurposeListener != mRefreshListener) {
                        mMultiPurposeListener.onRefresh(SmartRefreshLayout.this);
                    }
                }
            }
        });
    }

    private void releaseToLoad() {
        setState(RefreshState.LoadReleased);
        int max = maxDragHeight(mFooterHeight);
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onFooterReleased(null, mFooterHeight, max);
        }
        animateSpinner(-mFooterHeight, SETTLE_DURATION, new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.LoadReleased) {
                    return;
                }
                setState(RefreshState.Loading);
                if (mMultiPurposeListener != null) {
                    mMultiPurposeListener.onFooterStartAnimator(null, mFooterHeight, maxDragHeight(mFooterHeight));
                }
                if (mMultiPurposeListener != null) {
                    mMultiPurposeListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onStateChanged(this, old, state);
        }
    }

    private void cancelPendingAutoRefresh() {
        if (mPendingAutoRefresh != null) {
            mHandler.removeCallbacks(mPendingAutoRefresh);
            mPendingAutoRefresh = null;
        }
    }

    // ------------------------------------------------------------------ moving the content

    private int maxDragHeight(int height) {
        return (int) (height * MAX_DRAG_RATE);
    }

    private void moveSpinner(int spinner, boolean isDragging) {
        if (spinner == mSpinner) {
            return;
        }
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isHeaderView(child)) {
                child.setTranslationY(mRefreshHeader.getSpinnerStyle() == SpinnerStyle.FixedBehind ? 0 : Math.max(0, spinner));
            } else {
                child.setTranslationY(spinner);
            }
        }
        if (spinner >= 0) {
            int max = maxDragHeight(mHeaderHeight);
            float percent = mHeaderHeight == 0 ? 0 : spinner * 1f / mHeaderHeight;
            if (mRefreshHeader != null) {
                mRefreshHeader.onMoving(isDragging, percent, spinner, mHeaderHeight, max);
            }
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onHeaderMoving(mRefreshHeader, isDragging, percent, spinner, mHeaderHeight, max);
            }
        }
        if (spinner <= 0 && mMultiPurposeListener != null) {
            float percent = mFooterHeight == 0 ? 0 : -spinner * 1f / mFooterHeight;
            mMultiPurposeListener.onFooterMoving(null, isDragging, percent, -spinner, mFooterHeight, maxDragHeight(mFooterHeight));
        }
    }

    private void animateSpinner(int target, int duration, final Runnable end) {
        cancelAnimator();
        if (target == mSpinner) {
            if (end != null) {
                end.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, target);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (!canceled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            ValueAnimator animator = mAnimator;
            mAnimator = null;
            animator.cancel();
        }
    }

    /** Damped pull: follows the finger at DRAG_RATE, then ever more slowly up to the max. */
    private int dampedOffset(float dy, int height) {
        float offset = dy * DRAG_RATE;
        if (offset <= height) {
            return (int) offset;
        }
        float room = maxDragHeight(height) - height;
        float extra = offset - height;
        return (int) (height + room * (1 - Math.exp(-extra / room)));
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mTouchX;
                float dy = ev.getY() - mTouchY;
                if (!mIsBeingDragged) {
                    if (Math.abs(dy) >= mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                        if (dy > 0 && canStartRefresh(ev)) {
                            startDrag(ev, true);
                        } else if (dy < 0 && canStartLoadMore(ev)) {
                            startDrag(ev, false);
                        }
                    }
                }
                if (mIsBeingDragged) {
                    float pulled = ev.getY() - mDragStartY;
                    if (mDraggingDown ? pulled <= 0 : pulled >= 0) {
                        // Pushed back past the start: hand the gesture back to the content.
                        moveSpinner(0, true);
                        setState(RefreshState.None);
                        mIsBeingDragged = false;
                        mTouchX = ev.getX();
                        mTouchY = ev.getY();
                        MotionEvent down = MotionEvent.obtain(ev);
                        down.setAction(MotionEvent.ACTION_DOWN);
                        super.dispatchTouchEvent(down);
                        down.recycle();
                        return true;
                    }
                    if (mDraggingDown) {
                        moveSpinner(dampedOffset(pulled, mHeaderHeight), true);
                        setState(mSpinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    } else {
                        moveSpinner(-dampedOffset(-pulled, mFooterHeight), true);
                        setState(-mSpinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    if (mState == RefreshState.ReleaseToRefresh) {
                        releaseToRefresh(true);
                    } else if (mState == RefreshState.ReleaseToLoad) {
                        releaseToLoad();
                    } else {
                        setState(mDraggingDown ? RefreshState.PullDownCanceled : RefreshState.PullUpCanceled);
                        animateSpinner(0, SETTLE_DURATION, new Runnable() {
                            @Override
                            public void run() {
                                setState(RefreshState.None);
                            }
                        });
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startDrag(MotionEvent ev, boolean down) {
        mIsBeingDragged = true;
        mDraggingDown = down;
        mDragStartY = ev.getY() + (down ? -1 : 1) * 0.01f;
        cancelAnimator();
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private boolean canStartRefresh(MotionEvent ev) {
        if (!mEnableRefresh || mState != RefreshState.None) {
            return false;
        }
        View content = getContentView();
        if (content == null) {
            return true;
        }
        if (mScrollBoundaryDecider != null) {
            return mScrollBoundaryDecider.canRefresh(content);
        }
        return !canScroll(content, -1, ev.getX() - content.getLeft() - content.getTranslationX(),
                ev.getY() - content.getTop() - content.getTranslationY());
    }

    private boolean canStartLoadMore(MotionEvent ev) {
        if (!mEnableLoadMore || mState != RefreshState.None) {
            return false;
        }
        View content = getContentView();
        if (content == null) {
            return false;
        }
        if (mScrollBoundaryDecider != null) {
            return mScrollBoundaryDecider.canLoadMore(content);
        }
        return !canScroll(content, 1, ev.getX() - content.getLeft() - content.getTranslationX(),
                ev.getY() - content.getTop() - content.getTranslationY());
    }

    /** Whether the view, or a descendant under the touch point, can still scroll that way. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ children, measure, layout

    private boolean isHeaderView(View child) {
        return mRefreshHeader != null && child == mRefreshHeader.getView();
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isHeaderView(child)) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (isHeaderView(child)) {
                int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                        getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
                int childHeightSpec = lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(headerHeightLimit(), MeasureSpec.AT_MOST);
                child.measure(childWidthSpec, childHeightSpec);
                if (child.getMeasuredHeight() > 0) {
                    mHeaderHeight = child.getMeasuredHeight();
                }
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(maxWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(maxHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    private int headerHeightLimit() {
        return (int) (DEFAULT_HEADER_DP * getResources().getDisplayMetrics().density * MAX_DRAG_RATE);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            if (isHeaderView(child) && mRefreshHeader.getSpinnerStyle() != SpinnerStyle.FixedBehind) {
                top = getPaddingTop() - child.getMeasuredHeight();
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected MarginLayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public MarginLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected MarginLayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelPendingAutoRefresh();
    }
}

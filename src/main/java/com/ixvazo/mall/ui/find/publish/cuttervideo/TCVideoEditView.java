/*
 * Maps time to pixels linearly across the bar, which sits between two handle-wide margins. It
 * draws thumbnails into equal slots across that bar and shades whatever lies outside the chosen
 * range. On a press it picks the nearer handle, moves it on each move event within the minimum and
 * maximum length, and reports the final range on release. Until setMediaFileInfo supplies a
 * positive duration, touches are ignored. Thumbnails may arrive through addBitmap in any order.
 */
package com.ixvazo.mall.ui.find.publish.cuttervideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.ugc.TXVideoEditConstants;

/**
 * The cut bar of the video cutter: the video's thumbnails in a row with a left and a right handle
 * that choose the kept range. Pressing a handle reports onCutChangeKeyDown, releasing it reports
 * onCutChangeKeyUp with the new range in ms (leftOrRight: 1 left handle, 2 right handle). The range
 * is at least 3 s (or the whole video when shorter) and at most 300 s.
 */
public class TCVideoEditView extends View {

    private static final long MIN_CUT_MS = 3000;
    private static final long MAX_CUT_MS = 300 * 1000;
    private static final int HANDLE_NONE = 0;
    private static final int HANDLE_LEFT = 1;
    private static final int HANDLE_RIGHT = 2;

    /**
     * Starts empty so onDraw and setCount never see null. A null entry is a slot still waiting for
     * its thumbnail.
     */
    private Bitmap[] mBitmaps = new Bitmap[0];
    private long mDuration;
    /**
     * The kept range in ms. moveHandle keeps its length at least min(3000, duration) and at most
     * 300000.
     */
    private long mSegmentFrom;
    private long mSegmentTo;
    /**
     * Which handle the current gesture drags. It is set on ACTION_DOWN and reset on release.
     */
    private int mTouchHandle = HANDLE_NONE;
    private Edit.OnCutChangeListener mCutChangeListener;

    private final Paint mShadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint();
    private final Rect mSrc = new Rect();
    private final RectF mDst = new RectF();

    public TCVideoEditView(Context context) {
        this(context, null);
    }

    public TCVideoEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCVideoEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShadePaint.setColor(Color.parseColor("#99000000"));
        mHandlePaint.setColor(Color.parseColor("#FFC107"));
        mFramePaint.setColor(Color.parseColor("#FFC107"));
        mFramePaint.setStyle(Paint.Style.STROKE);
        mEmptyPaint.setColor(Color.parseColor("#333333"));
    }

    public void setCutChangeListener(Edit.OnCutChangeListener listener) {
        mCutChangeListener = listener;
    }

    /**
     * The video to cut: the range starts as the whole video (at most 300 s).
     */
    public void setMediaFileInfo(TXVideoEditConstants.TXVideoInfo videoInfo) {
        // A null info gives duration 0, which disables touch and pins both handles at the bar's
        // left edge through xOf.
        mDuration = videoInfo == null ? 0 : videoInfo.duration;
        mSegmentFrom = 0;
        // A video over 300 s starts with only its first 300 s selected; for example, 420000 ms
        // gives 0 to 300000.
        mSegmentTo = Math.min(mDuration, MAX_CUT_MS);
        invalidate();
    }

    /**
     * Number of thumbnail slots.
     */
    public void setCount(int count) {
        // Existing thumbnails are kept up to the new count. Shrinking drops the tail, and a
        // negative count empties the row.
        Bitmap[] bitmaps = new Bitmap[Math.max(0, count)];
        System.arraycopy(mBitmaps, 0, bitmaps, 0, Math.min(mBitmaps.length, bitmaps.length));
        mBitmaps = bitmaps;
        invalidate();
    }

    /**
     * The thumbnail of slot index (slots grow when a thumbnail arrives before setCount).
     */
    public void addBitmap(int index, Bitmap bitmap) {
        if (index < 0) {
            return;
        }
        if (index >= mBitmaps.length) {
            // Growing to index + 1 lets thumbnails arrive out of order. For example, index 9 into
            // an empty row makes 10 slots, and slots 0 to 8 are drawn as empty.
            setCount(index + 1);
        }
        mBitmaps[index] = bitmap;
        invalidate();
    }

    public long getSegmentFrom() {
        return mSegmentFrom;
    }

    public long getSegmentTo() {
        return mSegmentTo;
    }

    private float handleWidth() {
        return getResources().getDisplayMetrics().density * 12;
    }

    private float barWidth() {
        // Never below 1 px, so msOf and xOf never divide by zero before layout, when getWidth() is
        // still 0.
        return Math.max(1f, getWidth() - 2 * handleWidth());
    }

    private float xOf(long ms) {
        if (mDuration <= 0) {
            return handleWidth();
        }
        // Example: a width of 1000 px at density 2 gives 24 px margins and a 952 px bar. Then
        // 15000 ms of a 30000 ms video maps to 24 + 476 = 500 px.
        return handleWidth() + barWidth() * ms / (float) mDuration;
    }

    private long msOf(float x) {
        float fraction = (x - handleWidth()) / barWidth();
        // Clamping turns a touch left of the bar into 0 and a touch right of it into the full
        // duration.
        fraction = Math.max(0f, Math.min(1f, fraction));
        return (long) (fraction * mDuration);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDuration <= 0 || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        // A press counts for a handle when it lands within two handle widths of that handle's
        // drawn center.
        float slop = handleWidth() * 2;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float left = xOf(mSegmentFrom) - handleWidth() / 2;
                float right = xOf(mSegmentTo) + handleWidth() / 2;
                // When both handles are in reach, as with a short range, the nearer one is taken
                // and the left one wins a tie.
                if (Math.abs(x - left) <= slop && Math.abs(x - left) <= Math.abs(x - right)) {
                    mTouchHandle = HANDLE_LEFT;
                } else if (Math.abs(x - right) <= slop) {
                    mTouchHandle = HANDLE_RIGHT;
                } else {
                    mTouchHandle = HANDLE_NONE;
                    if (mCutChangeListener != null) {
                        mCutChangeListener.onCutClick();
                    }
                    // Returning false on ACTION_DOWN means the rest of this gesture is not
                    // delivered here, so such a tap is only reported as onCutClick.
                    return false;
                }
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while a handle is
                    // being dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mCutChangeListener != null) {
                    mCutChangeListener.onCutChangeKeyDown();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                moveHandle(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouchHandle != HANDLE_NONE) {
                    // The release position is applied once more so the reported range matches
                    // where the finger left. ACTION_CANCEL reports too, using its last x.
                    moveHandle(x);
                    int handle = mTouchHandle;
                    mTouchHandle = HANDLE_NONE;
                    if (mCutChangeListener != null) {
                        mCutChangeListener.onCutChangeKeyUp(mSegmentFrom, mSegmentTo, handle);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void moveHandle(float x) {
        // For a video under 3 s the minimum is the whole length. With 2000 ms, from stays at 0 and
        // to stays at 2000.
        long minCut = Math.min(MIN_CUT_MS, mDuration);
        long ms = msOf(x);
        if (mTouchHandle == HANDLE_LEFT) {
            ms = Math.min(ms, mSegmentTo - minCut);
            // This lower bound keeps the length at most 300 s. With to at 400000, from cannot go
            // below 100000.
            ms = Math.max(ms, Math.max(0, mSegmentTo - MAX_CUT_MS));
            mSegmentFrom = Math.max(0, ms);
        } else if (mTouchHandle == HANDLE_RIGHT) {
            ms = Math.max(ms, mSegmentFrom + minCut);
            ms = Math.min(ms, mSegmentFrom + MAX_CUT_MS);
            // Capped at the duration even when from + 300000 would reach past the end.
            mSegmentTo = Math.min(mDuration, ms);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float hw = handleWidth();
        float top = 0;
        float bottom = getHeight();
        int count = mBitmaps.length;
        if (count > 0) {
            // Thumbnails are stretched into equal slots, so their aspect ratio is not kept.
            float slot = barWidth() / count;
            for (int i = 0; i < count; i++) {
                mDst.set(hw + i * slot, top, hw + (i + 1) * slot, bottom);
                Bitmap bitmap = mBitmaps[i];
                // A recycled bitmap is skipped because drawing one throws; its slot is shown as
                // empty instead.
                if (bitmap != null && !bitmap.isRecycled()) {
                    mSrc.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    canvas.drawBitmap(bitmap, mSrc, mDst, null);
                } else {
                    canvas.drawRect(mDst, mEmptyPaint);
                }
            }
        } else {
            canvas.drawRect(hw, top, hw + barWidth(), bottom, mEmptyPaint);
        }
        float from = xOf(mSegmentFrom);
        float to = xOf(mSegmentTo);
        // Shades the two parts of the bar outside the range, from the left margin to from and from
        // to to the right margin.
        canvas.drawRect(hw, top, from, bottom, mShadePaint);
        canvas.drawRect(to, top, hw + barWidth(), bottom, mShadePaint);
        mFramePaint.setStrokeWidth(hw / 4);
        canvas.drawRect(from, top + hw / 8, to, bottom - hw / 8, mFramePaint);
        // The handles sit outside the range: the left one ends at from and the right one starts at
        // to. This is why the bar keeps a handle-wide margin on each side.
        canvas.drawRect(from - hw, top, from, bottom, mHandlePaint);
        canvas.drawRect(to, top, to + hw, bottom, mHandlePaint);
    }
}

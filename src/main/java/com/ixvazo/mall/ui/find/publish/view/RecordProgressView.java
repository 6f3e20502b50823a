package com.ixvazo.mall.ui.find.publish.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The recording progress bar: the recorded time over the maximum, split into the recorded parts
 * (a white gap after each finished part), a mark at the minimum length, and the last part shown in
 * red once it has been picked for deletion.
 */
public class RecordProgressView extends View {

    private int mMaxDuration = 1;
    private int mMinDuration;
    private int mProgress;
    /**
     * End time (ms) of each finished part.
     */
    private final List<Integer> mClipEnds = new ArrayList<>();
    private boolean mLastSelected;

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecordProgressView(Context context) {
        this(context, null);
    }

    public RecordProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBgPaint.setColor(Color.parseColor("#66000000"));
        mProgressPaint.setColor(Color.parseColor("#FFC107"));
        mSelectPaint.setColor(Color.parseColor("#FF584C"));
        mDividerPaint.setColor(Color.WHITE);
        mMinPaint.setColor(Color.WHITE);
    }

    public void setMaxDuration(int maxDuration) {
        mMaxDuration = Math.max(1, maxDuration);
        invalidate();
    }

    public void setMinDuration(int minDuration) {
        mMinDuration = minDuration;
        invalidate();
    }

    /**
     * Total recorded time in ms (finished parts plus the running one).
     */
    public void setProgress(int progress) {
        mProgress = progress;
        mLastSelected = false;
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * The running part has ended: marks its end.
     */
    public void clipComplete() {
        if (mClipEnds.isEmpty() || mClipEnds.get(mClipEnds.size() - 1) != mProgress) {
            mClipEnds.add(mProgress);
        }
        invalidate();
    }

    /**
     * Shows the last part as picked for deletion.
     */
    public void selectLast() {
        if (!mClipEnds.isEmpty()) {
            mLastSelected = true;
            invalidate();
        }
    }

    /**
     * Removes the last part: the progress goes back to the end of the part before it.
     */
    public void deleteLast() {
        if (!mClipEnds.isEmpty()) {
            mClipEnds.remove(mClipEnds.size() - 1);
        }
        mProgress = mClipEnds.isEmpty() ? 0 : mClipEnds.get(mClipEnds.size() - 1);
        mLastSelected = false;
        invalidate();
    }

    public void release() {
        mClipEnds.clear();
        mProgress = 0;
        mLastSelected = false;
    }

    private float xOf(int ms) {
        return getWidth() * Math.min(1f, ms / (float) mMaxDuration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        canvas.drawRect(0, 0, getWidth(), h, mBgPaint);
        canvas.drawRect(0, 0, xOf(mProgress), h, mProgressPaint);
        if (mLastSelected && !mClipEnds.isEmpty()) {
            int start = mClipEnds.size() > 1 ? mClipEnds.get(mClipEnds.size() - 2) : 0;
            canvas.drawRect(xOf(start), 0, xOf(mClipEnds.get(mClipEnds.size() - 1)), h, mSelectPaint);
        }
        float gap = Math.max(2f, h / 2f);
        for (int end : mClipEnds) {
            float x = xOf(end);
            canvas.drawRect(x - gap / 2f, 0, x + gap / 2f, h, mDividerPaint);
        }
        if (mProgress < mMinDuration) {
            float x = xOf(mMinDuration);
            canvas.drawRect(x - 1, 0, x + 1, h, mMinPaint);
        }
    }
}

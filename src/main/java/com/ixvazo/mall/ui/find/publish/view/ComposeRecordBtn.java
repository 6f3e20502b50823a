/*
 * A touch-driven record button that turns finger events into IRecordButtonListener calls, with the
 * behaviour set by the mode. mIsRecording is the single state the touch handler, pause() and
 * onDraw share. startRecord and pause flip it and redraw before telling the listener, and
 * pauseRecord lets the recorder reset it from outside without a callback. onDraw sizes everything
 * from the smaller half-side of the view.
 */
package com.ixvazo.mall.ui.find.publish.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The round record button of the recorder. Modes: 1 = take a photo (a tap takes one), 2 = tap to
 * start recording and tap again to pause, 3 = record while pressed. Drawn as a white ring around a
 * disc that turns red and shrinks into a rounded square while recording.
 */
public class ComposeRecordBtn extends View {

    public static final int RECORD_MODE_TAKE_PHOTO = 1;
    public static final int RECORD_MODE_CLICK = 2;
    public static final int RECORD_MODE_TOUCH = 3;

    /**
     * Starts in tap-to-toggle mode.
     */
    private int mRecordMode = RECORD_MODE_CLICK;
    /**
     * Drives both the drawing and whether the next tap in click mode starts or pauses.
     */
    private boolean mIsRecording;
    private IRecordButtonListener mIRecordButtonListener;
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ComposeRecordBtn(Context context) {
        this(context, null);
    }

    public ComposeRecordBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComposeRecordBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setColor(Color.WHITE);
        mInnerPaint.setStyle(Paint.Style.FILL);
        // Needed so the view is seen as clickable and performClick on ACTION_UP has an effect.
        setClickable(true);
    }

    public void setOnRecordButtonListener(IRecordButtonListener listener) {
        mIRecordButtonListener = listener;
    }

    /**
     * Switches the mode (see the class comment); a running recording is not touched.
     */
    public void setRecordMode(int recordMode) {
        mRecordMode = recordMode;
        invalidate();
    }

    public int getRecordMode() {
        return mRecordMode;
    }

    /**
     * Shows the button as not recording (the recorder was paused or stopped elsewhere).
     */
    public void pauseRecord() {
        mIsRecording = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button consumes nothing, so touches fall through to views below.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            // Only press-to-record reacts on press. The event is still consumed in every mode so
            // that UP and CANCEL are delivered here.
            case MotionEvent.ACTION_DOWN:
                if (mRecordMode == RECORD_MODE_TOUCH) {
                    startRecord();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mRecordMode == RECORD_MODE_TOUCH) {
                    pause();
                } else if (mRecordMode == RECORD_MODE_CLICK) {
                    if (mIsRecording) {
                        pause();
                    } else {
                        startRecord();
                    }
                } else if (mRecordMode == RECORD_MODE_TAKE_PHOTO) {
                    // A photo is one tap, so both photo callbacks are sent back to back on
                    // release.
                    if (mIRecordButtonListener != null) {
                        mIRecordButtonListener.onTakePhotoStart();
                        mIRecordButtonListener.onTakePhotoFinish();
                    }
                }
                // Sent once per completed tap, in every mode, so click handling and accessibility
                // see the tap.
                performClick();
                return true;
            // A cancelled gesture, such as a parent taking the touch, ends a press-to-record take
            // the same way a release does.
            case MotionEvent.ACTION_CANCEL:
                if (mRecordMode == RECORD_MODE_TOUCH) {
                    pause();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void startRecord() {
        mIsRecording = true;
        invalidate();
        if (mIRecordButtonListener != null) {
            mIRecordButtonListener.onRecordStart();
        }
    }

    private void pause() {
        // Makes pausing idempotent, so a second pause, or a release after pauseRecord, sends no
        // duplicate onRecordPause.
        if (!mIsRecording) {
            return;
        }
        mIsRecording = false;
        invalidate();
        if (mIRecordButtonListener != null) {
            mIRecordButtonListener.onRecordPause();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Sizes come from the shorter side. For a 160 x 160 view the radius is 80 and the ring is
        // 10 wide, drawn at radius 75 so the stroke spans 70 to 80 and stays inside the view. The
        // inner disc has radius 60.
        float radius = Math.min(cx, cy);
        float ring = radius / 8f;
        mRingPaint.setStrokeWidth(ring);
        canvas.drawCircle(cx, cy, radius - ring / 2f, mRingPaint);
        if (mRecordMode == RECORD_MODE_TAKE_PHOTO) {
            mInnerPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius - ring * 2f, mInnerPaint);
        } else if (mIsRecording) {
            mInnerPaint.setColor(Color.parseColor("#FF584C"));
            // In that 160 px example half is 32, giving a 64 px square with corners of about 10.7
            // px, smaller than the 60 px disc it replaces.
            float half = radius / 2.5f;
            canvas.drawRoundRect(cx - half, cy - half, cx + half, cy + half, half / 3f, half / 3f, mInnerPaint);
        } else {
            mInnerPaint.setColor(Color.parseColor("#FF584C"));
            canvas.drawCircle(cx, cy, radius - ring * 2f, mInnerPaint);
        }
    }

    public interface IRecordButtonListener {
        void onRecordStart();

        void onRecordPause();

        void onTakePhotoStart();

        void onTakePhotoFinish();
    }
}

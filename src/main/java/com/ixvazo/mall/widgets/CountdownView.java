/*
 * Turns a tap into a 60 second CountDownTimer that rewrites the text once a second and keeps the
 * view disabled until the timer ends or resetState runs. Both paths restore the label captured at
 * construction.
 */
package com.ixvazo.mall.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * The "获取验证码" button: a tap starts a 60 second countdown ("59s") during which it cannot be tapped
 * again; at the end, or on resetState, it shows its label again.
 */
public class CountdownView extends AppCompatTextView {
    private static final long TOTAL_MILLIS = 60 * 1000L;
    private CharSequence mLabel;
    private CountDownTimer mTimer;
    private boolean mCounting;

    public CountdownView(Context context) {
        super(context);
        init();
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (TextUtils.isEmpty(getText())) {
            setText("获取验证码");
        }
        // The label is read only once, so text a caller sets later is replaced by this value on
        // reset.
        mLabel = getText();
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        if (mCounting) {
            // Returning false while counting skips the caller's click listener, so it is not
            // called a second time.
            return false;
        }
        start();
        return super.performClick();
    }

    private void start() {
        mCounting = true;
        setEnabled(false);
        mTimer = new CountDownTimer(TOTAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 59999 ms shows as 59s.
                setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                resetState();
            }
        }.start();
    }

    /**
     * Stops the countdown and makes the button tappable again.
     */
    public void resetState() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mCounting = false;
        setEnabled(true);
        setText(mLabel);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops ticks from writing to a view that has left the window.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}

// Small replacement of CoolIndicator (com.coolindicator.sdk), written for this project.
package com.coolindicator.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

/**
 * A thin page-loading bar: {@link #start()} shows it and lets it creep towards 90 %, and
 * {@link #complete()} runs it to the end and fades it out.
 */
public class CoolIndicator extends ProgressBar {

    private ObjectAnimator mAnimator;

    public CoolIndicator(Context context) {
        this(context, null);
    }

    public CoolIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
        setVisibility(GONE);
    }

    public void start() {
        cancelAnimator();
        setAlpha(1f);
        setProgress(0);
        setVisibility(VISIBLE);
        mAnimator = ObjectAnimator.ofInt(this, "progress", 0, (int) (getMax() * 0.9f));
        mAnimator.setDuration(3000);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.start();
    }

    public void complete() {
        cancelAnimator();
        if (getVisibility() != VISIBLE) {
            return;
        }
        mAnimator = ObjectAnimator.ofInt(this, "progress", getProgress(), getMax());
        mAnimator.setDuration(300);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(GONE);
                        setAlpha(1f);
                    }
                });
            }
        });
        mAnimator.start();
    }

    private void cancelAnimator() {
        animate().cancel();
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimator();
        super.onDetachedFromWindow();
    }
}

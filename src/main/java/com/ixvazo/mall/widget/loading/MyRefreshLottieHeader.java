/*
 * Builds its two child views in code, an animation beside a text label, and plugs into the refresh
 * layout through the RefreshHeader callbacks. While the user drags, onMoving scrubs the animation
 * frame by frame, and onStartAnimator switches it to free playback. onFinish stops the animation
 * and writes the result text. onStateChanged drives every other label change.
 */
package com.ixvazo.mall.widget.loading;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.ixvazo.mall.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import utils.ViewUtil;

/**
 * Pull-to-refresh header: a Lottie animation that follows the pull, loops while refreshing, and a
 * status line ("下拉刷新" / "释放立即刷新" / "正在刷新..." / "刷新完成").
 */
public class MyRefreshLottieHeader extends LinearLayout implements RefreshHeader {
    private LottieAnimationView mAnimationView;
    private TextView mStatusText;

    public MyRefreshLottieHeader(Context context) {
        this(context, null);
    }

    public MyRefreshLottieHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(ViewUtil.dp2Px(context, 60));
        mAnimationView = new LottieAnimationView(context);
        mAnimationView.setAnimation(R.raw.widgets_loading);
        // Repeating without end keeps the animation moving through a refresh of any length until
        // onFinish cancels it.
        mAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        int size = ViewUtil.dp2Px(context, 36);
        addView(mAnimationView, new LayoutParams(size, size));
        mStatusText = new TextView(context);
        mStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mStatusText.setTextColor(ContextCompat.getColor(context, R.color.widgets_text_gray));
        mStatusText.setText(R.string.widgets_refresh_pull);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ViewUtil.dp2Px(context, 8);
        addView(mStatusText, lp);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header slide down together with the content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Scrubs only while the finger drags and no playback runs, so later move callbacks cannot
        // overwrite the loop started on release. percent passes 1 when the pull goes beyond the
        // header height: a value of 1.4 is capped at 1, the last frame.
        if (isDragging && !mAnimationView.isAnimating()) {
            mAnimationView.setProgress(Math.min(percent, 1f));
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mAnimationView.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mAnimationView.cancelAnimation();
        mStatusText.setText(success ? R.string.widgets_refresh_finish : R.string.widgets_refresh_failed);
        // The refresh layout takes 300 as the milliseconds to keep the result text visible before
        // it closes the header.
        return 300;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // None shares the pull text so the label is reset for the next pull once the header
        // closes. States not listed, such as RefreshFinish, keep the text onFinish wrote.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mStatusText.setText(R.string.widgets_refresh_pull);
                break;
            case ReleaseToRefresh:
                mStatusText.setText(R.string.widgets_refresh_release);
                break;
            case Refreshing:
            case RefreshReleased:
                mStatusText.setText(R.string.widgets_refresh_refreshing);
                break;
            default:
                break;
        }
    }
}

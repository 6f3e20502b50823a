// Small replacement of SmartRefreshLayout 1.x (RefreshInternal), written for this project.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

/**
 * What the refresh layout asks of a header or footer view.
 */
public interface RefreshInternal extends OnStateChangedListener {

    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    /** The pull moved: percent is offset / height (above 1 when pulled past the trigger). */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** The finger left past the trigger: the refresh/load is about to start. */
    void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh/load started (the header/footer holds its full height). */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh/load finished; returns how many milliseconds to wait before sliding back. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}

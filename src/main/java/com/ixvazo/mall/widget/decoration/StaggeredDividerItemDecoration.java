package com.ixvazo.mall.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import utils.ViewUtil;

/**
 * Gaps for a two-column staggered grid (waterfall feed): interval dp between the columns and between
 * cards down each column. Full-span items (headers) get no side gap.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int interval;

    public StaggeredDividerItemDecoration(Context context, int intervalDp) {
        this.interval = ViewUtil.dp2Px(context, intervalDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        outRect.bottom = interval;
        if (params.isFullSpan()) {
            return;
        }
        int spanIndex = params.getSpanIndex();
        if (spanIndex % 2 == 0) {
            outRect.right = interval / 2;
        } else {
            outRect.left = interval / 2;
        }
    }
}

/*
 * Fills each child's offset rect from the list's scroll direction. The leading edge along that
 * direction gets space and both cross-axis edges get sideSpace. The direction is read on every
 * call, so one instance follows a layout manager that changes orientation.
 */
package com.ixvazo.mall.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps for a linear list: space between neighbouring items along the list, and sideSpace on both
 * sides across it.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int sideSpace;

    public SpacesItemDecoration(int space, int sideSpace) {
        this.space = space;
        this.sideSpace = sideSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adapter position, or -1 while a removed item animates out; both 0 and -1 take the no-gap
        // branch below.
        int position = parent.getChildAdapterPosition(view);
        // A layout manager that is not a LinearLayoutManager or a subclass of it takes the
        // vertical branch.
        boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL;
        if (horizontal) {
            // Only the leading side gets a gap, so n items carry n-1 gaps: with space 16, item 0
            // gets left 0 and items 1 and 2 get left 16.
            outRect.left = position > 0 ? space : 0;
            outRect.top = sideSpace;
            outRect.bottom = sideSpace;
        } else {
            outRect.top = position > 0 ? space : 0;
            outRect.left = sideSpace;
            outRect.right = sideSpace;
        }
    }
}

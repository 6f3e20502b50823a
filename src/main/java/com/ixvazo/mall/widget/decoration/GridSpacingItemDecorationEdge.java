package com.ixvazo.mall.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid gaps with their own outer margins: spacing between cells (across and down), edgeLeft /
 * edgeRight outside the first / last column, edgeTop above the first row and edgeBottom under the
 * last one. All cells keep the same width. With includeEdge the spacing is added to the top and
 * bottom margins as well. setHead(true) leaves the first item (a full-width header) out of the grid;
 * setBottomSpac adds room under the last row (e.g. above a floating button).
 */
public class GridSpacingItemDecorationEdge extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final int edgeLeft;
    private final int edgeTop;
    private final int edgeRight;
    private final int edgeBottom;
    private final boolean includeEdge;
    private boolean isHead;
    private int bottomSpac;

    public GridSpacingItemDecorationEdge(int spanCount, int spacing, int edgeLeft, int edgeTop, int edgeRight, int edgeBottom) {
        this(spanCount, spacing, edgeLeft, edgeTop, edgeRight, edgeBottom, false);
    }

    public GridSpacingItemDecorationEdge(int spanCount, int spacing, int edgeLeft, int edgeTop, int edgeRight, int edgeBottom,
                                         boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edgeLeft = edgeLeft;
        this.edgeTop = edgeTop;
        this.edgeRight = edgeRight;
        this.edgeBottom = edgeBottom;
        this.includeEdge = includeEdge;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public void setBottomSpac(int bottomSpac) {
        this.bottomSpac = bottomSpac;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int itemCount = state.getItemCount();
        if (isHead) {
            if (position == 0) {
                return;
            }
            position -= 1;
            itemCount -= 1;
        }
        int column = position % spanCount;
        // Every cell gives up the same width, so the columns stay equal.
        int share = (edgeLeft + edgeRight + (spanCount - 1) * spacing) / spanCount;
        outRect.left = edgeLeft + column * (spacing - share);
        outRect.right = share - outRect.left;

        int row = position / spanCount;
        int lastRow = itemCount <= 0 ? 0 : (itemCount - 1) / spanCount;
        if (row == 0) {
            outRect.top = edgeTop + (includeEdge ? spacing : 0);
        } else {
            outRect.top = spacing;
        }
        if (row == lastRow) {
            outRect.bottom = edgeBottom + (includeEdge ? spacing : 0) + bottomSpac;
        }
    }
}

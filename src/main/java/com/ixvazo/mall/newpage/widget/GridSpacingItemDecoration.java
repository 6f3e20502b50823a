/*
 * Hands its three arguments unchanged to the base decoration, so the grid spacing comes entirely
 * from that class's handling of spanCount, spacing and includeEdge.
 */
package com.ixvazo.mall.newpage.widget;

/**
 * The older pages' name for {@link com.ixvazo.mall.widget.decoration.GridSpacingItemDecoration}.
 */
public class GridSpacingItemDecoration extends com.ixvazo.mall.widget.decoration.GridSpacingItemDecoration {

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}

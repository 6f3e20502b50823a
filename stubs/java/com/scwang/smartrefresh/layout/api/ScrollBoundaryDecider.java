// Small replacement of SmartRefreshLayout 1.x (ScrollBoundaryDecider), written for this project.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Tells the refresh layout whether its content is at the edge where a pull may start.
 */
public interface ScrollBoundaryDecider {
    boolean canRefresh(View content);

    boolean canLoadMore(View content);
}

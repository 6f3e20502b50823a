// Small replacement of SmartRefreshLayout 1.x (RefreshHeader), written for this project.
package com.scwang.smartrefresh.layout.api;

/** A view shown above the content while it is pulled down to refresh. */
public interface RefreshHeader extends RefreshInternal {
}

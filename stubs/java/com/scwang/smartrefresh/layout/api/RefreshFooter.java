// Small replacement of SmartRefreshLayout 1.x (RefreshFooter), written for this project.
package com.scwang.smartrefresh.layout.api;

/** A view shown below the content while it is pulled up to load more. */
public interface RefreshFooter extends RefreshInternal {
}

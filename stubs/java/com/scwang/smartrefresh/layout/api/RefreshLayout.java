// Small replacement of SmartRefreshLayout 1.x (RefreshLayout), written for this project.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The refresh layout as its listeners and headers see it.
 */
public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshState getState();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setEnableLoadMore(boolean enabled);

    boolean autoRefresh();
}

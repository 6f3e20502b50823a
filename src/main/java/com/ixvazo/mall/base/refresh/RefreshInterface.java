/*
 * Contract for pull-to-refresh helpers: set up a layout with its listener, install its header, and
 * show or hide the refresh indicator.
 */
package com.ixvazo.mall.base.refresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshInterface {

    void initRefreshLayout(SmartRefreshLayout mSmartRefreshLayout, OnRefreshListener
            mRefreshListener);

    void setShowLoading(boolean isShow);

    void initRefreshHeader();
}

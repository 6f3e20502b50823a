// Small replacement of SmartRefreshLayout 1.x (RefreshState), written for this project.
package com.scwang.smartrefresh.layout.constant;

/**
 * States a {@link com.scwang.smartrefresh.layout.SmartRefreshLayout} passes through.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    PullDownCanceled,
    PullUpCanceled,
    ReleaseToRefresh,
    ReleaseToLoad,
    RefreshReleased,
    LoadReleased,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}

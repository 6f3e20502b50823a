/*
 * Declares a presenter contract: set up refresh and load-more on a PullLoadMoreRecyclerView, and
 * fetch one page by category, size and number.
 */
package com.ixvazo.mall.ControlView.Findview.presennet;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * 上拉刷新，下载加载。
 */
public interface Findgoods_presenet {
    void InintPullLoadMoreRecyclerView(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView);
    void net_newgoods(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView,int cat_id,int limit,int page);
}

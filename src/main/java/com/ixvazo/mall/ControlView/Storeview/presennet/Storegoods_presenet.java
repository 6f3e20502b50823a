/*
 * Declares a paged goods-list contract: wiring load-more events to a list view, loading its first
 * page, and fetching a given page number.
 */
package com.ixvazo.mall.ControlView.Storeview.presennet;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public interface Storegoods_presenet {
    void InintPullLoadMoreRecyclerView(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView);

    void init_recleview(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView);

    void net_newgoods(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, int i);
}

/*
 * Sets the contract for the marketing goods presenter: one call wires load-more paging onto a
 * PullLoadMoreRecyclerView, and the other fetches one page of items into it.
 */
package com.ixvazo.mall.ControlView.YingxiaoView.presennet;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public interface Marketinggoods_presenet {
    /**
     * 初始化控件
     * @param mPullLoadMoreRecyclerView
     */
    void InintPullLoadMoreRecyclerView(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView);

    /**
     * 获取数据
     *
     * @param mPullLoadMoreRecyclerView
     */
    void net_newgoods(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, int type, int num);


}

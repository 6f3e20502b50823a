/*
 * Contract for a category's paged goods list: attach pull-to-refresh and load-more, and fetch one
 * page.
 */
package com.ixvazo.mall.ControlView.Mainview.presennet;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;


public interface Newgoods_presenet {

    void add_goods(PullLoadMoreRecyclerView mgoodlist);

    void net_newgoods(PullLoadMoreRecyclerView mgoodlist, int cat_id, int limit, int mpage);
}

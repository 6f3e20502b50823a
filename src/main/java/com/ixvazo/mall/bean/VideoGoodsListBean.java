/*
 * Pairs a list of FindWorksDetailBean.GoodsBean items with a count string. The count is set
 * separately and never derived from the list size, so the two can disagree, and the list is null
 * until set.
 */
package com.ixvazo.mall.bean;

import java.util.List;

public class VideoGoodsListBean {

    private List<FindWorksDetailBean.GoodsBean> goodsList;

    /**
     * count : 1
     * goodsList : []
     */


    private String count;

    public List<FindWorksDetailBean.GoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<FindWorksDetailBean.GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }


}

package com.ixvazo.mall.ui.find.main.adapter;

import com.ixvazo.mall.bean.FindWorksDetailBean;

import java.util.List;

/**
 * Goods of a works in the video goods sheet: the same rows and taps as the detail page's goods list.
 */
public class FindPopGoodsListAdapter extends FindGoodsListAdapter {

    public FindPopGoodsListAdapter(List<FindWorksDetailBean.GoodsBean> data) {
        super(data);
    }
}

/*
 * Passes the works list straight to FindMainListAdapter and overrides nothing, so layout and
 * binding come wholly from that adapter.
 */
package com.ixvazo.mall.ui.mall.find.adpater;

import com.ixvazo.mall.bean.FindWorksBean;
import com.ixvazo.mall.ui.find.main.adapter.FindMainListAdapter;

import java.util.List;

/**
 * 话题作品列表 (FindListFragment): 与发现首页的作品卡片相同 (FindMainListAdapter)。
 */
public class FindListAdapter extends FindMainListAdapter {

    public FindListAdapter(List<FindWorksBean> data) {
        super(data);
    }
}

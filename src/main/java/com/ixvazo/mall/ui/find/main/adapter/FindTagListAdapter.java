package com.ixvazo.mall.ui.find.main.adapter;

import com.ixvazo.mall.bean.FindDetailTagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag row of the image-text detail: plain tag names shown like the video detail's tags (type 0).
 */
public class FindTagListAdapter extends FindVideoTagListAdapter {

    public FindTagListAdapter(List<String> tags) {
        super(toTagBeans(tags));
    }

    private static List<FindDetailTagBean> toTagBeans(List<String> tags) {
        List<FindDetailTagBean> beans = new ArrayList<>();
        if (tags != null) {
            for (String tag : tags) {
                FindDetailTagBean bean = new FindDetailTagBean();
                bean.setTagName(tag);
                bean.setType(0);
                beans.add(bean);
            }
        }
        return beans;
    }
}

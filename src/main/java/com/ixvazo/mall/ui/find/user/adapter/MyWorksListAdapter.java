package com.ixvazo.mall.ui.find.user.adapter;

import com.ixvazo.mall.bean.FindWorksBean;
import com.ixvazo.mall.ui.find.main.adapter.FindTikTokVideoListAdapter;

import java.util.List;

/**
 * Cards of my own works on the "my" tab: the feed cards, whose videos open the pager of the
 * author's (my) videos.
 */
public class MyWorksListAdapter extends FindTikTokVideoListAdapter {

    public MyWorksListAdapter(List<FindWorksBean> data) {
        super(data);
        setUserCenter(true);
    }
}

/*
 * Binds each works-detail item to a video detail view that is built in code rather than inflated
 * from a layout, and gives every row the same view type 0. The row at layout position 0 starts
 * playing as soon as it is bound, unless its video is already playing. Each holder passes this
 * adapter to its view through setAdapter.
 */
package com.ixvazo.mall.ui.find.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import base.MyBaseAdapter;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.bean.FindWorksDetailBean;
import com.ixvazo.mall.ui.find.main.view.FindVideoDetailView;

import java.util.List;

/**
 * 功能：视频抖音式播放adapter
 */
public class FindVideoTikTokAdapter extends MyBaseAdapter<FindWorksDetailBean> {

    public FindVideoTikTokAdapter(List<FindWorksDetailBean> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        // The holder's itemView is this FindVideoDetailView, which is why convert can cast
        // helper.itemView back to it.
        return new TikTokViewHolder(new FindVideoDetailView(mContext));
    }

    @Override
    public void initOnItemClickListener() {
    }

    @Override
    protected void convert(BaseViewHolder helper, FindWorksDetailBean item) {
        FindVideoDetailView mVideoDetailView = (FindVideoDetailView) helper.itemView;
        mVideoDetailView.bindData(item);
        // Only the first row starts playback automatically, and the isPlaying check stops a rebind
        // of that row from calling startPlay again.
        if (helper.getLayoutPosition() == 0) {
            if (!mVideoDetailView.getVideoView().isPlaying()) {
                mVideoDetailView.startPlay();
            }
        }
    }

    public class TikTokViewHolder extends BaseViewHolder {
        public TikTokViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            ((FindVideoDetailView) view).setAdapter(FindVideoTikTokAdapter.this);
        }

    }
}

/*
 * Lists LiveBackBean items in rows built from a LiveBackItemView made in code, not inflated from a
 * layout. convert passes each item to that view's setData, so all per-row drawing lives in the
 * item view.
 */
package com.ixvazo.mall.ui.mall.live.adapter;

import android.view.View;
import android.view.ViewGroup;

import base.MyBaseAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.bean.LiveBackBean;
import com.ixvazo.mall.ui.mall.live.view.LiveBackItemView;

import java.util.List;

public class LiveBackAdapter extends MyBaseAdapter<LiveBackBean>{
    public LiveBackAdapter(List<LiveBackBean> data) {
        super(data);
    }

    @Override
    public void initOnItemClickListener() {

    }

    @Override
    protected int getItemViewByType(int position) {
        // Every position reports type 0, so all rows share one view type.
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        // parent is not used; the row view is created from mContext alone.
        return new ViewHolder(new LiveBackItemView(mContext));
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBackBean item) {
        // Both casts rely on holders coming from OnCreateViewByHolder, which wraps only
        // LiveBackItemView instances.
        ViewHolder viewHolder = (ViewHolder)helper;
        LiveBackItemView liveBackItemView = (LiveBackItemView) viewHolder.itemView;
        liveBackItemView.setData(item);
    }

    class ViewHolder extends BaseViewHolder{
        public ViewHolder(View view) {
            super(view);
        }
    }
}

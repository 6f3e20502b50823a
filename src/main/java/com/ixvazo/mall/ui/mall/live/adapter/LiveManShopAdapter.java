/*
 * Lists the BoomGoodsBean entries of a LiveManBean, each drawn by a LiveBottomView created in
 * code. convert passes the bean to the view's setData, so the row's layout and content come from
 * that view.
 */
package com.ixvazo.mall.ui.mall.live.adapter;

import android.view.View;
import android.view.ViewGroup;

import base.MyBaseAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.bean.LiveManBean;
import com.ixvazo.mall.ui.mall.live.view.LiveBottomView;

import java.util.List;

/**
 * The element type is the nested BoomGoodsBean, so callers pass the goods list, not a whole
 * LiveManBean.
 */
public class LiveManShopAdapter extends MyBaseAdapter<LiveManBean.BoomGoodsBean> {

    public LiveManShopAdapter(List<LiveManBean.BoomGoodsBean> data) {
        super(data);
    }

    @Override
    public void initOnItemClickListener() {

    }

    @Override
    protected int getItemViewByType(int position) {
        // A constant 0 gives one view type for all positions.
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new LiveBottomView(mContext));
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveManBean.BoomGoodsBean boomGoodsBean) {
        // The casts hold only because OnCreateViewByHolder creates every holder around a
        // LiveBottomView.
        ViewHolder viewHolder = (ViewHolder)helper;
        LiveBottomView liveBottomView = (LiveBottomView) viewHolder.itemView;
        liveBottomView.setData(boomGoodsBean);
    }

    class ViewHolder extends BaseViewHolder{

        public ViewHolder(View view) {
            super(view);
        }
    }
}

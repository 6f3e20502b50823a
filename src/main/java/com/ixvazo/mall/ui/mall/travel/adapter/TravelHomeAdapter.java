/*
 * Shows travel listings as ItemTravelHomeView rows and opens the detail screen for a tapped
 * listing.
 */
package com.ixvazo.mall.ui.mall.travel.adapter;

import android.view.View;
import android.view.ViewGroup;

import base.MyBaseAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.bean.TravelHomeBean;
import com.ixvazo.mall.ui.mall.travel.activity.TravelDetailActivity;
import com.ixvazo.mall.ui.mall.travel.view.ItemTravelHomeView;

import java.util.List;

public class TravelHomeAdapter extends MyBaseAdapter<TravelHomeBean> {

    public TravelHomeAdapter(List<TravelHomeBean> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new ItemTravelHomeView(mContext));
    }

    @Override
    public void initOnItemClickListener() {
       // Looks up the bean at the clicked position in mData and passes its id to
       // TravelDetailActivity.
       this.setOnItemClickListener(new OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

               TravelDetailActivity.startActivity(mContext,mData.get(position).getId());
           }
       });
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelHomeBean item) {
        // Both casts hold because OnCreateViewByHolder always returns this ViewHolder wrapping an
        // ItemTravelHomeView.
        ViewHolder holder = (ViewHolder) helper;
        ItemTravelHomeView itemTravelHomeView = (ItemTravelHomeView) holder.itemView;
        itemTravelHomeView.setData(item);
    }

    /**
     * Holds no views of its own; all binding is done on the item view itself.
     */
    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}

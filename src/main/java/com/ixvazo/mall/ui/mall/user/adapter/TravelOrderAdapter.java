/*
 * Lists travel orders with one ItemTravelOrderView per row. The holder wraps that view and binds
 * nothing inside it. convert passes each order to the view's setData, and a row tap opens
 * TravelOrderDetailsActivity with that order's id.
 */
package com.ixvazo.mall.ui.mall.user.adapter;

import android.view.View;
import android.view.ViewGroup;

import base.MyBaseAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.bean.TravelOrderListBean;
import com.ixvazo.mall.ui.mall.user.activity.TravelOrderDetailsActivity;
import com.ixvazo.mall.ui.mall.user.view.ItemTravelOrderView;

import java.util.List;

public class TravelOrderAdapter extends MyBaseAdapter<TravelOrderListBean> {

    public TravelOrderAdapter(List<TravelOrderListBean> list) {
        super(list);
    }

    @Override
    protected int getItemViewByType(int position) {
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {

        // The row view is built in code rather than inflated, so no layout params from the parent
        // are applied to it here.
        return new ViewHolder(new ItemTravelOrderView(mContext));
    }

    @Override
    public void initOnItemClickListener() {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TravelOrderDetailsActivity.startActivity(mContext, mData.get(position).getOrder_id());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelOrderListBean item) {
        ViewHolder holder = (ViewHolder) helper;
        // itemView is the ItemTravelOrderView created in OnCreateViewByHolder, so this cast holds
        // for every row.
        ItemTravelOrderView orderView = (ItemTravelOrderView) holder.itemView;
        orderView.setData(item);

    }

    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}

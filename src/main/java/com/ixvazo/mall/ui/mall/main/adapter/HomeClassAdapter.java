/*
 * Binds HomeClassBean items to ItemHomeClassView rows, passing the chosen view type into the
 * view's constructor and each bean to its setData; no item click handling is set.
 */
package com.ixvazo.mall.ui.mall.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import base.MyBaseAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.bean.HomeClassBean;
import com.ixvazo.mall.ui.mall.main.view.ItemHomeClassView;

import java.util.List;

public class HomeClassAdapter extends MyBaseAdapter<HomeClassBean> {

    private int TYPE1 = 1;
    private int TYPE2 = 2;
    private int TYPE3 = 3;

    public HomeClassAdapter(List<HomeClassBean> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        // Positions 0 and 1 get TYPE1 and every later position gets TYPE2, so five items get the
        // types 1, 1, 2, 2, 2.
        return position == 0 || position == 1 ? TYPE1 : TYPE2;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        // The view type goes straight into ItemHomeClassView, so holders for the two types differ
        // only by that value.
        return new ViewHolder(new ItemHomeClassView(mContext, viewType));
    }

    @Override
    public void initOnItemClickListener() {

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeClassBean item) {
        ViewHolder viewHolder = (ViewHolder) helper;
        ItemHomeClassView itemHomeClassView = (ItemHomeClassView) viewHolder.itemView;
        itemHomeClassView.setData(item);
    }


    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}

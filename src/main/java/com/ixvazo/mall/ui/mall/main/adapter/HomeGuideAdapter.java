/*
 * Binds HomeGuidesBean items to ItemHomeGuideView rows of a single view type, with no item click
 * handling; convert passes each bean to the view's setDta.
 */
package com.ixvazo.mall.ui.mall.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import base.MyBaseAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.bean.HomeGuidesBean;
import com.ixvazo.mall.ui.mall.main.view.ItemHomeGuideView;

import java.util.List;

public class HomeGuideAdapter extends MyBaseAdapter<HomeGuidesBean> {
    public HomeGuideAdapter(List<HomeGuidesBean> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        // Each holder wraps a new ItemHomeGuideView, and the cast in convert depends on this
        // pairing of holder and view.
        return new ViewHolder(new ItemHomeGuideView(mContext));
    }

    @Override
    public void initOnItemClickListener() {

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGuidesBean item) {
        ViewHolder viewHolder = (ViewHolder) helper;
        ItemHomeGuideView itemHomeGuideView = (ItemHomeGuideView) viewHolder.itemView;
        // All field binding is left to the view itself.
        itemHomeGuideView.setDta(item);
    }


    class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}

/*
 * Binds HomeShopBean goods to ItemHomeShop3View rows that alternate between two layouts by
 * position, and opens the goods detail web page when a row is tapped. getItemViewByType picks the
 * type, OnCreateViewByHolder builds the view for that type, and convert passes each bean to the
 * view's setData.
 */
package com.ixvazo.mall.ui.mall.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import base.MyBaseAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.bean.HomeShopBean;
import com.ixvazo.mall.net.WebManager;
import com.ixvazo.mall.ui.mall.main.view.ItemHomeShop3View;
import com.ixvazo.mall.ui.mall.web.ShareWebActivity;

import java.util.List;

public class HomeAdapter extends MyBaseAdapter<HomeShopBean> {
    private int TYPE_LEFT = 1;
    private int TYPE_RIGHT = 2;
    public HomeAdapter(List<HomeShopBean> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        // Even positions get TYPE_LEFT and odd ones get TYPE_RIGHT, so position 0 is left and
        // position 3 is right.
        return position % 2 == 0 ? TYPE_LEFT :TYPE_RIGHT;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        return  viewType == TYPE_LEFT ?  new ViewHolder(new ItemHomeShop3View(mContext,TYPE_LEFT)) : new ViewHolder(new ItemHomeShop3View(mContext,TYPE_RIGHT));
    }

    @Override
    public void initOnItemClickListener() {
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail URL is the H5 base from WebManager with the goods id appended, and
                // the same id also goes to ShareWebActivity as a string.
                String url = WebManager.getH5GoodsDetail();
                url += mData.get(position).getGoods_id();
                ShareWebActivity.startActivity(mContext,url,String.valueOf(mData.get(position).getGoods_id()));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeShopBean item) {
        ViewHolder viewHolder = (ViewHolder) helper;
        // These casts hold only because OnCreateViewByHolder always wraps an ItemHomeShop3View in
        // ViewHolder.
        ItemHomeShop3View itemHomeShop3View = (ItemHomeShop3View) viewHolder.itemView;
        itemHomeShop3View.setData(item);
    }

    class ViewHolder extends BaseViewHolder{
        public ViewHolder(View view) {
            super(view);
        }
    }
}

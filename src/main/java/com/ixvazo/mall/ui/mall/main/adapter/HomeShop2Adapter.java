/*
 * Binds HomeShopBean goods to ItemHomeShop2View rows of a single view type and opens the goods
 * detail web page for the tapped row; convert passes each bean to the view's setData.
 */
package com.ixvazo.mall.ui.mall.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import base.MyBaseAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.bean.HomeShopBean;
import com.ixvazo.mall.net.WebManager;
import com.ixvazo.mall.ui.mall.main.view.ItemHomeShop2View;
import com.ixvazo.mall.ui.mall.web.ShareWebActivity;

import java.util.List;

public class HomeShop2Adapter extends MyBaseAdapter<HomeShopBean> {
    public HomeShop2Adapter(List<HomeShopBean> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        // With one view type, any holder can be reused for any position.
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new ItemHomeShop2View(mContext));
    }

    @Override
    public void initOnItemClickListener() {
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads mData at the tapped position to build the URL from the H5 base plus the
                // goods id, then passes the id again as text.
                String url = WebManager.getH5GoodsDetail();
                url += mData.get(position).getGoods_id();
                ShareWebActivity.startActivity(mContext,url,""+mData.get(position).getGoods_id());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeShopBean item) {
        ViewHolder viewHolder = (ViewHolder) helper;
        ItemHomeShop2View itemHomeShop2View = (ItemHomeShop2View) viewHolder.itemView;
        // The cast works because OnCreateViewByHolder always wraps an ItemHomeShop2View.
        itemHomeShop2View.setData(item);
    }

    class ViewHolder extends BaseViewHolder{
        public ViewHolder(View view) {
            super(view);
        }
    }
}

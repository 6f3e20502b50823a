/*
 * Binds HomeShopBean goods to ItemHomeShop1View rows in which only the first row uses a distinct
 * layout flag, and opens the goods detail web page when a row is tapped.
 */
package com.ixvazo.mall.ui.mall.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import base.MyBaseAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.bean.HomeShopBean;
import com.ixvazo.mall.net.WebManager;
import com.ixvazo.mall.ui.mall.main.view.ItemHomeShop1View;
import com.ixvazo.mall.ui.mall.web.ShareWebActivity;

import java.util.List;

public class HomeShop1Adapter extends MyBaseAdapter<HomeShopBean> {

    private int TYPE_FIRST = 0;
    private int TYPE_OTHER = 1;

    public HomeShop1Adapter(List<HomeShopBean> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        // Only position 0 is TYPE_FIRST and all others share TYPE_OTHER, so the first row's holder
        // is never reused for a later row.
        return position == 0 ? TYPE_FIRST : TYPE_OTHER;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        // TYPE_FIRST builds the view with true and TYPE_OTHER with false; this flag is the only
        // difference between the two kinds of holder.
        return viewType == TYPE_FIRST ? new ViewHolder(new ItemHomeShop1View(mContext, true)) : new ViewHolder(new ItemHomeShop1View(mContext, false));
    }

    @Override
    public void initOnItemClickListener() {
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The goods id is appended to the H5 detail base and also passed as a string, so
                // id 42 gives the base followed by 42.
                String url = WebManager.getH5GoodsDetail();
                url += mData.get(position).getGoods_id();
                ShareWebActivity.startActivity(mContext,url,""+mData.get(position).getGoods_id());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeShopBean item) {
        ViewHolder viewHolder = (ViewHolder) helper;
        ItemHomeShop1View itemHomeShop1View = (ItemHomeShop1View) viewHolder.itemView;
        itemHomeShop1View.setData(item);
    }

    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}

/*
 * Shows a list of FindAddShopBean items, one row per item, each with a product image and the goods
 * name. Every row uses the same item_add_shop layout. The ViewHolder binds that layout's views
 * when it is built, so convert only fills them with the item's original image value and goods
 * name.
 */
package com.ixvazo.mall.ui.find.publish.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.MyBaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.FindAddShopBean;
import com.ixvazo.mall.util.ImageUtils;

import java.util.List;

public class AddShopAdapter extends MyBaseAdapter<FindAddShopBean> {

    public AddShopAdapter(List<FindAddShopBean> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        // There is a single row type, so every position maps to the same holder class.
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_add_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void initOnItemClickListener() {

    }

    @Override
    protected void convert(BaseViewHolder helper, FindAddShopBean item) {
        // The cast holds because OnCreateViewByHolder only ever returns this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) helper;
        // Image loading is handed to ImageUtils with the bean's original_img value.
        ImageUtils.displayImage(viewHolder.mAddShopImg, item.getOriginal_img());
        viewHolder.mAddShopName.setText(item.getGoods_name());
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.add_shop_img)
        ImageView mAddShopImg;
        @BindView(R.id.add_shop_name)
        TextView mAddShopName;
        public ViewHolder(View view) {
            super(view);
            // Fills the two @BindView fields from this row view; this must run before convert
            // reads them.
            ButterKnife.bind(this, view);
        }
    }
}

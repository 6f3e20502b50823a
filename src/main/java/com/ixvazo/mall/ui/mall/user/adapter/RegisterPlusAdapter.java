/*
 * Lists plus gifts in a list with one row type, showing each gift's cover, name and price. Tapping
 * a row and tapping its buy button both open the same web page: the H5 gifts address from
 * WebManager with the gift id appended. Rows are inflated from item_plus_shop and held in the
 * inner ViewHolder, whose fields are bound by id when it is created.
 */
package com.ixvazo.mall.ui.mall.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.MyBaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.PlusGiftsBean;
import com.ixvazo.mall.net.WebManager;
import com.ixvazo.mall.ui.mall.web.WebActivity;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.widget.TouchAnimeTextView;

import java.util.List;

public class RegisterPlusAdapter extends MyBaseAdapter<PlusGiftsBean.DataBean> {

    public RegisterPlusAdapter(List<PlusGiftsBean.DataBean> list) {
        super(list);
    }

    /**
     * Only one view type is used for all rows.
     */
    @Override
    protected int getItemViewByType(int position) {
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because the list
        // attaches the row itself.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_plus_shop, parent, false));
    }

    @Override
    public void initOnItemClickListener() {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The id is appended straight after the base address with no separator, for
                // example base + 12 for gift id 12.
                WebActivity.startActivity(mContext, WebManager.getH5Gifts() + mData.get(position).getGift_id());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, final PlusGiftsBean.DataBean item) {
        // This cast holds because OnCreateViewByHolder creates only this ViewHolder.
        ViewHolder holder = (ViewHolder) helper;
        holder.mItemPlusShopName.setText(item.getGift_name());
        holder.mItemPlusShopPrice.setText("¥" + item.getGift_price());
        ImageUtils.displayImage(holder.mItemPlusShopImg, item.getGift_cover());

        // A new listener is set on every bind, so a recycled row's button opens the gift it now
        // shows, not the one it showed before.
        holder.mItemPlusShopBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startActivity(mContext, WebManager.getH5Gifts() + item.getGift_id());
            }
        });
    }


    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_plus_shop_img)
        ImageView mItemPlusShopImg;
        @BindView(R.id.item_plus_shop_name)
        TextView mItemPlusShopName;
        @BindView(R.id.item_plus_shop_price)
        TextView mItemPlusShopPrice;
        @BindView(R.id.item_plus_shop_buy)
        TouchAnimeTextView mItemPlusShopBuy;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

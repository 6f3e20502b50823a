/*
 * Lists the goods attached to a work, one row each, and opens a goods detail web page when a row
 * is tapped. ViewHolder.bindData fills the image, title, sales count and two prices for each item.
 * The item click listener builds the page address from WebManager's base and the item id.
 */
package com.ixvazo.mall.ui.find.main.adapter;

import android.graphics.Paint;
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
import com.ixvazo.mall.bean.FindWorksDetailBean;
import com.ixvazo.mall.net.WebManager;
import com.ixvazo.mall.ui.mall.web.ShareWebActivity;
import com.ixvazo.mall.util.ImageUtils;

import java.util.List;

public class FindGoodsListAdapter extends MyBaseAdapter<FindWorksDetailBean.GoodsBean> {
    public FindGoodsListAdapter(List<FindWorksDetailBean.GoodsBean> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        // All rows share one layout, so view type 0 is returned for any position.
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_find_detail_goods_layout, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, FindWorksDetailBean.GoodsBean item) {
        ViewHolder mViewHolder = (ViewHolder) helper;
        // The cast holds because OnCreateViewByHolder creates only this ViewHolder type.
        mViewHolder.bindData(item);
    }

    /**
     * 自定义ViewHoler
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_go_buy)
        TextView mItemGoBuy;
        @BindView(R.id.item_real_priace)
        TextView mItemRealPriace;
        @BindView(R.id.item_buy_counts)
        TextView mItemBuyCounts;
        @BindView(R.id.item_market_price)
        TextView mItemMarketPrice;
        @BindView(R.id.item_title)
        TextView mItemTitle;
        @BindView(R.id.item_img)
        ImageView mItemImg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(FindWorksDetailBean.GoodsBean item) {
            ImageUtils.displayImage(mItemImg, item.getOriginal_img());//显示图片
            mItemTitle.setText(item.getItem_title());//商品标题
            // A sales_sum of 12 gives "12人购买". Both prices get a ￥ prefix, so a shop_price of 9.9
            // shows "￥9.9".
            mItemBuyCounts.setText(String.format("%s人购买", item.getSales_sum()));//购买数量
            mItemRealPriace.setText(String.format("￥%s", item.getShop_price()));//实际金额
            mItemMarketPrice.setText(String.format("￥%s", item.getMarket_price()));//市场价格
            // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so the
            // market price always shows crossed out, whichever item the recycled holder last
            // showed.
            mItemMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        }
    }

    @Override
    public void initOnItemClickListener() {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The address is the base from getH5GoodsDetail with the item id appended: for
                // item id "42" it ends in "42". The item id is also passed on separately.
                ShareWebActivity.startActivity(mContext, WebManager.getH5GoodsDetail() + mData.get(position).getItem_id(), mData.get(position).getItem_id());
            }
        });
    }

}

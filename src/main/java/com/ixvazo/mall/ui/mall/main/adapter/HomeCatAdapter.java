/*
 * Shows tab goods in a single inflated card layout. Taps go to the goods detail web page, or to
 * GoodsVideoActivity when the goods has a video. convert fills the views cached by MyViewHolder
 * and switches between an earnings label and a discount price, between an image and a placeholder,
 * and between a shown and a hidden play icon. A tap on the row goes through the item click
 * listener, while a tap on the image goes through a listener that is set again on each bind.
 */
package com.ixvazo.mall.ui.mall.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.MyBaseAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.TabGoodsEnity;
import com.ixvazo.mall.net.WebManager;
import com.ixvazo.mall.ui.mall.main.activity.GoodsVideoActivity;
import com.ixvazo.mall.ui.mall.web.ShareWebActivity;
import com.ixvazo.mall.util.ImageUtils;

import java.util.List;

public class HomeCatAdapter extends MyBaseAdapter<TabGoodsEnity.DataBean.ListBean> {


    public HomeCatAdapter(List<TabGoodsEnity.DataBean.ListBean> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        // Every row shares view type 0, so all holders come from the same layout and any holder
        // can be reused for any position.
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_buy_infobig1, parent, false));
    }

    @Override
    public void initOnItemClickListener() {
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the detail URL by appending the goods id to the H5 base, and passes the
                // same id on as text.
                int goods_id = mData.get(position).getGoods_id();
                String url = WebManager.getH5GoodsDetail() + goods_id;
                ShareWebActivity.startActivity(mContext, url, "" + goods_id);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, TabGoodsEnity.DataBean.ListBean item) {
        MyViewHolder myViewHolder = (MyViewHolder) helper;
        String imageUrl = item.getOriginal_img();
        // A non-empty makemoney shows the earnings label and hides both plus-price views;
        // INVISIBLE rather than GONE keeps their space, so the layout does not shift between the
        // two cases.
        if (!TextUtils.isEmpty(item.getMakemoney())) {
            myViewHolder.goods_make_monney.setVisibility(View.VISIBLE);
            myViewHolder.goods_make_monney.setText("赚" + item.getMakemoney());
            myViewHolder.shangping_plus.setVisibility(View.INVISIBLE);
            myViewHolder.shangping_plus_price.setVisibility(View.INVISIBLE);
        } else {
            // With no makemoney the discount price is shown instead, so a discount price of 9.9
            // reads ¥9.9.
            myViewHolder.goods_make_monney.setVisibility(View.INVISIBLE);
            myViewHolder.shangping_plus_price.setText("¥" + item.getDiscount_price());
            myViewHolder.shangping_plus.setVisibility(View.VISIBLE);
            myViewHolder.shangping_plus_price.setVisibility(View.VISIBLE);
        }
        // Only null falls back to the quesheng_big placeholder; an empty string is still passed to
        // displayImage.
        if (imageUrl != null) {
            ImageUtils.displayImage(myViewHolder.shangping_icon, imageUrl);
        } else {
            myViewHolder.shangping_icon.setImageResource(R.mipmap.quesheng_big);
        }

        // video is final so the click listener below can capture it, and an empty or null value
        // hides the play icon.
        final String video = item.getVideo();
        if(TextUtils.isEmpty(video)){
            myViewHolder.shangping_play.setVisibility(View.GONE);
        }else {
            myViewHolder.shangping_play.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind because holders are recycled, so it always refers
        // to the item bound last; the image consumes its own clicks, so a tap on it does not reach
        // the item click listener.
        myViewHolder.shangping_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a video the image opens the same detail page as a row tap, and with a
                // video it plays the video instead.
                if(TextUtils.isEmpty(video)){
                    int goods_id = item.getGoods_id();
                    String url = WebManager.getH5GoodsDetail() + goods_id;
                    ShareWebActivity.startActivity(mContext, url, "" + goods_id);
                }else{
                    GoodsVideoActivity.startActicity(mContext,video);
                }

            }
        });

        String goodsinfo = item.getGoods_name();
        myViewHolder.shangping_name.setText(goodsinfo);
        myViewHolder.shangping_monney.setText("¥" + item.getShop_price());
    }


    /**
     * Looks up each child view once, when the holder is created, so convert does not search the
     * view tree on every bind.
     */
    class MyViewHolder extends BaseViewHolder {
        private ImageView shangping_icon;
        private TextView shangping_name;
        private TextView shangping_monney;
        private TextView goods_make_monney;
        private ImageView shangping_play;
        private TextView shangping_plus;
        private TextView shangping_plus_price;


        public MyViewHolder(View itemView) {
            super(itemView);
            shangping_icon = itemView.findViewById(R.id.shangping_icon);
            shangping_name = itemView.findViewById(R.id.shangping_name);
            shangping_monney = itemView.findViewById(R.id.shangping_monney);
            goods_make_monney = (TextView) itemView.findViewById(R.id.goods_make_monney);
            shangping_play = itemView.findViewById(R.id.shangping_play);
            shangping_plus = itemView.findViewById(R.id.shangping_plus);
            shangping_plus_price = itemView.findViewById(R.id.shangping_plus_price);
        }
    }
}

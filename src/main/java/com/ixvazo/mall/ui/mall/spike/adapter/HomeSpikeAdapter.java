/*
 * Shows a list of SpikeBean.GoodsBean items in a single row layout, filling each row from its item
 * and opening a goods detail page when a row is tapped. OnCreateViewByHolder inflates
 * item_home_spike into a ViewHolder whose fields ButterKnife binds. Convert then fills those
 * fields and chooses, per item, between a make-money label and a plus price. The click listener
 * reads the tapped item from mData by position.
 */
package com.ixvazo.mall.ui.mall.spike.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.ixvazo.mall.bean.SpikeBean;
import com.ixvazo.mall.net.WebManager;
import com.ixvazo.mall.ui.mall.web.ShareWebActivity;
import com.ixvazo.mall.util.ImageUtils;

import java.util.List;

import utils.ViewUtil;

public class HomeSpikeAdapter extends MyBaseAdapter<SpikeBean.GoodsBean> {

    public HomeSpikeAdapter(List<SpikeBean.GoodsBean> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        // Every position reports view type 0, so all rows share one layout.
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the row to the parent to the list.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_home_spike,parent,false));
    }

    @Override
    public void initOnItemClickListener() {
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail URL is the WebManager base with the goods id appended directly, with
                // no separator added here. The same id is also passed to the activity on its own.
                String url = WebManager.getH5GoodsDetail();
                url = url + mData.get(position).getGoods_id();
                ShareWebActivity.startActivity(mContext, url, mData.get(position).getGoods_id());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, SpikeBean.GoodsBean item) {
        ViewHolder holder = (ViewHolder) helper;
        ImageUtils.displayImage(holder.mHomeSpikeImg, item.getLImg());
        holder.mHomeSpikeName.setText(item.getGoods_name());
        String price = "¥" + item.getShop_price();
        SpannableString spannableString = new SpannableString(price);
        // Only index 0 to 1, the currency sign, is drawn at 11 dp. For a price of 9.9 the text is
        // "¥9.9" and just the "¥" is resized.
        spannableString.setSpan(new AbsoluteSizeSpan(ViewUtil.dp2Px(mContext, 11)), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.mHomeSpikePrice.setText(spannableString);

        // A null or empty make-money value shows the plus label and plus price and hides the
        // make-money view; any other value does the reverse. Both branches set all three
        // visibilities because holders are reused across rows.
        if (TextUtils.isEmpty(item.getMakemoney())) {
            holder.mHomeSpikeMakeMoney.setVisibility(View.GONE);
            holder.mHomeSpikePlus.setVisibility(View.VISIBLE);
            holder.mHomeSpikePlusPrice.setVisibility(View.VISIBLE);
            holder.mHomeSpikePlusPrice.setText("¥" + item.getPlus_pirce());
        } else {
            holder.mHomeSpikeMakeMoney.setVisibility(View.VISIBLE);
            holder.mHomeSpikePlus.setVisibility(View.GONE);
            holder.mHomeSpikePlusPrice.setVisibility(View.GONE);
            String makeMoney = "赚" + item.getMakemoney();
            SpannableString spannableString1 = new SpannableString(makeMoney);
            // As with the price, only the one-character prefix is sized to 11 dp, and the amount
            // keeps the view's own text size.
            spannableString1.setSpan(new AbsoluteSizeSpan(ViewUtil.dp2Px(mContext, 11)), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.mHomeSpikeMakeMoney.setText(spannableString1);
        }
    }

    class ViewHolder extends BaseViewHolder{

        @BindView(R.id.home_spike_img)
        ImageView mHomeSpikeImg;
        @BindView(R.id.home_spike_name)
        TextView mHomeSpikeName;
        @BindView(R.id.home_spike_price)
        TextView mHomeSpikePrice;
        @BindView(R.id.home_spike_make_money)
        TextView mHomeSpikeMakeMoney;
        @BindView(R.id.home_spike_plus)
        TextView mHomeSpikePlus;
        @BindView(R.id.home_spike_plus_price)
        TextView mHomeSpikePlusPrice;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor sets the fields before convert first runs for this
            // holder.
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows SpikeBean.GoodsBean items in item_spike_shop rows. Each row has an image, a name, a price,
 * either a make-money label or a plus price, and a button whose text depends on the spikeType
 * given to the constructor. A row tap and a button tap both open the goods detail page. The row
 * listener reads the item from mData by position, while the button listener captures the item
 * bound in convert.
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

import view.TouchAnimeTextViewTwo;

public class SpikeAdapter extends MyBaseAdapter<SpikeBean.GoodsBean> {

    /**
     * Only the value 1 selects the first button label, and any other value selects the second. The
     * constructor always replaces this default with its argument.
     */
    private int spikeType = 1;

    public SpikeAdapter(List<SpikeBean.GoodsBean> data,int spikeType) {

        super(data);
        this.spikeType = spikeType;
    }

    @Override
    protected int getItemViewByType(int position) {
        // Every position reports view type 0, so all rows share one layout.
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_spike_shop, parent, false));
    }

    @Override
    public void initOnItemClickListener() {
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = WebManager.getH5GoodsDetail();
                // The goods id is appended directly to the WebManager base URL and is also passed
                // to the activity on its own.
                url = url + mData.get(position).getGoods_id();
                ShareWebActivity.startActivity(mContext, url, mData.get(position).getGoods_id());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, SpikeBean.GoodsBean item) {
        ViewHolder holder = (ViewHolder) helper;

        ImageUtils.displayImage(holder.mSpikeShopIcon, item.getLImg());
        holder.mSpikeShopName.setText(item.getGoods_name());
        // Here the price is plain text, with no size span on the currency sign.
        holder.mSpikeShopMoney.setText("¥"+item.getShop_price());

        // A null or empty make-money value shows the plus label and plus price and hides the
        // make-money view; any other value does the reverse. All three visibilities are set in
        // both branches because holders are reused across rows.
        if (TextUtils.isEmpty(item.getMakemoney())){
            holder.mSpikeMakeMoney.setVisibility(View.GONE);
            holder.mSpikeShopPlus.setVisibility(View.VISIBLE);
            holder.mSpikeShopPlusPrice.setVisibility(View.VISIBLE);
            holder.mSpikeShopPlusPrice.setText("¥"+item.getPlus_pirce());
        }else{
            holder.mSpikeMakeMoney.setVisibility(View.VISIBLE);
            holder.mSpikeShopPlus.setVisibility(View.GONE);
            holder.mSpikeShopPlusPrice.setVisibility(View.GONE);
            String makeMoney = "赚"+item.getMakemoney();
            SpannableString spannableString1 = new SpannableString(makeMoney);
            // The span covers index 0 to 1, so for a make-money value of 3 the text is two
            // characters and only the prefix is drawn at 11 dp.
            spannableString1.setSpan(new AbsoluteSizeSpan( ViewUtil.dp2Px(mContext,11) ), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.mSpikeMakeMoney.setText(spannableString1);
        }

        // Because spikeType is fixed for each adapter, every row in one list gets the same button
        // label.
        if (spikeType == 1)
            holder.mSpikeShopBnt.setText("马上抢");
        else
            holder.mSpikeShopBnt.setText("了解更多");

        // Each bind replaces the listener with one that captures this call's item. A reused button
        // therefore opens the goods it now shows, not those of an earlier row.
        holder.mSpikeShopBnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = WebManager.getH5GoodsDetail();
                url = url + item.getGoods_id();
                ShareWebActivity.startActivity(mContext, url, item.getGoods_id());
            }
        });
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.spike_shop_icon)
        ImageView mSpikeShopIcon;
        @BindView(R.id.spike_shop_name)
        TextView mSpikeShopName;
        @BindView(R.id.spike_shop_money)
        TextView mSpikeShopMoney;
        @BindView(R.id.spike_make_money)
        TextView mSpikeMakeMoney;
        @BindView(R.id.spike_shop_plus)
        TextView mSpikeShopPlus;
        @BindView(R.id.spike_shop_plus_price)
        TextView mSpikeShopPlusPrice;
        @BindView(R.id.spike_shop_bnt)
        TouchAnimeTextViewTwo mSpikeShopBnt;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor sets the fields before convert first runs for this
            // holder.
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Product row for the bottom of the screen. setData fills name, price, sales count, image and an
 * optional profit label from one goods bean, stores the bean, and installs a click listener that
 * opens a web page for that product. The listener reads the stored field, so a later setData call
 * points clicks at the newest bean.
 */
package com.ixvazo.mall.newpage.ui.zhibo.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.ixvazo.mall.Webactivity;
import com.ixvazo.mall.newpage.bean.LiveManBean;
import com.ixvazo.mall.newpage.utils.ImageUtils;

import utils.ViewUtil;

public class LiveBottomView extends LinearLayout {
    @BindView(R.id.live_bottom_shop_img)
    ImageView mLiveBottomShopImg;
    @BindView(R.id.live_bottom_shop_desc)
    TextView mLiveBottomShopDesc;
    @BindView(R.id.live_bottom_shop_sold)
    TextView mLiveBottomShopSold;
    @BindView(R.id.live_bottom_shop_prices)
    TextView mLiveBottomShopPrices;
    @BindView(R.id.live_bottom_shop_profit)
    TextView mLiveBottomShopProfit;

    /**
     * Latest bean passed to setData; null until then, which the click listener checks before use.
     */
    private LiveManBean.BoomGoodsBean mGoodsBean;

    public LiveBottomView(Context context) {
        super(context);
        init();
    }

    public LiveBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_live_bottom, this);
        ButterKnife.bind(this, this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        setLayoutParams(params);
    }

    /**
     * goodsBean must be non-null, because its getters are called before any check.
     */
    public void setData(LiveManBean.BoomGoodsBean goodsBean) {
        mGoodsBean = goodsBean;
        mLiveBottomShopDesc.setText(goodsBean.getGoods_name());
        // Price gets a currency-sign prefix, e.g. 99.0 shows as ￥99.0.
        mLiveBottomShopPrices.setText("￥" + goodsBean.getShop_price());
        mLiveBottomShopSold.setText("已售" + goodsBean.getSales_sum());
        ImageUtils.displayImage(mLiveBottomShopImg, goodsBean.getLImg());

        // An empty or null makemoney hides the profit label entirely rather than showing a bare
        // prefix.
        if (TextUtils.isEmpty(goodsBean.getMakemoney())) {
            mLiveBottomShopProfit.setVisibility(GONE);
        } else {
            mLiveBottomShopProfit.setVisibility(VISIBLE);
            // Example: makemoney "3.5" gives a four-character string. The span below covers index
            // 0 to 1, only the prefix character, drawing it at 9dp converted to pixels while the
            // amount keeps the TextView's own size.
            String makemoney = "赚" + goodsBean.getMakemoney();
            SpannableString spannableString = new SpannableString(makemoney);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(ViewUtil.dp2Px(getContext(), 9));
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            mLiveBottomShopProfit.setText(spannableString);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoodsBean != null) {

                    // Page URL is the string resource with the goods id appended; the same id is
                    // also sent as good_id together with type 1.
                    String url = getContext().getString(R.string.h5_goods);
                    String page = url + mGoodsBean.getGoods_id();

                    Bundle mBundle = new Bundle();
                    mBundle.putString("url", page);
                    mBundle.putInt("good_id", mGoodsBean.getGoods_id());
                    mBundle.putInt("type", 1);
                    Intent intent = new Intent(getContext(), Webactivity.class);
                    if (mBundle != null) {
                        intent.putExtras(mBundle);
                    }
                    getContext().startActivity(intent);
                }
            }
        });
    }
}

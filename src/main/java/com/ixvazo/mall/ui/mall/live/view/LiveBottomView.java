/*
 * Shows the featured product card at the bottom of a live page: image, name, price, sales count,
 * and either a profit badge or a second price line. setData fills the views, keeps the bean for
 * the click listener, and registers a listener that opens the product's web detail page in
 * ShareWebActivity. Which of the two price areas shows depends on whether the bean's makemoney
 * text is empty.
 */
package com.ixvazo.mall.ui.mall.live.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.ixvazo.mall.bean.LiveManBean;
import com.ixvazo.mall.net.WebManager;
import com.ixvazo.mall.ui.mall.web.ShareWebActivity;
import com.ixvazo.mall.util.ImageUtils;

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
    @BindView(R.id.live_bottom_shop_plus)
    TextView mLiveBottomShopPlus;
    @BindView(R.id.live_bottom_shop_plus_price)
    TextView mLiveBottomShopPlusPrice;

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
        inflate(getContext(),R.layout.view_live_bottom,this);
        ButterKnife.bind(this, this);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        ViewGroup.LayoutParams marginLayoutParams = new ViewGroup.LayoutParams(-1,-2);
        setLayoutParams(marginLayoutParams);
    }

    public void setData(LiveManBean.BoomGoodsBean goodsBean) {
        this.mGoodsBean = goodsBean;
        // goodsBean must not be null, because every getter here dereferences it without a check.
        mLiveBottomShopDesc.setText(goodsBean.getGoods_name());
        mLiveBottomShopPrices.setText("￥"+goodsBean.getShop_price());
        mLiveBottomShopSold.setText("已售"+goodsBean.getSales_sum());
        ImageUtils.displayImage(mLiveBottomShopImg,goodsBean.getLImg());
        // With no makemoney value (null or empty), the profit badge is hidden and the discount
        // price is shown with its label. Otherwise the badge is shown and both discount views are
        // hidden, so each call resets all three views.
        if (TextUtils.isEmpty(goodsBean.getMakemoney())){
            mLiveBottomShopProfit.setVisibility(GONE);
            mLiveBottomShopPlusPrice.setText("¥"+goodsBean.getDiscount_price());
            mLiveBottomShopPlus.setVisibility(VISIBLE);
            mLiveBottomShopPlusPrice.setVisibility(VISIBLE);
        }else {
            mLiveBottomShopProfit.setVisibility(VISIBLE);
            mLiveBottomShopPlus.setVisibility(GONE);
            mLiveBottomShopPlusPrice.setVisibility(GONE);
            String makemoney = "赚"+goodsBean.getMakemoney();
            SpannableString spannableString = new SpannableString(makemoney);
            // The size span covers index 0 to 1, which is only the single prefix character, drawn
            // at 9dp converted to pixels. For makemoney "5.2" the text has four characters and
            // only the first is shrunk.
            spannableString.setSpan(new AbsoluteSizeSpan(ViewUtil.dp2Px(getContext(), 9)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mLiveBottomShopProfit.setText(spannableString);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mGoodsBean is read when the tap happens, so the page opened is for the bean
                // passed to the latest setData.
                if (mGoodsBean != null){
                    String url = WebManager.getH5GoodsDetail();
                    // The URL is the base from WebManager with the goods id appended as text, so
                    // goods id 42 adds "42" to its end; the same id is also passed on separately
                    // as a string.
                    url = url + mGoodsBean.getGoods_id();
                    ShareWebActivity.startActivity(getContext(), url, mGoodsBean.getGoods_id() + "");
                }
            }
        });
    }
}

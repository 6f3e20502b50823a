/*
 * Product card for one goods bean. setData shows image, name and price and wires a click that
 * opens the product's web page, or hides the card when given null. showOrHide toggles visibility
 * only while a bean is held; without one it keeps the card hidden.
 */
package com.ixvazo.mall.newpage.ui.zhibo.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.ixvazo.mall.Webactivity;
import com.ixvazo.mall.newpage.bean.LiveInfoBean;
import com.ixvazo.mall.newpage.utils.ImageUtils;

public class LiveShopView extends LinearLayout {

    @BindView(R.id.live_shop_img)
    ImageView mLiveShopImg;
    @BindView(R.id.live_shop_name)
    TextView mLiveShopName;
    @BindView(R.id.live_shop_prices)
    TextView mLiveShopPrices;
    /**
     * Set on every setData call, including to null; showOrHide uses it to decide whether the card
     * may be shown.
     */
    private LiveInfoBean.GoodsBean mGoodsBean;

    public LiveShopView(Context context) {
        super(context);
        init();
    }

    public LiveShopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveShopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_live_shop, this);
        ButterKnife.bind(this, this);
    }

    public void setData(final LiveInfoBean.GoodsBean goodsBean) {
        mGoodsBean = goodsBean;
        if (goodsBean != null) {
            ImageUtils.displayImage(mLiveShopImg, goodsBean.getGoods_img());
            mLiveShopName.setText("" + goodsBean.getName());

            mLiveShopPrices.setText("￥" + goodsBean.getPrice());
            // The listener captures this call's bean. The URL is the string resource followed by
            // the goods id, and the same id goes in as good_id with type 1.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = getContext().getString(R.string.h5_goods);
                    String page = url + goodsBean.getGoods_id();

                    Bundle mBundle = new Bundle();
                    mBundle.putString("url", page);
                    mBundle.putInt("good_id", goodsBean.getGoods_id());
                    mBundle.putInt("type", 1);
                    Intent intent = new Intent(getContext(), Webactivity.class);
                    if (mBundle != null) {
                        intent.putExtras(mBundle);
                    }
                    getContext().startActivity(intent);
                }
            });
        } else {
            // With a null bean the old texts, image and listener stay but the card is hidden.
            // showOrHide will not reveal it until a non-null bean is set.
            hide();
        }

    }

    public void showOrHide() {

        if (mGoodsBean == null) {
            hide();
        } else {
            // Flips between GONE and VISIBLE; INVISIBLE also counts as not GONE, so it goes to
            // GONE.
            if (getVisibility() == View.GONE) {
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
            }
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}

/*
 * A card view that inflates the live-shop layout into itself, binds its image, name and price
 * views, and shows one goods item. setData fills those views and makes a tap open the goods detail
 * page in ShareWebActivity. A null item hides the card. showOrHide then toggles visibility only
 * while an item is held.
 */
package com.ixvazo.mall.ui.mall.live.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.LiveInfoBean;
import com.ixvazo.mall.net.WebManager;
import com.ixvazo.mall.ui.mall.web.ShareWebActivity;
import com.ixvazo.mall.util.ImageUtils;

public class LiveShopView extends LinearLayout{

    @BindView(R.id.live_shop_img)
    ImageView mLiveShopImg;
    @BindView(R.id.live_shop_name)
    TextView mLiveShopName;
    @BindView(R.id.live_shop_prices)
    TextView mLiveShopPrices;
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
        // Binding has to come after inflate, because the bound views exist only once the layout is
        // attached to this view.
        ButterKnife.bind(this, this);
    }

    public void setData(final LiveInfoBean.GoodsBean goodsBean){
        mGoodsBean = goodsBean;

        if(goodsBean != null) {
            ImageUtils.displayImage(mLiveShopImg, goodsBean.getGoods_img());
            // Concatenating with an empty string turns a null name into the text "null" rather
            // than throwing.
            mLiveShopName.setText(""+goodsBean.getName());
            mLiveShopPrices.setText("￥"+goodsBean.getPrice());

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = WebManager.getH5GoodsDetail();
                    // The detail URL is the H5 base from WebManager with the goods id appended,
                    // for example base plus 42. The same id is passed on as a string.
                    url = url + goodsBean.getGoods_id();
                    ShareWebActivity.startActivity(getContext(),url,""+goodsBean.getGoods_id());
                }
            });
        }else{
            hide();
        }
    }

    public void showOrHide(){
        // mGoodsBean holds whatever the last setData received, so after a null item this call
        // always hides the card.
        if (mGoodsBean == null){
            hide();
        }else{
            if(getVisibility() == GONE){
                setVisibility(VISIBLE);
            }else{
                setVisibility(GONE);
            }
        }
    }


    public void hide(){
        setVisibility(GONE);
    }

}

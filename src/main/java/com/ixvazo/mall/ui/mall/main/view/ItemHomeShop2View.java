/*
 * Fills a second product card layout with the same rules as the first: image, name, a "¥" price
 * with a smaller sign, and either an earnings line or a plus label with a discounted price. It
 * differs in inflating item_home_shop2, sizing both spans from 12 instead of 10, and having no
 * spacer view. Each setData call sets all three trailing views' visibility, so reused cards do not
 * carry over the previous product's state.
 */
package com.ixvazo.mall.ui.mall.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.HomeShopBean;
import com.ixvazo.mall.util.ImageUtils;

import utils.ViewUtil;

public class ItemHomeShop2View extends LinearLayout {
    @BindView(R.id.home_shop2_img)
    ImageView mHomeShopImg;
    @BindView(R.id.home_shop2_name)
    TextView mHomeShopName;
    @BindView(R.id.home_shop2_price)
    TextView mHomeShopPrice;
    @BindView(R.id.home_shop2_make_money)
    TextView mHomeShopMakeMoney;
    @BindView(R.id.home_shop2_plus_price)
    TextView mHomeShop2PlusPrice;
    /**
     * Bound under the home_shop1_plus id, so the item_home_shop2 layout must contain a view with
     * that id, because the lookup is required.
     */
    @BindView(R.id.home_shop1_plus)
    TextView mHomeShop1Plus;

    public ItemHomeShop2View(Context context) {
        super(context);
        init();
    }

    public ItemHomeShop2View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemHomeShop2View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.item_home_shop2, this);
        ButterKnife.bind(this, this);
    }

    public void setData(HomeShopBean homeShopBean) {
        if (homeShopBean != null) {
            ImageUtils.displayImage(mHomeShopImg, homeShopBean.getOriginal_img());
            mHomeShopName.setText(homeShopBean.getGoods_name());
            String price = "¥" + homeShopBean.getShop_price();
            SpannableString spannableString = new SpannableString(price);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ViewUtil.dp2Px(getContext(), 12));
            // The span covers index 0 to 1, the "¥" only, so "¥25" keeps "25" at the TextView's
            // own size.
            spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mHomeShopPrice.setText(spannableString);
            // Null and "" both take the plus branch. Any other value, such as "3", becomes "赚3"
            // with its first character resized and both plus views hidden.
            if (TextUtils.isEmpty(homeShopBean.getMakemoney())) {
                mHomeShopMakeMoney.setText("");
                mHomeShop2PlusPrice.setText("¥" + homeShopBean.getDiscount_price());
                mHomeShopMakeMoney.setVisibility(GONE);
                mHomeShop1Plus.setVisibility(VISIBLE);
                mHomeShop2PlusPrice.setVisibility(VISIBLE);

            }else {
                String makeMoney = "赚" + homeShopBean.getMakemoney();
                SpannableString spannableString1 = new SpannableString(makeMoney);
                AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(ViewUtil.dp2Px(getContext(), 12));
                spannableString1.setSpan(sizeSpan1, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mHomeShopMakeMoney.setText(spannableString1);
                mHomeShopMakeMoney.setVisibility(VISIBLE);
                mHomeShop1Plus.setVisibility(GONE);
                mHomeShop2PlusPrice.setVisibility(GONE);
            }
        }
    }
}

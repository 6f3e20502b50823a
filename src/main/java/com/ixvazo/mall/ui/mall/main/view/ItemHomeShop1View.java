/*
 * Shows one product card with an image, a name, and a price whose currency sign is drawn smaller.
 * Below that it shows either an earnings line or a plus label with a discounted price. Only the
 * constructor taking a boolean can show the leading spacer; the two XML constructors leave the
 * flag false, so the spacer is hidden. Each setData call sets the visibility of all three trailing
 * views, so a reused card does not keep the previous product's state.
 */
package com.ixvazo.mall.ui.mall.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.HomeShopBean;
import com.ixvazo.mall.util.ImageUtils;

import utils.ViewUtil;

public class ItemHomeShop1View extends LinearLayout {
    @BindView(R.id.home_shop_space)
    View mHomeShopSpace;
    @BindView(R.id.home_shop1_img)
    ImageView mHomeShopImg;
    @BindView(R.id.home_shop1_name)
    TextView mHomeShopName;
    @BindView(R.id.home_shop1_price)
    TextView mHomeShopPrice;
    @BindView(R.id.home_shop1_make_money)
    TextView mHomeShopMakeMoney;
    @BindView(R.id.home_shop1_plus)
    TextView mHomeShop1Plus;
    @BindView(R.id.home_shop1_plus_price)
    TextView mHomeShop1PlusPrice;

    /**
     * Read only in init, so it must be set before init runs. The boolean constructor does this
     * after super returns, which is also after this initializer has run.
     */
    private boolean isShowSpace = false;


    public ItemHomeShop1View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemHomeShop1View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ItemHomeShop1View(Context context, boolean isShowSpace) {
        super(context);
        this.isShowSpace = isShowSpace;
        init();
    }


    private void init() {
        inflate(getContext(), R.layout.item_home_shop1, this);
        ButterKnife.bind(this, this);

        // The spacer must already be bound here, so this check depends on ButterKnife.bind on the
        // line above having succeeded.
        if (isShowSpace) {
            mHomeShopSpace.setVisibility(VISIBLE);
        } else {
            mHomeShopSpace.setVisibility(GONE);
        }
    }

    public void setData(HomeShopBean homeShopBean) {
        if (homeShopBean != null) {
            ImageUtils.displayImage(mHomeShopImg, homeShopBean.getOriginal_img());
            mHomeShopName.setText(homeShopBean.getGoods_name());
            // A shop price of 99 becomes "¥99"; the span from index 0 to 1 resizes only the "¥",
            // to ViewUtil.dp2Px(context, 10).
            String price = "¥" + homeShopBean.getShop_price();
            SpannableString spannableString = new SpannableString(price);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ViewUtil.dp2Px(getContext(), 10));
            spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mHomeShopPrice.setText(spannableString);
            // An empty or null earnings value shows the plus label with "¥" and the discount
            // price, and hides the earnings line. Otherwise the earnings line reads "赚" plus the
            // value with its first character resized, and both plus views are hidden.
            if (TextUtils.isEmpty(homeShopBean.getMakemoney())) {
                mHomeShopMakeMoney.setText("");
                mHomeShop1PlusPrice.setText("¥" + homeShopBean.getDiscount_price());
                mHomeShopMakeMoney.setVisibility(GONE);
                mHomeShop1Plus.setVisibility(VISIBLE);
                mHomeShop1PlusPrice.setVisibility(VISIBLE);
            } else {
                String makeMoney = "赚" + homeShopBean.getMakemoney();
                SpannableString spannableString1 = new SpannableString(makeMoney);
                AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(ViewUtil.dp2Px(getContext(), 10));
                spannableString1.setSpan(sizeSpan1, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mHomeShopMakeMoney.setText(spannableString1);
                mHomeShopMakeMoney.setVisibility(VISIBLE);
                mHomeShop1Plus.setVisibility(GONE);
                mHomeShop1PlusPrice.setVisibility(GONE);
            }
        }
    }

}

/*
 * Shows a product card with the getLImg image, a name, a price with a smaller "¥", and optional
 * earnings text. The type passed to the int constructor decides which spacer setData widens to
 * ViewUtil.dp2Px(context, 4): type 1 widens mHomeShopSpace2, and any other value widens
 * mHomeShopSpace1. This card shows no discounted price and never changes any view's visibility; an
 * empty earnings value only blanks the text.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.HomeShopBean;
import com.ixvazo.mall.util.ImageUtils;

import utils.ViewUtil;

public class ItemHomeShop3View extends LinearLayout {
    @BindView(R.id.home_shop_space1)
    View mHomeShopSpace1;
    @BindView(R.id.home_shop_space2)
    View mHomeShopSpace2;
    @BindView(R.id.home_shop3_img)
    ImageView mHomeShopImg;
    @BindView(R.id.home_shop3_name)
    TextView mHomeShopName;
    @BindView(R.id.home_shop3_price)
    TextView mHomeShopPrice;
    @BindView(R.id.home_shop3_make_money)
    TextView mHomeShopMakeMoney;

    /**
     * Stays 0 when the view is built from XML, so those instances take the non-1 branch in setData
     * and widen mHomeShopSpace1.
     */
    private int type;
    private int TYPE_LEFT = 1;
    private int TYPE_RIGHT = 2;

    public ItemHomeShop3View(Context context, int type) {
        super(context);
        this.type = type;
        init();
    }

    public ItemHomeShop3View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemHomeShop3View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.item_home_shop3, this);
        ButterKnife.bind(this, this);
    }

    public void setData(HomeShopBean homeShopBean) {
        // The spacer width is set before the null check, so a null bean still changes the layout
        // params.
        if (type == TYPE_LEFT) {
            ViewGroup.LayoutParams layoutParams = mHomeShopSpace2.getLayoutParams();
            layoutParams.width = ViewUtil.dp2Px(getContext(), 4);
        } else {
            ViewGroup.LayoutParams layoutParams = mHomeShopSpace1.getLayoutParams();
            layoutParams.width = ViewUtil.dp2Px(getContext(), 4);
        }
        if (homeShopBean != null) {
            // This card uses getLImg, while the other cards use getOriginal_img.
            ImageUtils.displayImage(mHomeShopImg, homeShopBean.getLImg());
            mHomeShopName.setText(homeShopBean.getGoods_name());
            String price = "¥" + homeShopBean.getShop_price();
            SpannableString spannableString = new SpannableString(price);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ViewUtil.dp2Px(getContext(), 12));
            spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mHomeShopPrice.setText(spannableString);
            // An empty or null value leaves the earnings line blank but still visible; "5" becomes
            // "赚5" with the "赚" resized to the same size as the "¥".
            if (TextUtils.isEmpty(homeShopBean.getMakemoney())) {
                mHomeShopMakeMoney.setText("");
            }else {
                String makeMoney = "赚" + homeShopBean.getMakemoney();
                SpannableString spannableString1 = new SpannableString(makeMoney);
                AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(ViewUtil.dp2Px(getContext(), 12));
                spannableString1.setSpan(sizeSpan1, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mHomeShopMakeMoney.setText(spannableString1);
            }
        }
    }
}

/*
 * Shows one home section: a title, an optional advertisement image in a card and a product list
 * whose layout is fixed by the type given at construction. init chooses a horizontal list, a
 * two-column grid or a hidden list. setData then feeds the section's products to whichever adapter
 * init created and shows the first ad. A click on the ad opens its link in a web page. Type must
 * be set before init runs, so only the constructor changes it.
 */
package com.ixvazo.mall.ui.mall.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.HomeADBean;
import com.ixvazo.mall.bean.HomeClassBean;
import com.ixvazo.mall.bean.HomeShopBean;
import com.ixvazo.mall.ui.mall.main.adapter.HomeShop1Adapter;
import com.ixvazo.mall.ui.mall.main.adapter.HomeShop2Adapter;
import com.ixvazo.mall.ui.mall.web.ShareWebActivity;
import com.ixvazo.mall.ui.mall.web.WebActivity;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.widget.decoration.GridSpacingItemDecorationEdge;

import java.util.ArrayList;
import java.util.List;

import utils.ViewUtil;

public class ItemHomeClassView extends LinearLayout {

    /**
     * Defaults to 2, so views built from XML attributes get the grid layout.
     */
    private int type = 2;

    @BindView(R.id.item_home_class_rv)
    RecyclerView mItemHomeClassRv;

    @BindView(R.id.home_class_name)
    TextView mHomeClassName;
    @BindView(R.id.home_class_ad)
    ImageView mHomeClassAd;
    @BindView(R.id.home_class_card)
    CardView mHomeClassCard;

    private List<HomeShopBean> mHomeShopBeans;
    private HomeShop1Adapter mHomeShop1Adapter;
    private HomeShop2Adapter mHomeShop2Adapter;
    private HomeClassBean mHomeClassBean;

    /**
     * Type values compared in init and setData; any other value hides the product list and leaves
     * both adapters null.
     */
    private int TYPE1 = 1;
    private int TYPE2 = 2;
    private int TYPE3 = 3;

    public ItemHomeClassView(Context context, int type) {
        super(context);
        this.type = type;
        init();
    }

    public ItemHomeClassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemHomeClassView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.item_home_class, this);
        ButterKnife.bind(this, this);
        mHomeShopBeans = new ArrayList<>();

        // Type 1: a horizontal scrolling row of HomeShop1Adapter items separated by the
        // shape_main_divider drawable.
        if (type == TYPE1) {
            mHomeShop1Adapter = new HomeShop1Adapter(mHomeShopBeans);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mItemHomeClassRv.setLayoutManager(linearLayoutManager);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_main_divider));
            mItemHomeClassRv.addItemDecoration(dividerItemDecoration);
            mItemHomeClassRv.setAdapter(mHomeShop1Adapter);
            mItemHomeClassRv.setVisibility(VISIBLE);
            mHomeShop1Adapter.initOnItemClickListener();
        } else if (type == TYPE2) {
            // Type 2: a two-column grid whose spacing values are dp converted to pixels, with
            // nested scrolling off so it moves with its parent.
            mHomeShop2Adapter = new HomeShop2Adapter(mHomeShopBeans);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            mItemHomeClassRv.setLayoutManager(gridLayoutManager);

            mItemHomeClassRv.addItemDecoration(new GridSpacingItemDecorationEdge(2, ViewUtil.dp2Px(getContext(), 8), ViewUtil.dp2Px(getContext(), 12), 0, ViewUtil.dp2Px(getContext(), 12), 0));

            mItemHomeClassRv.setAdapter(mHomeShop2Adapter);
            mItemHomeClassRv.setNestedScrollingEnabled(false);
            mItemHomeClassRv.setVisibility(VISIBLE);

            mHomeShop2Adapter.initOnItemClickListener();
        } else {
            mItemHomeClassRv.setVisibility(GONE);
        }
    }

    public void setData(HomeClassBean homeClassBean) {
        // A null bean is still stored, but nothing on screen changes; type 3 skips the adapters
        // and only updates the ad and the title.
        mHomeClassBean = homeClassBean;
        if (homeClassBean != null) {
            mHomeShopBeans = homeClassBean.getList();
            if (type == TYPE1) {
                mHomeShop1Adapter.setNewData(mHomeShopBeans);
            } else if (type == TYPE2) {
                mHomeShop2Adapter.setNewData(mHomeShopBeans);
            }

            // The card shows only when the ad list has entries, and only the first entry's image
            // is loaded; a null or empty list hides it.
            if (homeClassBean.getAd() != null) {
                if (homeClassBean.getAd().size() > 0) {
                    mHomeClassCard.setVisibility(VISIBLE);
                    ImageUtils.displayImage(mHomeClassAd, homeClassBean.getAd().get(0).getAd_code());
                } else {
                    mHomeClassCard.setVisibility(GONE);
                }
            } else {
                mHomeClassCard.setVisibility(GONE);
            }

            mHomeClassName.setText(homeClassBean.getName());
        }

    }

    /**
     * Opens the first ad's android_link. A link with goodDetail and at least one '=' goes to
     * ShareWebActivity with the second piece of splitting on '=', e.g. 'x?goodDetail=7' gives '7'.
     * Every other non-empty link, including goodDetail without '=', opens WebActivity, and an
     * empty link does nothing.
     */
    @OnClick(R.id.home_class_ad)
    public void onViewClicked() {
        if (mHomeClassBean != null && mHomeClassBean.getAd() != null && mHomeClassBean.getAd().size() > 0) {
            String android_link = mHomeClassBean.getAd().get(0).getAndroid_link();
            if (!TextUtils.isEmpty(android_link)) {
                if (android_link.indexOf("goodDetail") != -1) {
                    String[] split = android_link.split("=");
                    if (split.length > 1) {
                        ShareWebActivity.startActivity(getContext(), android_link, split[1]);
                    } else {
                        WebActivity.startActivity(getContext(), android_link);
                    }
                } else {
                    WebActivity.startActivity(getContext(), android_link);
                }
            }
        }
    }
}

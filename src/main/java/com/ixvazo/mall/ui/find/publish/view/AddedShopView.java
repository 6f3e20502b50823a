/*
 * Compound view that shows one chosen shop item's name next to a delete icon. Each constructor
 * inflates the layout into the view itself and binds its two child views, so setData can only be
 * called after construction. setData stores the bean, limits the name's width to fit the screen,
 * and shows the name. Callers read the stored id through getGoodsId and attach their own delete
 * handling to the icon that getAddedShopDelete returns.
 */
package com.ixvazo.mall.ui.find.publish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.FindAddShopBean;

import utils.ViewUtil;

public class AddedShopView extends FrameLayout {
    @BindView(R.id.added_shop_name)
    TextView mAddedShopName;
    @BindView(R.id.added_shop_delete)
    ImageView mAddedShopDelete;


    /**
     * Stays null until setData is called, and getGoodsId checks it before reading.
     */
    private FindAddShopBean mFindAddShopBean;

    public AddedShopView(Context context) {
        super(context);
        init();
    }

    public AddedShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddedShopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_added_shop, this);
        ButterKnife.bind(this,this);
    }

    public void setData(FindAddShopBean findAddShopBean){
        mFindAddShopBean = findAddShopBean;
        // The width left for the name is the screen width minus a fixed 71 dp.
        float spaceWidth = ViewUtil.getScreenWidth(getContext()) - ViewUtil.dp2Px(getContext(),71);
        float lineWidth = mAddedShopName.getPaint().measureText(findAddShopBean.getGoods_name());
        // Only a name wider than the available space gets a max width, so short names keep their
        // natural width; the text is measured with the TextView's own paint, so the check matches
        // how the name is drawn.
        if(lineWidth > spaceWidth){
            mAddedShopName.setMaxWidth((int) spaceWidth);
        }
        mAddedShopName.setText(findAddShopBean.getGoods_name());
    }

    public String getGoodsId(){
        // Before any data is set, this returns an empty string, not null.
        return mFindAddShopBean == null ? "" : mFindAddShopBean.getGoods_id();
    }

    public ImageView getAddedShopDelete(){
        return mAddedShopDelete;
    }
}

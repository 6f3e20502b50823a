/*
 * Finds ItemHomeShop3View's two spacers, image and three texts by id under a given root, assigns
 * them to its fields, and nulls them again on unbind.
 */
package com.ixvazo.mall.ui.mall.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class ItemHomeShop3View_ViewBinding<T extends ItemHomeShop3View> implements Unbinder {
    protected T target;

    @UiThread
    public ItemHomeShop3View_ViewBinding(T target, View source) {
        this.target = target;

        // The spacers are fetched untyped as plain Views. setData later edits their layout params,
        // so both must exist in the item_home_shop3 content or binding throws here.
        target.mHomeShopSpace1 = Utils.findRequiredView(source, R.id.home_shop_space1, "field 'mHomeShopSpace1'");
        target.mHomeShopSpace2 = Utils.findRequiredView(source, R.id.home_shop_space2, "field 'mHomeShopSpace2'");
        target.mHomeShopImg = Utils.findRequiredViewAsType(source, R.id.home_shop3_img, "field 'mHomeShopImg'", ImageView.class);
        target.mHomeShopName = Utils.findRequiredViewAsType(source, R.id.home_shop3_name, "field 'mHomeShopName'", TextView.class);
        target.mHomeShopPrice = Utils.findRequiredViewAsType(source, R.id.home_shop3_price, "field 'mHomeShopPrice'", TextView.class);
        target.mHomeShopMakeMoney = Utils.findRequiredViewAsType(source, R.id.home_shop3_make_money, "field 'mHomeShopMakeMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind nulls target at its end, so a repeated call throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHomeShopSpace1 = null;
        target.mHomeShopSpace2 = null;
        target.mHomeShopImg = null;
        target.mHomeShopName = null;
        target.mHomeShopPrice = null;
        target.mHomeShopMakeMoney = null;

        this.target = null;
    }
}

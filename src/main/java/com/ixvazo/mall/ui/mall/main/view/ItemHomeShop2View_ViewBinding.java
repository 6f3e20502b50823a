/*
 * Looks up ItemHomeShop2View's six widgets by id under a given root, assigns them to its fields,
 * and clears those fields again on unbind.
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

public class ItemHomeShop2View_ViewBinding<T extends ItemHomeShop2View> implements Unbinder {
    protected T target;

    @UiThread
    public ItemHomeShop2View_ViewBinding(T target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws if its id is missing or the view has another class,
        // and names the quoted field in the error. The lookups run in order, so one failure skips
        // those after it.
        target.mHomeShopImg = Utils.findRequiredViewAsType(source, R.id.home_shop2_img, "field 'mHomeShopImg'", ImageView.class);
        target.mHomeShopName = Utils.findRequiredViewAsType(source, R.id.home_shop2_name, "field 'mHomeShopName'", TextView.class);
        target.mHomeShopPrice = Utils.findRequiredViewAsType(source, R.id.home_shop2_price, "field 'mHomeShopPrice'", TextView.class);
        target.mHomeShopMakeMoney = Utils.findRequiredViewAsType(source, R.id.home_shop2_make_money, "field 'mHomeShopMakeMoney'", TextView.class);
        target.mHomeShop2PlusPrice = Utils.findRequiredViewAsType(source, R.id.home_shop2_plus_price, "field 'mHomeShop2PlusPrice'", TextView.class);
        // The id follows the first card's naming but is looked up in the view that item_home_shop2
        // was inflated into.
        target.mHomeShop1Plus = Utils.findRequiredViewAsType(source, R.id.home_shop1_plus, "field 'mHomeShop1Plus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind nulls target at its end, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHomeShopImg = null;
        target.mHomeShopName = null;
        target.mHomeShopPrice = null;
        target.mHomeShopMakeMoney = null;
        target.mHomeShop2PlusPrice = null;
        target.mHomeShop1Plus = null;

        this.target = null;
    }
}

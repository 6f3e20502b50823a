/*
 * Assigns each of ItemHomeShop1View's seven bound fields from views found by id under a given
 * root, and nulls all of them on unbind.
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

public class ItemHomeShop1View_ViewBinding<T extends ItemHomeShop1View> implements Unbinder {
    protected T target;

    @UiThread
    public ItemHomeShop1View_ViewBinding(T target, View source) {
        this.target = target;

        // The spacer is fetched with the untyped findRequiredView because its field is a plain
        // View. ItemHomeShop1View.init changes its visibility right after binding, so this lookup
        // must succeed first.
        target.mHomeShopSpace = Utils.findRequiredView(source, R.id.home_shop_space, "field 'mHomeShopSpace'");
        // Each typed lookup throws when its id is missing from the inflated item_home_shop1
        // content or names a view of another class, and puts the quoted field name in the message.
        target.mHomeShopImg = Utils.findRequiredViewAsType(source, R.id.home_shop1_img, "field 'mHomeShopImg'", ImageView.class);
        target.mHomeShopName = Utils.findRequiredViewAsType(source, R.id.home_shop1_name, "field 'mHomeShopName'", TextView.class);
        target.mHomeShopPrice = Utils.findRequiredViewAsType(source, R.id.home_shop1_price, "field 'mHomeShopPrice'", TextView.class);
        target.mHomeShopMakeMoney = Utils.findRequiredViewAsType(source, R.id.home_shop1_make_money, "field 'mHomeShopMakeMoney'", TextView.class);
        target.mHomeShop1Plus = Utils.findRequiredViewAsType(source, R.id.home_shop1_plus, "field 'mHomeShop1Plus'", TextView.class);
        target.mHomeShop1PlusPrice = Utils.findRequiredViewAsType(source, R.id.home_shop1_plus_price, "field 'mHomeShop1PlusPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a repeated unbind: the first call sets target to null at its end, so a
        // second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHomeShopSpace = null;
        target.mHomeShopImg = null;
        target.mHomeShopName = null;
        target.mHomeShopPrice = null;
        target.mHomeShopMakeMoney = null;
        target.mHomeShop1Plus = null;
        target.mHomeShop1PlusPrice = null;

        this.target = null;
    }
}

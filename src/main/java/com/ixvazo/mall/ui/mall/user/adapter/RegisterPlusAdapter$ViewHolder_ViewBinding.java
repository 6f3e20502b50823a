/*
 * Binds a RegisterPlusAdapter row holder's image, name, price and buy views by id into the
 * holder's fields, and clears them on unbind. Each lookup is required and type-checked. A layout
 * that lacks one of these ids, or uses a different view type for it, therefore fails when the
 * binding is constructed. unbind nulls the four fields and then the target.
 */
package com.ixvazo.mall.ui.mall.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.TouchAnimeTextView;

public class RegisterPlusAdapter$ViewHolder_ViewBinding<T extends RegisterPlusAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RegisterPlusAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mItemPlusShopImg = Utils.findRequiredViewAsType(source, R.id.item_plus_shop_img, "field 'mItemPlusShopImg'", ImageView.class);
    target.mItemPlusShopName = Utils.findRequiredViewAsType(source, R.id.item_plus_shop_name, "field 'mItemPlusShopName'", TextView.class);
    target.mItemPlusShopPrice = Utils.findRequiredViewAsType(source, R.id.item_plus_shop_price, "field 'mItemPlusShopPrice'", TextView.class);
    target.mItemPlusShopBuy = Utils.findRequiredViewAsType(source, R.id.item_plus_shop_buy, "field 'mItemPlusShopBuy'", TouchAnimeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mItemPlusShopImg = null;
    target.mItemPlusShopName = null;
    target.mItemPlusShopPrice = null;
    target.mItemPlusShopBuy = null;

    this.target = null;
  }
}

/*
 * Looks up a LiveShopView's image, name and price views by id under a source view and stores them
 * in the target's fields. unbind nulls those fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.ixvazo.mall.ui.mall.live.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class LiveShopView_ViewBinding<T extends LiveShopView> implements Unbinder {
  protected T target;

  @UiThread
  public LiveShopView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time when the id is missing or the view has a different type.
    target.mLiveShopImg = Utils.findRequiredViewAsType(source, R.id.live_shop_img, "field 'mLiveShopImg'", ImageView.class);
    target.mLiveShopName = Utils.findRequiredViewAsType(source, R.id.live_shop_name, "field 'mLiveShopName'", TextView.class);
    target.mLiveShopPrices = Utils.findRequiredViewAsType(source, R.id.live_shop_prices, "field 'mLiveShopPrices'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLiveShopImg = null;
    target.mLiveShopName = null;
    target.mLiveShopPrices = null;

    this.target = null;
  }
}

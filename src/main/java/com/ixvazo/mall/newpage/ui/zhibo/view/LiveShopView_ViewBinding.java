/*
 * Assigns LiveShopView's image, name and price fields from source by id and type. unbind nulls
 * them and the target, once only.
 */
package com.ixvazo.mall.newpage.ui.zhibo.view;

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

    // Throws with the quoted field name if the id is missing or the view has a different type.
    target.mLiveShopImg = Utils.findRequiredViewAsType(source, R.id.live_shop_img, "field 'mLiveShopImg'", ImageView.class);
    target.mLiveShopName = Utils.findRequiredViewAsType(source, R.id.live_shop_name, "field 'mLiveShopName'", TextView.class);
    target.mLiveShopPrices = Utils.findRequiredViewAsType(source, R.id.live_shop_prices, "field 'mLiveShopPrices'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Fires on a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLiveShopImg = null;
    target.mLiveShopName = null;
    target.mLiveShopPrices = null;

    this.target = null;
  }
}

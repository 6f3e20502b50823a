/*
 * Binding for LiveBottomView. The constructor assigns its five view fields from source by id and
 * type, and unbind nulls them and drops the target; unbind may run only once.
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

public class LiveBottomView_ViewBinding<T extends LiveBottomView> implements Unbinder {
  protected T target;

  @UiThread
  public LiveBottomView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.mLiveBottomShopImg = Utils.findRequiredViewAsType(source, R.id.live_bottom_shop_img, "field 'mLiveBottomShopImg'", ImageView.class);
    target.mLiveBottomShopDesc = Utils.findRequiredViewAsType(source, R.id.live_bottom_shop_desc, "field 'mLiveBottomShopDesc'", TextView.class);
    target.mLiveBottomShopSold = Utils.findRequiredViewAsType(source, R.id.live_bottom_shop_sold, "field 'mLiveBottomShopSold'", TextView.class);
    target.mLiveBottomShopPrices = Utils.findRequiredViewAsType(source, R.id.live_bottom_shop_prices, "field 'mLiveBottomShopPrices'", TextView.class);
    target.mLiveBottomShopProfit = Utils.findRequiredViewAsType(source, R.id.live_bottom_shop_profit, "field 'mLiveBottomShopProfit'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLiveBottomShopImg = null;
    target.mLiveBottomShopDesc = null;
    target.mLiveBottomShopSold = null;
    target.mLiveBottomShopPrices = null;
    target.mLiveBottomShopProfit = null;

    // Cleared last so the check above trips on any repeat call.
    this.target = null;
  }
}

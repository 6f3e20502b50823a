/*
 * Binds the seven annotated view fields of LiveBottomView to views in its inflated layout, and
 * later releases them. The constructor resolves each field by id inside source. The unbind method
 * nulls those fields along with the target, which makes a second unbind throw.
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

public class LiveBottomView_ViewBinding<T extends LiveBottomView> implements Unbinder {
  protected T target;

  @UiThread
  public LiveBottomView_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this throw at bind time, with the quoted
    // field name in the message.
    target.mLiveBottomShopImg = Utils.findRequiredViewAsType(source, R.id.live_bottom_shop_img, "field 'mLiveBottomShopImg'", ImageView.class);
    target.mLiveBottomShopDesc = Utils.findRequiredViewAsType(source, R.id.live_bottom_shop_desc, "field 'mLiveBottomShopDesc'", TextView.class);
    target.mLiveBottomShopSold = Utils.findRequiredViewAsType(source, R.id.live_bottom_shop_sold, "field 'mLiveBottomShopSold'", TextView.class);
    target.mLiveBottomShopPrices = Utils.findRequiredViewAsType(source, R.id.live_bottom_shop_prices, "field 'mLiveBottomShopPrices'", TextView.class);
    target.mLiveBottomShopProfit = Utils.findRequiredViewAsType(source, R.id.live_bottom_shop_profit, "field 'mLiveBottomShopProfit'", TextView.class);
    target.mLiveBottomShopPlus = Utils.findRequiredViewAsType(source, R.id.live_bottom_shop_plus, "field 'mLiveBottomShopPlus'", TextView.class);
    target.mLiveBottomShopPlusPrice = Utils.findRequiredViewAsType(source, R.id.live_bottom_shop_plus_price, "field 'mLiveBottomShopPlusPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLiveBottomShopImg = null;
    target.mLiveBottomShopDesc = null;
    target.mLiveBottomShopSold = null;
    target.mLiveBottomShopPrices = null;
    target.mLiveBottomShopProfit = null;
    target.mLiveBottomShopPlus = null;
    target.mLiveBottomShopPlusPrice = null;

    // Clearing target last lets the null check above detect a repeated call.
    this.target = null;
  }
}

/*
 * ButterKnife binding for the share view: the constructor assigns the cover and QR ImageViews and
 * the price, name and start-time TextViews from the given root, and unbind sets those five fields
 * to null.
 */
package com.ixvazo.mall.ui.mall.travel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class TravelShareView_ViewBinding<T extends TravelShareView> implements Unbinder {
  protected T target;

  @UiThread
  public TravelShareView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the layout lacks the id or holds a view of another
    // type.
    target.mTravelShareCover = Utils.findRequiredViewAsType(source, R.id.travel_share_cover, "field 'mTravelShareCover'", ImageView.class);
    target.mTravelSharePrices = Utils.findRequiredViewAsType(source, R.id.travel_share_prices, "field 'mTravelSharePrices'", TextView.class);
    target.mTravelShareName = Utils.findRequiredViewAsType(source, R.id.travel_share_name, "field 'mTravelShareName'", TextView.class);
    target.mTravelShareStartTime = Utils.findRequiredViewAsType(source, R.id.travel_share_start_time, "field 'mTravelShareStartTime'", TextView.class);
    target.mTravelShareQr = Utils.findRequiredViewAsType(source, R.id.travel_share_qr, "field 'mTravelShareQr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds; a later call throws because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTravelShareCover = null;
    target.mTravelSharePrices = null;
    target.mTravelShareName = null;
    target.mTravelShareStartTime = null;
    target.mTravelShareQr = null;
  }
}

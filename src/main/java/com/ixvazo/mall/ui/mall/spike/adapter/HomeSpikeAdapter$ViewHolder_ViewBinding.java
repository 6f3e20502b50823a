/*
 * Binds the six widget fields of a HomeSpikeAdapter.ViewHolder to views found by id under a source
 * view, and clears them again on unbind. The constructor stores the holder as target, then fills
 * each field. Unbind nulls each field and then the target, so a second call to unbind throws
 * IllegalStateException.
 */
package com.ixvazo.mall.ui.mall.spike.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class HomeSpikeAdapter$ViewHolder_ViewBinding<T extends HomeSpikeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeSpikeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails if the id is absent under source or
    // the view is not of the given class, and it names the quoted field in that error.
    target.mHomeSpikeImg = Utils.findRequiredViewAsType(source, R.id.home_spike_img, "field 'mHomeSpikeImg'", ImageView.class);
    target.mHomeSpikeName = Utils.findRequiredViewAsType(source, R.id.home_spike_name, "field 'mHomeSpikeName'", TextView.class);
    target.mHomeSpikePrice = Utils.findRequiredViewAsType(source, R.id.home_spike_price, "field 'mHomeSpikePrice'", TextView.class);
    target.mHomeSpikeMakeMoney = Utils.findRequiredViewAsType(source, R.id.home_spike_make_money, "field 'mHomeSpikeMakeMoney'", TextView.class);
    target.mHomeSpikePlus = Utils.findRequiredViewAsType(source, R.id.home_spike_plus, "field 'mHomeSpikePlus'", TextView.class);
    target.mHomeSpikePlusPrice = Utils.findRequiredViewAsType(source, R.id.home_spike_plus_price, "field 'mHomeSpikePlusPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled before the target is dropped, so the holder no longer keeps references
    // to these views.
    target.mHomeSpikeImg = null;
    target.mHomeSpikeName = null;
    target.mHomeSpikePrice = null;
    target.mHomeSpikeMakeMoney = null;
    target.mHomeSpikePlus = null;
    target.mHomeSpikePlusPrice = null;

    this.target = null;
  }
}

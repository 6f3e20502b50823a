/*
 * Binds the seven widget fields of a SpikeAdapter.ViewHolder, including its TouchAnimeTextViewTwo
 * button, to views found by id under a source view, and clears them on unbind. The constructor
 * stores the holder as target before filling the fields. Unbind nulls each field and then the
 * target, so calling it a second time throws IllegalStateException.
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

import view.TouchAnimeTextViewTwo;

public class SpikeAdapter$ViewHolder_ViewBinding<T extends SpikeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SpikeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and fails, naming the quoted field, if the id is missing or the view
    // has the wrong class.
    target.mSpikeShopIcon = Utils.findRequiredViewAsType(source, R.id.spike_shop_icon, "field 'mSpikeShopIcon'", ImageView.class);
    target.mSpikeShopName = Utils.findRequiredViewAsType(source, R.id.spike_shop_name, "field 'mSpikeShopName'", TextView.class);
    target.mSpikeShopMoney = Utils.findRequiredViewAsType(source, R.id.spike_shop_money, "field 'mSpikeShopMoney'", TextView.class);
    target.mSpikeMakeMoney = Utils.findRequiredViewAsType(source, R.id.spike_make_money, "field 'mSpikeMakeMoney'", TextView.class);
    target.mSpikeShopPlus = Utils.findRequiredViewAsType(source, R.id.spike_shop_plus, "field 'mSpikeShopPlus'", TextView.class);
    target.mSpikeShopPlusPrice = Utils.findRequiredViewAsType(source, R.id.spike_shop_plus_price, "field 'mSpikeShopPlusPrice'", TextView.class);
    // The view with this id must be a TouchAnimeTextViewTwo, or the lookup fails.
    target.mSpikeShopBnt = Utils.findRequiredViewAsType(source, R.id.spike_shop_bnt, "field 'mSpikeShopBnt'", TouchAnimeTextViewTwo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSpikeShopIcon = null;
    target.mSpikeShopName = null;
    target.mSpikeShopMoney = null;
    target.mSpikeMakeMoney = null;
    target.mSpikeShopPlus = null;
    target.mSpikeShopPlusPrice = null;
    target.mSpikeShopBnt = null;

    this.target = null;
  }
}

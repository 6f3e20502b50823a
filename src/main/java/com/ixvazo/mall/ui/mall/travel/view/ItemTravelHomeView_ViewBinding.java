/*
 * Connects ItemTravelHomeView to its inflated children. The constructor assigns all six bound
 * fields from the source view, checking each one's id and type. unbind nulls those six fields,
 * then releases the target, so the view must not call setData after unbind. The two must be used
 * in that order: bind first, then unbind at most once.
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
import com.ixvazo.mall.widget.TouchAnimeTextView;

public class ItemTravelHomeView_ViewBinding<T extends ItemTravelHomeView> implements Unbinder {
  protected T target;

  @UiThread
  public ItemTravelHomeView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // field name is only used in that error message.
    target.mItemTravelImg = Utils.findRequiredViewAsType(source, R.id.item_travel_img, "field 'mItemTravelImg'", ImageView.class);
    target.mItemTravelName = Utils.findRequiredViewAsType(source, R.id.item_travel_name, "field 'mItemTravelName'", TextView.class);
    target.mItemTravelTime = Utils.findRequiredViewAsType(source, R.id.item_travel_time, "field 'mItemTravelTime'", TextView.class);
    target.mItemTravelPrice = Utils.findRequiredViewAsType(source, R.id.item_travel_price, "field 'mItemTravelPrice'", TextView.class);
    target.mItemTravelPlus = Utils.findRequiredViewAsType(source, R.id.item_travel_plus, "field 'mItemTravelPlus'", ImageView.class);
    // The badge has to be a TouchAnimeTextView, because setData calls setCloseAnime on it.
    target.mItemTravelType = Utils.findRequiredViewAsType(source, R.id.item_travel_type, "field 'mItemTravelType'", TouchAnimeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemTravelImg = null;
    target.mItemTravelName = null;
    target.mItemTravelTime = null;
    target.mItemTravelPrice = null;
    target.mItemTravelPlus = null;
    target.mItemTravelType = null;

    // Dropping the target also makes any later unbind call throw.
    this.target = null;
  }
}

/*
 * Connects a SearchAddressAdapter.ViewHolder to its row: the constructor finds the place-name and
 * address TextViews in the row and stores them on the holder, and unbind() clears them along with
 * its own target reference.
 */
package com.ixvazo.mall.ui.find.publish.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class SearchAddressAdapter$ViewHolder_ViewBinding<T extends SearchAddressAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchAddressAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or is not a TextView, so the layout must contain
    // both views.
    target.mItemSearchAddressName = Utils.findRequiredViewAsType(source, R.id.item_search_address_name, "field 'mItemSearchAddressName'", TextView.class);
    target.mItemSearchAddress = Utils.findRequiredViewAsType(source, R.id.item_search_address, "field 'mItemSearchAddress'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemSearchAddressName = null;
    target.mItemSearchAddress = null;

    this.target = null;
  }
}

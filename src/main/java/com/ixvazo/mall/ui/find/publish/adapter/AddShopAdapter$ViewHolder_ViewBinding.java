/*
 * Connects an AddShopAdapter.ViewHolder to its row: the constructor finds the image and name views
 * inside the given row view and stores them in the holder's fields, and unbind() later nulls those
 * fields so the row views are no longer held.
 */
package com.ixvazo.mall.ui.find.publish.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class AddShopAdapter$ViewHolder_ViewBinding<T extends AddShopAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind().
   */
  protected T target;

  @UiThread
  public AddShopAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the row has no view with this id or the view is not of the stated
    // class.
    target.mAddShopImg = Utils.findRequiredViewAsType(source, R.id.add_shop_img, "field 'mAddShopImg'", ImageView.class);
    target.mAddShopName = Utils.findRequiredViewAsType(source, R.id.add_shop_name, "field 'mAddShopName'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind() finds the target already cleared and fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAddShopImg = null;
    target.mAddShopName = null;

    this.target = null;
  }
}

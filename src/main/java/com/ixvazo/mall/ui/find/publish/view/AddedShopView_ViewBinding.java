/*
 * Connects AddedShopView's name and delete-icon fields to the child views with matching ids, and
 * later releases them. The constructor fills both fields and fails if either view is missing or
 * has another type.
 */
package com.ixvazo.mall.ui.find.publish.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class AddedShopView_ViewBinding<T extends AddedShopView> implements Unbinder {
  protected T target;

  @UiThread
  public AddedShopView_ViewBinding(T target, View source) {
    this.target = target;

    target.mAddedShopName = Utils.findRequiredViewAsType(source, R.id.added_shop_name, "field 'mAddedShopName'", TextView.class);
    target.mAddedShopDelete = Utils.findRequiredViewAsType(source, R.id.added_shop_delete, "field 'mAddedShopDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAddedShopName = null;
    target.mAddedShopDelete = null;

    // Clearing the target marks the binding as released, so a second unbind call hits the check
    // above and throws.
    this.target = null;
  }
}

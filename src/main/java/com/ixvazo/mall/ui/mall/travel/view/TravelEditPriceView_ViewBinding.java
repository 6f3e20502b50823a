/*
 * ButterKnife binding for the price list item: the constructor fills the name, price and note
 * TextViews and the NumberPickerView from the given root, and unbind sets all four to null.
 */
package com.ixvazo.mall.ui.mall.travel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.NumberPickerView;

public class TravelEditPriceView_ViewBinding<T extends TravelEditPriceView> implements Unbinder {
  protected T target;

  @UiThread
  public TravelEditPriceView_ViewBinding(T target, View source) {
    this.target = target;

    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    target.mItemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'mItemPrice'", TextView.class);
    target.mItemReadme = Utils.findRequiredViewAsType(source, R.id.item_readme, "field 'mItemReadme'", TextView.class);
    target.mItemPicker = Utils.findRequiredViewAsType(source, R.id.item_picker, "field 'mItemPicker'", NumberPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a double unbind; after the first call the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemName = null;
    target.mItemPrice = null;
    target.mItemReadme = null;
    target.mItemPicker = null;
  }
}

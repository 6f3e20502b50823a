/*
 * Connects TravelApplyInfoItemView to its name and phone fields and clears them again. The
 * constructor looks up item_name and item_phone by id and type. unbind nulls both fields and the
 * target, and may run only once.
 */
package com.ixvazo.mall.ui.mall.travel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.MaskEditText;

public class TravelApplyInfoItemView_ViewBinding<T extends TravelApplyInfoItemView> implements Unbinder {
  protected T target;

  @UiThread
  public TravelApplyInfoItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", EditText.class);
    // The phone field must be a MaskEditText, because the view reads it with getRawText.
    target.mItemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'mItemPhone'", MaskEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemName = null;
    target.mItemPhone = null;

    this.target = null;
  }
}

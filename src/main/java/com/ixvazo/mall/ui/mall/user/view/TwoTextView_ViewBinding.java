/*
 * Points TwoTextView's mName and mDetails at the name and details text views of a given layout.
 * Nothing is clickable, so unbind() only nulls the two fields and refuses a second call.
 */
package com.ixvazo.mall.ui.mall.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

/**
 * Binds the label and value texts of view_two_text.
 */
public class TwoTextView_ViewBinding<T extends TwoTextView> implements Unbinder {
  protected T target;

  @UiThread
  public TwoTextView_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing or is not a TextView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mDetails = Utils.findRequiredViewAsType(source, R.id.details, "field 'mDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mDetails = null;

    this.target = null;
  }
}

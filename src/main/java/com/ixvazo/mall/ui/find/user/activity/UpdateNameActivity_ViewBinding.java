/*
 * Binds and unbinds the one field UpdateNameActivity needs. The constructor looks up
 * R.id.update_name_et inside source as an EditText and fails at once if the view is absent or of
 * another type. unbind clears the field and then the target, so calling it a second time throws.
 */
package com.ixvazo.mall.ui.find.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

/**
 * ButterKnife binding: fills the nickname field.
 */
public class UpdateNameActivity_ViewBinding<T extends UpdateNameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UpdateNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mUpdateNameEt = Utils.findRequiredViewAsType(source, R.id.update_name_et, "field 'mUpdateNameEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUpdateNameEt = null;

    this.target = null;
  }
}

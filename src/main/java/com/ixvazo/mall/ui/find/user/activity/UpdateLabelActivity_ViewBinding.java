/*
 * Butter Knife binding for UpdateLabelActivity. The constructor looks up the two views in source
 * by id and assigns them to the activity's package-visible fields, failing if either is missing or
 * of the wrong type. unbind nulls those fields and drops the target.
 */
package com.ixvazo.mall.ui.find.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class UpdateLabelActivity_ViewBinding<T extends UpdateLabelActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UpdateLabelActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mUpdateLabelEt = Utils.findRequiredViewAsType(source, R.id.update_label_et, "field 'mUpdateLabelEt'", EditText.class);
    target.mUpdateLabelDescribe = Utils.findRequiredViewAsType(source, R.id.update_label_describe, "field 'mUpdateLabelDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUpdateLabelEt = null;
    target.mUpdateLabelDescribe = null;

    this.target = null;
  }
}

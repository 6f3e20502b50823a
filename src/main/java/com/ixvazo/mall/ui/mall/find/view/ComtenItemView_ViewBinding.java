/*
 * ButterKnife view binding for ComtenItemView. The constructor finds the required TextView with id
 * text inside source and stores it in mText. unbind clears that field and the target, so unbinding
 * twice throws.
 */
package com.ixvazo.mall.ui.mall.find.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class ComtenItemView_ViewBinding<T extends ComtenItemView> implements Unbinder {
  protected T target;

  @UiThread
  public ComtenItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mText = null;

    this.target = null;
  }
}

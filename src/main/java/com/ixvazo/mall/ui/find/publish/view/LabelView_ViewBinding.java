/*
 * Links LabelView's spacer and text fields to their child views by id and clears them on unbind.
 * The spacer is looked up as a plain View and the text is cast to TextView; a missing view makes
 * the constructor fail, and a second unbind throws.
 */
package com.ixvazo.mall.ui.find.publish.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class LabelView_ViewBinding<T extends LabelView> implements Unbinder {
  protected T target;

  @UiThread
  public LabelView_ViewBinding(T target, View source) {
    this.target = target;

    target.mLabelSpace = Utils.findRequiredView(source, R.id.label_space, "field 'mLabelSpace'");
    target.mLabelText = Utils.findRequiredViewAsType(source, R.id.label_text, "field 'mLabelText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLabelSpace = null;
    target.mLabelText = null;

    this.target = null;
  }
}

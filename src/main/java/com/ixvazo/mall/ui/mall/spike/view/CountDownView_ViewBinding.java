/*
 * Binds the three time text views of a CountDownView by id, and clears them again on unbind.
 */
package com.ixvazo.mall.ui.mall.spike.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class CountDownView_ViewBinding<T extends CountDownView> implements Unbinder {
  protected T target;

  @UiThread
  public CountDownView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a TextView, so a
    // layout without all three ids fails here.
    target.mCountDownHour = Utils.findRequiredViewAsType(source, R.id.count_down_hour, "field 'mCountDownHour'", TextView.class);
    target.mCountDownMinute = Utils.findRequiredViewAsType(source, R.id.count_down_minute, "field 'mCountDownMinute'", TextView.class);
    target.mCountDownSecond = Utils.findRequiredViewAsType(source, R.id.count_down_second, "field 'mCountDownSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCountDownHour = null;
    target.mCountDownMinute = null;
    target.mCountDownSecond = null;

    // The binding drops its hold on the view after clearing the fields.
    this.target = null;
  }
}

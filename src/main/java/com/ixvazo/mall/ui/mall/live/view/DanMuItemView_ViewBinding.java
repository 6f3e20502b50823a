/*
 * Connects DanMuItemView to its layout: the constructor looks up the danmu_text TextView under
 * source and stores it in mDanmuText. unbind() clears that field and the target, so the view is no
 * longer referenced from here.
 */
package com.ixvazo.mall.ui.mall.live.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class DanMuItemView_ViewBinding<T extends DanMuItemView> implements Unbinder {
  protected T target;

  @UiThread
  public DanMuItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.mDanmuText = Utils.findRequiredViewAsType(source, R.id.danmu_text, "field 'mDanmuText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDanmuText = null;

    this.target = null;
  }
}

/*
 * Binds the required web container FrameLayout of a BaseWebActivity by id and nulls it again on
 * unbind, which throws if called a second time.
 */
package com.ixvazo.mall.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class BaseWebActivity_ViewBinding<T extends BaseWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mWebContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'mWebContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebContainer = null;

    this.target = null;
  }
}

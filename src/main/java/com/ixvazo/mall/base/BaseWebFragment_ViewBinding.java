/*
 * Connects BaseWebFragment's container, toolbar and spacer fields to the views with matching ids
 * under the given root view, and nulls them on unbind. The required-view lookups fail with an
 * error naming the field if a view is missing or has the wrong type.
 */
package com.ixvazo.mall.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

import view.ToolBarTitleView;

public class BaseWebFragment_ViewBinding<T extends BaseWebFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseWebFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mWebContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'mWebContainer'", FrameLayout.class);
    target.mToobarTitleView = Utils.findRequiredViewAsType(source, R.id.toobar_title_view, "field 'mToobarTitleView'", ToolBarTitleView.class);
    target.mGreenView = Utils.findRequiredView(source, R.id.green_view, "field 'mGreenView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebContainer = null;
    target.mToobarTitleView = null;
    target.mGreenView = null;

    this.target = null;
  }
}

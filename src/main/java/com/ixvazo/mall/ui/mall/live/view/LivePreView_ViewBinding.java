/*
 * Wires a LivePreView's title, description and time text fields to the views with those ids under
 * a source view, and clears them again in unbind. unbind works only once, after the constructor
 * has run.
 */
package com.ixvazo.mall.ui.mall.live.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class LivePreView_ViewBinding<T extends LivePreView> implements Unbinder {
  protected T target;

  @UiThread
  public LivePreView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not a TextView, so the
    // layout must hold all three ids.
    target.mLivePreTitle = Utils.findRequiredViewAsType(source, R.id.live_pre_title, "field 'mLivePreTitle'", TextView.class);
    target.mLivePreDesc = Utils.findRequiredViewAsType(source, R.id.live_pre_desc, "field 'mLivePreDesc'", TextView.class);
    target.mLivePreTime = Utils.findRequiredViewAsType(source, R.id.live_pre_time, "field 'mLivePreTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLivePreTitle = null;
    target.mLivePreDesc = null;
    target.mLivePreTime = null;

    this.target = null;
  }
}

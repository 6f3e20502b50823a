/*
 * Fills a LiveingView's video, progress bar, tips text and message panel fields by looking up each
 * id under a source view, and nulls them again in unbind. The stored target marks the binding as
 * active: unbind clears it, so a second call throws IllegalStateException.
 */
package com.ixvazo.mall.ui.mall.live.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveingView_ViewBinding<T extends LiveingView> implements Unbinder {
  protected T target;

  @UiThread
  public LiveingView_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail at once, with the field named
    // in the message.
    target.mLivingTxVideo = Utils.findRequiredViewAsType(source, R.id.living_tx_video, "field 'mLivingTxVideo'", TXCloudVideoView.class);
    target.mLivingPb = Utils.findRequiredViewAsType(source, R.id.living_pb, "field 'mLivingPb'", ProgressBar.class);
    target.mLivingTips = Utils.findRequiredViewAsType(source, R.id.living_tips, "field 'mLivingTips'", TextView.class);
    target.mLivingCons = Utils.findRequiredViewAsType(source, R.id.living_cons, "field 'mLivingCons'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLivingTxVideo = null;
    target.mLivingPb = null;
    target.mLivingTips = null;
    target.mLivingCons = null;

    this.target = null;
  }
}

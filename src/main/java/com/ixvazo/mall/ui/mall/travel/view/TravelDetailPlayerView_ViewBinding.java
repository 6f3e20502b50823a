/*
 * ButterKnife binding for a video player view: the constructor looks up the required player view
 * in the given root and stores it on the target, and unbind clears that reference so the view can
 * be released; a binding can be unbound only once.
 */
package com.ixvazo.mall.ui.mall.travel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.ixvazo.mall.R;

public class TravelDetailPlayerView_ViewBinding<T extends TravelDetailPlayerView> implements Unbinder {
  protected T target;

  @UiThread
  public TravelDetailPlayerView_ViewBinding(T target, View source) {
    this.target = target;

    target.mItemPlayer = Utils.findRequiredViewAsType(source, R.id.item_player, "field 'mItemPlayer'", IjkVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemPlayer = null;
  }
}

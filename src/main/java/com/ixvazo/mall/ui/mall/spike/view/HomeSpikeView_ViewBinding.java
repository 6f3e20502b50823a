/*
 * Binds the five child views of a HomeSpikeView by id, and wires the "more" view to call
 * onViewClicked through ButterKnife's debouncing click listener, which ignores rapid repeat
 * clicks. unbind clears every field, removes that click listener, and allows only one call.
 */
package com.ixvazo.mall.ui.mall.spike.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class HomeSpikeView_ViewBinding<T extends HomeSpikeView> implements Unbinder {
  protected T target;

  private View homeSpikeMoreView;

  @UiThread
  public HomeSpikeView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mHomeSpikeImg = Utils.findRequiredViewAsType(source, R.id.home_spike_img, "field 'mHomeSpikeImg'", ImageView.class);
    target.mHomeSpikeCountDown = Utils.findRequiredViewAsType(source, R.id.home_spike_count_down, "field 'mHomeSpikeCountDown'", CountDownView.class);
    // Looked up as a plain View first, because the same view serves both the field and the click
    // listener.
    homeSpikeMoreView = Utils.findRequiredView(source, R.id.home_spike_more, "field 'mHomeSpikeMore' and method 'onViewClicked'");
    // castView throws when the "more" view is not a TextView.
    target.mHomeSpikeMore = Utils.castView(homeSpikeMoreView, R.id.home_spike_more, "field 'mHomeSpikeMore'", TextView.class);
    ((View)homeSpikeMoreView).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks go to the target captured when binding, not to the target field.
        target.onViewClicked();
      }
    });
    target.mHomeSpikeRc = Utils.findRequiredViewAsType(source, R.id.home_spike_rc, "field 'mHomeSpikeRc'", RecyclerView.class);
    target.mHomeSpikeCountDownTips = Utils.findRequiredViewAsType(source, R.id.home_spike_count_down_tips, "field 'mHomeSpikeCountDownTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHomeSpikeImg = null;
    target.mHomeSpikeCountDown = null;
    target.mHomeSpikeMore = null;
    target.mHomeSpikeRc = null;
    target.mHomeSpikeCountDownTips = null;

    ((View)homeSpikeMoreView).setOnClickListener(null);
    // The listener is removed before the reference is dropped, so the view no longer points back
    // at the target.
    homeSpikeMoreView = null;

    this.target = null;
  }
}

/*
 * Binds the image, tip text and countdown of a SpikeHeadView by id, and clears them on unbind.
 */
package com.ixvazo.mall.ui.mall.spike.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class SpikeHeadView_ViewBinding<T extends SpikeHeadView> implements Unbinder {
  protected T target;

  @UiThread
  public SpikeHeadView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from the inflated layout or has the wrong view
    // type.
    target.mSpikeHeadImg = Utils.findRequiredViewAsType(source, R.id.spike_head_img, "field 'mSpikeHeadImg'", ImageView.class);
    target.mSpikeHeadTips = Utils.findRequiredViewAsType(source, R.id.spike_head_tips, "field 'mSpikeHeadTips'", TextView.class);
    target.mSpikeHeadCountDown = Utils.findRequiredViewAsType(source, R.id.spike_head_count_down, "field 'mSpikeHeadCountDown'", CountDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind works; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSpikeHeadImg = null;
    target.mSpikeHeadTips = null;
    target.mSpikeHeadCountDown = null;

    // Dropping target marks this binding as cleared.
    this.target = null;
  }
}

/*
 * Fills the three @BindView fields of SpikeActivity from source: the SlidingTabLayout, the
 * ViewPager and the plain spike_white_bg view, with no click listeners. unbind() clears the three
 * fields and the target, and throws if it is called again.
 */
package com.ixvazo.mall.ui.mall.spike.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvazo.mall.R;

public class SpikeActivity_ViewBinding<T extends SpikeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SpikeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mSpikeSlidingLayout = Utils.findRequiredViewAsType(source, R.id.spike_sliding_layout, "field 'mSpikeSlidingLayout'", SlidingTabLayout.class);
    target.mSpikeViewpager = Utils.findRequiredViewAsType(source, R.id.spike_viewpager, "field 'mSpikeViewpager'", ViewPager.class);
    // mSpikeWhiteBg is declared as a plain View, so only its presence is checked here, not its
    // type.
    target.mSpikeWhiteBg = Utils.findRequiredView(source, R.id.spike_white_bg, "field 'mSpikeWhiteBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSpikeSlidingLayout = null;
    target.mSpikeViewpager = null;
    target.mSpikeWhiteBg = null;

    this.target = null;
  }
}

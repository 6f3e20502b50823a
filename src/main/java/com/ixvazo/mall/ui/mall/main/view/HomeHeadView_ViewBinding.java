/*
 * Connects a HomeHeadView to the six child views of its inflated layout and releases them again.
 * The constructor looks each id up in source, checks its type and stores it in the matching field;
 * unbind sets those fields back to null. ButterKnife.bind in HomeHeadView.init creates it, so the
 * layout must contain every id or binding throws.
 */
package com.ixvazo.mall.ui.mall.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

import view.BannerEx;

public class HomeHeadView_ViewBinding<T extends HomeHeadView> implements Unbinder {
  protected T target;

  @UiThread
  public HomeHeadView_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeadBanner = Utils.findRequiredViewAsType(source, R.id.head_banner, "field 'mHeadBanner'", BannerEx.class);
    target.mHeadLl = Utils.findRequiredViewAsType(source, R.id.head_ll, "field 'mHeadLl'", LinearLayout.class);
    target.mHeadGuideRv = Utils.findRequiredViewAsType(source, R.id.head_guide_rv, "field 'mHeadGuideRv'", RecyclerView.class);
    target.mHeadZx = Utils.findRequiredViewAsType(source, R.id.head_zx, "field 'mHeadZx'", NoticeView.class);
    target.mHeadLiveView = Utils.findRequiredViewAsType(source, R.id.head_live_view, "field 'mHeadLiveView'", LiveView.class);
    target.mHeadZxLl = Utils.findRequiredViewAsType(source, R.id.head_zx_ll, "field 'mHeadZxLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null only at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadBanner = null;
    target.mHeadLl = null;
    target.mHeadGuideRv = null;
    target.mHeadZx = null;
    target.mHeadLiveView = null;
    target.mHeadZxLl = null;

    this.target = null;
  }
}

/*
 * Wires GoodsVideoActivity to its layout. The back ImageView and the MIjkVideoView player go into
 * the target's fields. Taps on the back view and on goods_cons are both forwarded to
 * target.onViewClicked(View), which tells them apart by the view passed in. goods_cons has no
 * field on the target and is kept only here so that unbind() can clear its listener.
 */
package com.ixvazo.mall.ui.mall.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.ui.mall.main.view.MIjkVideoView;

public class GoodsVideoActivity_ViewBinding<T extends GoodsVideoActivity> implements Unbinder {
  protected T target;

  private View view2131230980;

  private View view2131230978;

  @UiThread
  public GoodsVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.goods_video_back, "field 'mGoodsVideoBack' and method 'onViewClicked'");
    target.mGoodsVideoBack = Utils.castView(view, R.id.goods_video_back, "field 'mGoodsVideoBack'", ImageView.class);
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The video view gets no listener, so unbind() only nulls its field and leaves the player
    // itself untouched.
    target.mGoodsVideo = Utils.findRequiredViewAsType(source, R.id.goods_video, "field 'mGoodsVideo'", MIjkVideoView.class);
    view = Utils.findRequiredView(source, R.id.goods_cons, "method 'onViewClicked'");
    view2131230978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGoodsVideoBack = null;
    target.mGoodsVideo = null;

    // Listeners come off before the fields are nulled, because these fields are the only way back
    // to those views from here.
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230978.setOnClickListener(null);
    view2131230978 = null;

    this.target = null;
  }
}

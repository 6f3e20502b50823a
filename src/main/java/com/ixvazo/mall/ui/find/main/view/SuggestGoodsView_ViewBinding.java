/*
 * Attaches a SuggestGoodsView's image and two text fields to its layout and wires the close view
 * to the view's no-argument onViewClicked. Only the close view is kept here, for unbind to detach.
 * unbind nulls the three fields, removes that listener and forgets the target, and throws if it is
 * called twice.
 */
package com.ixvazo.mall.ui.find.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.rclayout.RCImageView;

/**
 * ButterKnife binding: fills the suggested goods card and sends the close click to onViewClicked.
 */
public class SuggestGoodsView_ViewBinding<T extends SuggestGoodsView> implements Unbinder {
  protected T target;

  private View viewItemClose;

  @UiThread
  public SuggestGoodsView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The layout must hold an RCImageView under this id; findRequiredViewAsType throws on a
    // missing id or a different type.
    target.mItemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'mItemImg'", RCImageView.class);
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
    target.mItemViews = Utils.findRequiredViewAsType(source, R.id.item_views, "field 'mItemViews'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_close, "method 'onViewClicked'");
    viewItemClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because onViewClicked takes no arguments and close is
        // this binding's only click.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemImg = null;
    target.mItemTitle = null;
    target.mItemViews = null;

    // Clearing the listener means the close view no longer holds the anonymous listener that
    // captures the target.
    viewItemClose.setOnClickListener(null);
    viewItemClose = null;

    this.target = null;
  }
}

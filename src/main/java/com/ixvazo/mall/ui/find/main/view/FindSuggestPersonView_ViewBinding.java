/*
 * Connects FindSuggestPersonView's three fields to views found by id, and sends taps on the change
 * control to onViewClicked. unbind clears the fields and the listener and may run only once.
 */
package com.ixvazo.mall.ui.find.main.view;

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

public class FindSuggestPersonView_ViewBinding<T extends FindSuggestPersonView> implements Unbinder {
  /**
   * Non-null while bound; null after unbind.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener, because item_change is bound to the method and
   * not to a field.
   */
  private View changeView;

  @UiThread
  public FindSuggestPersonView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mItemImgChange = Utils.findRequiredViewAsType(source, R.id.item_img_change, "field 'mItemImgChange'", ImageView.class);
    target.mItemSuggestRv = Utils.findRequiredViewAsType(source, R.id.item_suggest_rv, "field 'mItemSuggestRv'", RecyclerView.class);
    target.mItemTips = Utils.findRequiredViewAsType(source, R.id.item_title_tips, "field 'mItemTips'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.item_change, "method 'onViewClicked'");
    changeView = view;
    // Debouncing drops a tap that quickly follows another, so a double tap starts a single
    // refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemImgChange = null;
    target.mItemSuggestRv = null;
    target.mItemTips = null;

    // The listener is removed before the reference is dropped, so later taps no longer reach the
    // target.
    changeView.setOnClickListener(null);
    changeView = null;

    this.target = null;
  }
}

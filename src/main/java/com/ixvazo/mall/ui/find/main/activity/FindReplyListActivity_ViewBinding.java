/*
 * Connects a FindReplyListActivity's fields to views found by id in a source view tree, and sends
 * taps on the edit item to the activity's onViewClicked(). The constructor resolves and casts each
 * required view, and unbind() reverses every step. Once unbind() has cleared target, a second call
 * throws IllegalStateException.
 */
package com.ixvazo.mall.ui.find.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

import view.CircleImageView;

public class FindReplyListActivity_ViewBinding<T extends FindReplyListActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the edit view so unbind() can remove its click listener without looking the view up
   * again.
   */
  private View itemEditView;

  @UiThread
  public FindReplyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ViewGroup.class);
    target.mItemListContainer = Utils.findRequiredViewAsType(source, R.id.item_list_container, "field 'mItemListContainer'", FrameLayout.class);
    target.mItemUserAvator = Utils.findRequiredViewAsType(source, R.id.item_user_avator, "field 'mItemUserAvator'", CircleImageView.class);
    View view;
    // The view is fetched once without a type so the same instance can be cast into mItemEdit and
    // kept in itemEditView.
    view = Utils.findRequiredView(source, R.id.item_edit, "field 'mItemEdit' and method 'onViewClicked'");
    target.mItemEdit = Utils.castView(view, R.id.item_edit, "field 'mItemEdit'", TextView.class);
    itemEditView = view;
    // The debouncing listener ignores rapid repeat taps, so quick double taps lead to one
    // onViewClicked() call rather than two.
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
    // target doubles as the "still bound" flag, so unbinding twice fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootView = null;
    target.mItemListContainer = null;
    target.mItemUserAvator = null;
    target.mItemEdit = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the activity reachable.
    itemEditView.setOnClickListener(null);
    itemEditView = null;

    this.target = null;
  }
}

/*
 * Binds the views of a FindReplyListAdapter.ViewHolder from its inflated reply row, failing if any
 * required view is absent or has the wrong type. It wires the praise area's click to the holder's
 * no-argument onViewClicked. unbind nulls the holder's fields, removes that listener and drops the
 * target, and it can succeed only once.
 */
package com.ixvazo.mall.ui.find.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

import view.CircleImageView;

public class FindReplyListAdapter$ViewHolder_ViewBinding<T extends FindReplyListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Praise-area view, not stored on the holder; it is kept only so unbind can detach its click
   * listener.
   */
  private View view2131296809;

  @UiThread
  public FindReplyListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mItemAvator = Utils.findRequiredViewAsType(source, R.id.item_avator, "field 'mItemAvator'", CircleImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    target.mItemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mItemTime'", TextView.class);
    target.mItemPraise = Utils.findRequiredViewAsType(source, R.id.item_praise, "field 'mItemPraise'", ImageView.class);
    target.mItemPraiseCounts = Utils.findRequiredViewAsType(source, R.id.item_praise_counts, "field 'mItemPraiseCounts'", TextView.class);
    target.mItemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'mItemContent'", TextView.class);
    target.mItemPlusMark = Utils.findRequiredViewAsType(source, R.id.item_plus_mark, "field 'mItemPlusMark'", ImageView.class);
    // The description names only the method, since no holder field receives this view.
    view = Utils.findRequiredView(source, R.id.item_praise_layout, "method 'onViewClicked'");
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is forwarded because onViewClicked takes no arguments.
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

    target.mItemAvator = null;
    target.mItemName = null;
    target.mItemTime = null;
    target.mItemPraise = null;
    target.mItemPraiseCounts = null;
    target.mItemContent = null;
    target.mItemPlusMark = null;

    view2131296809.setOnClickListener(null);
    view2131296809 = null;

    this.target = null;
  }
}

/*
 * Connects a FindSuggestListAdapter.ViewHolder to its row layout. The constructor looks up five
 * views by id and stores them in the holder's fields. It also gives the focus button a debouncing
 * click listener that calls the holder's onViewClicked. unbind undoes this by clearing the fields
 * and the listener, and it may run only once per binding.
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
import com.ixvazo.mall.widget.TouchAnimeTextView;

import view.CircleImageView;

public class FindSuggestListAdapter$ViewHolder_ViewBinding<T extends FindSuggestListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the focus button itself so that unbind can still remove its click listener after the
   * holder's field has been set to null.
   */
  private View view2131296720;

  @UiThread
  public FindSuggestListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mItemAvator = Utils.findRequiredViewAsType(source, R.id.item_avator, "field 'mItemAvator'", CircleImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    target.mItemFocusCounts = Utils.findRequiredViewAsType(source, R.id.item_focus_counts, "field 'mItemFocusCounts'", TextView.class);
    // The view is found untyped first because the same View serves both as the typed field and as
    // the listener's host.
    view = Utils.findRequiredView(source, R.id.item_focus_button, "field 'mItemFocusButton' and method 'onViewClicked'");
    target.mItemFocusButton = Utils.castView(view, R.id.item_focus_button, "field 'mItemFocusButton'", TouchAnimeTextView.class);
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mItemPlusMark = Utils.findRequiredViewAsType(source, R.id.item_plus_mark, "field 'mItemPlusMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind ends by setting target to null, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemAvator = null;
    target.mItemName = null;
    target.mItemFocusCounts = null;
    target.mItemFocusButton = null;
    target.mItemPlusMark = null;

    view2131296720.setOnClickListener(null);
    view2131296720 = null;

    this.target = null;
  }
}

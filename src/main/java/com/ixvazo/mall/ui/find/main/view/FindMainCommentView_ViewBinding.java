/*
 * Connects FindMainCommentView's fields to views found by id under the given source view, and
 * sends taps on the like icon and like count to onViewClicked. unbind reverses this and may run
 * only once.
 */
package com.ixvazo.mall.ui.find.main.view;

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

public class FindMainCommentView_ViewBinding<T extends FindMainCommentView> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View praiseView;
  private View praiseCountsView;

  @UiThread
  public FindMainCommentView_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has another type, so the inflated
    // layout must contain every one of these ids.
    target.mItemMainAvator = Utils.findRequiredViewAsType(source, R.id.item_main_avator, "field 'mItemMainAvator'", CircleImageView.class);
    target.mItemMainName = Utils.findRequiredViewAsType(source, R.id.item_main_name, "field 'mItemMainName'", TextView.class);
    target.mItemMainTime = Utils.findRequiredViewAsType(source, R.id.item_main_time, "field 'mItemMainTime'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.item_main_praise, "field 'mItemMainPraise' and method 'onViewClicked'");
    target.mItemMainPraise = Utils.castView(view, R.id.item_main_praise, "field 'mItemMainPraise'", ImageView.class);
    praiseView = view;
    // DebouncingOnClickListener drops a tap that quickly follows another, so a double tap does not
    // send two like requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_main_praise_counts, "field 'mItemMainPraiseCounts' and method 'onViewClicked'");
    target.mItemMainPraiseCounts = Utils.castView(view, R.id.item_main_praise_counts, "field 'mItemMainPraiseCounts'", TextView.class);
    praiseCountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mItemMainContent = Utils.findRequiredViewAsType(source, R.id.item_main_content, "field 'mItemMainContent'", TextView.class);
    target.mItemPlusMark = Utils.findRequiredViewAsType(source, R.id.item_plus_mark, "field 'mItemPlusMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemMainAvator = null;
    target.mItemMainName = null;
    target.mItemMainTime = null;
    target.mItemMainPraise = null;
    target.mItemMainPraiseCounts = null;
    target.mItemMainContent = null;
    target.mItemPlusMark = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the target.
    praiseView.setOnClickListener(null);
    praiseView = null;
    praiseCountsView.setOnClickListener(null);
    praiseCountsView = null;

    this.target = null;
  }
}

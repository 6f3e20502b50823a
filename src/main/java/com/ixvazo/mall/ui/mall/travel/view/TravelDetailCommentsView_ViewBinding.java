/*
 * Binds TravelDetailCommentsView's container and tip fields to views from its layout, and routes
 * clicks on the all-comments row to onViewClicked. unbind undoes all of this and can run only
 * once.
 */
package com.ixvazo.mall.ui.mall.travel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class TravelDetailCommentsView_ViewBinding<T extends TravelDetailCommentsView> implements Unbinder {
  protected T target;

  private View itemAllCommentsView;

  @UiThread
  public TravelDetailCommentsView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is absent or the view has the wrong type, and the
    // message names the field.
    target.mItemCommentsContainer = Utils.findRequiredViewAsType(source, R.id.item_comments_container, "field 'mItemCommentsContainer'", LinearLayout.class);
    target.mItemNoCommentTips = Utils.findRequiredViewAsType(source, R.id.item_no_comment_tips, "field 'mItemNoCommentTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_all_comments, "method 'onViewClicked'");
    // Kept so that unbind can detach the click listener.
    itemAllCommentsView = view;
    // The debouncing listener drops rapid repeat clicks that arrive while one is already being
    // handled.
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemCommentsContainer = null;
    target.mItemNoCommentTips = null;

    itemAllCommentsView.setOnClickListener(null);
    itemAllCommentsView = null;

    this.target = null;
  }
}

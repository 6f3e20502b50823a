/*
 * Finds the six views of a fans-list row by id, assigns them to the matching ViewHolder fields,
 * and wires the focus button so a tap runs onViewClicked. unbind() undoes this by clearing those
 * fields, detaching the listener and dropping the target. It can run only once: a second call
 * finds target null and throws IllegalStateException.
 */
package com.ixvazo.mall.ui.find.user.adapter;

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

public class UserFansListAdapter$ViewHolder_ViewBinding<T extends UserFansListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * The button is also kept here so that unbind can detach its listener after
   * target.mItemFocusButton has already been set to null.
   */
  private View focusButtonView;

  @UiThread
  public UserFansListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mItemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'mItemImg'", CircleImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    target.mItemUserFansCounts = Utils.findRequiredViewAsType(source, R.id.item_user_fans_counts, "field 'mItemUserFansCounts'", TextView.class);
    // The description string goes into the exception that Butter Knife throws when the id is
    // absent from the inflated layout. It names both the field and the method because this one
    // view feeds both.
    view = Utils.findRequiredView(source, R.id.item_focus_button, "field 'mItemFocusButton' and method 'onViewClicked'");
    target.mItemFocusButton = Utils.castView(view, R.id.item_focus_button, "field 'mItemFocusButton'", TouchAnimeTextView.class);
    focusButtonView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first one is handled,
    // so one burst of taps starts one follow request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.mItemNewFollowLine = Utils.findRequiredView(source, R.id.item_new_follow_line, "field 'mItemNewFollowLine'");
    target.mPlusTag = Utils.findRequiredViewAsType(source, R.id.item_plus_mark, "field 'mPlusTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // If target is null, unbind has already cleared everything, so the call is rejected rather
    // than touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemImg = null;
    target.mItemName = null;
    target.mItemUserFansCounts = null;
    target.mItemFocusButton = null;
    target.mItemNewFollowLine = null;
    target.mPlusTag = null;

    // This runs before the reference is nulled, so the anonymous listener, which holds target, is
    // no longer reachable from the view.
    focusButtonView.setOnClickListener(null);
    focusButtonView = null;

    this.target = null;
  }
}

/*
 * Wires the nine child views of a dynamic-content message row into a DynHolder and clears them
 * again. The constructor looks up each view by id in the row's root view and stores it in the
 * matching holder field. unbind nulls those same fields and then drops the target.
 */
package com.ixvazo.mall.ui.find.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

import view.CircleImageView;

public class HelperAdapter$DynHolder_ViewBinding<T extends HelperAdapter.DynHolder> implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Each lookup throws if source lacks the id or holds a view of another class, so the row layout
   * must carry all nine ids with these widget types.
   */
  @UiThread
  public HelperAdapter$DynHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mHelpDynTime = Utils.findRequiredViewAsType(source, R.id.help_dyn_time, "field 'mHelpDynTime'", TextView.class);
    target.mHelpDynAvatar = Utils.findRequiredViewAsType(source, R.id.help_dyn_avatar, "field 'mHelpDynAvatar'", CircleImageView.class);
    target.mHelpDynCover = Utils.findRequiredViewAsType(source, R.id.help_dyn_cover, "field 'mHelpDynCover'", ImageView.class);
    target.mHelpDynPlay = Utils.findRequiredViewAsType(source, R.id.help_dyn_play, "field 'mHelpDynPlay'", ImageView.class);
    target.mHelpDynTitle = Utils.findRequiredViewAsType(source, R.id.help_dyn_title, "field 'mHelpDynTitle'", TextView.class);
    target.mHelpDynUserAvatar = Utils.findRequiredViewAsType(source, R.id.help_dyn_user_avatar, "field 'mHelpDynUserAvatar'", CircleImageView.class);
    target.mHelpDynPlus = Utils.findRequiredViewAsType(source, R.id.help_dyn_plus, "field 'mHelpDynPlus'", ImageView.class);
    target.mHelpDynUserName = Utils.findRequiredViewAsType(source, R.id.help_dyn_user_name, "field 'mHelpDynUserName'", TextView.class);
    target.mHelpDynCard = Utils.findRequiredViewAsType(source, R.id.help_dyn_card, "field 'mHelpDynCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHelpDynTime = null;
    target.mHelpDynAvatar = null;
    target.mHelpDynCover = null;
    target.mHelpDynPlay = null;
    target.mHelpDynTitle = null;
    target.mHelpDynUserAvatar = null;
    target.mHelpDynPlus = null;
    target.mHelpDynUserName = null;
    target.mHelpDynCard = null;

    // Clearing the target last lets the null check above catch repeated calls.
    this.target = null;
  }
}

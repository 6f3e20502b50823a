/*
 * Connects a FabulousAdapter.ViewHolder to the views of its item_fabulous row. The constructor
 * looks up each view by id, casts it to the field's type and stores it, and unbind clears the same
 * fields. ViewHolder's constructor starts this through ButterKnife.bind, so each id must be
 * present in the row layout.
 */
package com.ixvazo.mall.ui.find.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

import view.CircleImageView;

public class FabulousAdapter$ViewHolder_ViewBinding<T extends FabulousAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being bound; it is non-null until unbind and guards against a second unbind.
   */
  protected T target;

  @UiThread
  public FabulousAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mItemFabulousUserAvatar = Utils.findRequiredViewAsType(source, R.id.item_fabulous_user_avatar, "field 'mItemFabulousUserAvatar'", CircleImageView.class);
    // mCl_user is filled from item_fabulous_user, the user area that bingData makes clickable, not
    // from an id matching its own name.
    target.mCl_user = Utils.findRequiredViewAsType(source, R.id.item_fabulous_user, "field 'mCl_user'", ConstraintLayout.class);
    target.mItemFabulousUserName = Utils.findRequiredViewAsType(source, R.id.item_fabulous_user_name, "field 'mItemFabulousUserName'", TextView.class);
    target.mItemFabulousTime = Utils.findRequiredViewAsType(source, R.id.item_fabulous_time, "field 'mItemFabulousTime'", TextView.class);
    target.mItemFabulousArticleImg = Utils.findRequiredViewAsType(source, R.id.item_fabulous_article_img, "field 'mItemFabulousArticleImg'", ImageView.class);
    target.mItemFabulousArticlePlay = Utils.findRequiredViewAsType(source, R.id.item_fabulous_article_play, "field 'mItemFabulousArticlePlay'", ImageView.class);
    target.mItemFabulousArticle = Utils.findRequiredViewAsType(source, R.id.item_fabulous_article, "field 'mItemFabulousArticle'", FrameLayout.class);
    target.mItemFabulousType = Utils.findRequiredViewAsType(source, R.id.item_fabulous_type, "field 'mItemFabulousType'", TextView.class);
    target.mPlus = Utils.findRequiredViewAsType(source, R.id.item_fabulous_plus, "field 'mPlus'", ImageView.class);
    // msg_delete is the same id the comment reply row uses for its placeholder.
    target.mMsgDelete = Utils.findRequiredViewAsType(source, R.id.msg_delete, "field 'mMsgDelete'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemFabulousUserAvatar = null;
    target.mCl_user = null;
    target.mItemFabulousUserName = null;
    target.mItemFabulousTime = null;
    target.mItemFabulousArticleImg = null;
    target.mItemFabulousArticlePlay = null;
    target.mItemFabulousArticle = null;
    target.mItemFabulousType = null;
    target.mPlus = null;
    target.mMsgDelete = null;

    // Cleared last so the guard above catches any later call.
    this.target = null;
  }
}

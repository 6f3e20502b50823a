/*
 * Connects TravelCommentView to the five child views it displays. The constructor assigns each
 * field from the source view and fails if an id is missing or has the wrong type. unbind nulls all
 * five fields and the target, and a second unbind throws.
 */
package com.ixvazo.mall.ui.mall.travel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

import view.CircleImageView;

public class TravelCommentView_ViewBinding<T extends TravelCommentView> implements Unbinder {
  protected T target;

  @UiThread
  public TravelCommentView_ViewBinding(T target, View source) {
    this.target = target;

    // The avatar has to be a CircleImageView, and the picture container has to be a RecyclerView,
    // because TravelCommentView sets a layout manager and an adapter on it.
    target.mItemAvator = Utils.findRequiredViewAsType(source, R.id.item_avator, "field 'mItemAvator'", CircleImageView.class);
    target.mItemNickname = Utils.findRequiredViewAsType(source, R.id.item_nickname, "field 'mItemNickname'", TextView.class);
    target.mItemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mItemTime'", TextView.class);
    target.mItemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'mItemContent'", TextView.class);
    target.mItemPicContainer = Utils.findRequiredViewAsType(source, R.id.item_pic_container, "field 'mItemPicContainer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against releasing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemAvator = null;
    target.mItemNickname = null;
    target.mItemTime = null;
    target.mItemContent = null;
    target.mItemPicContainer = null;

    // After this point the view's bound fields are null. Any later setData or initRv call on the
    // view would fail.
    this.target = null;
  }
}

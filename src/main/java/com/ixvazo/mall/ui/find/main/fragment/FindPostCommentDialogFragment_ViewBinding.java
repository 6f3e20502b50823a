/*
 * Binds the comment sheet's avatar, text field and post button to the fragment's fields when it is
 * created. Each lookup requires the view with that id to exist and have the given type. unbind
 * sets the three fields back to null and clears the target.
 */
package com.ixvazo.mall.ui.find.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

import view.CircleImageView;

public class FindPostCommentDialogFragment_ViewBinding<T extends FindPostCommentDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FindPostCommentDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mItemUserAvator = Utils.findRequiredViewAsType(source, R.id.item_user_avator, "field 'mItemUserAvator'", CircleImageView.class);
    target.mItemEdit = Utils.findRequiredViewAsType(source, R.id.item_edit, "field 'mItemEdit'", EditText.class);
    target.mItemPost = Utils.findRequiredViewAsType(source, R.id.item_post, "field 'mItemPost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a second unbind call throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemUserAvator = null;
    target.mItemEdit = null;
    target.mItemPost = null;

    this.target = null;
  }
}

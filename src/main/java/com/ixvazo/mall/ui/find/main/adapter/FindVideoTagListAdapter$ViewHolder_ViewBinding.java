/*
 * Finds the tag name text and tag image in a FindVideoTagListAdapter.ViewHolder's row and stores
 * them in its fields. unbind only clears those two fields, since no click listeners are attached,
 * and a second call throws because target is already null.
 */
package com.ixvazo.mall.ui.find.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class FindVideoTagListAdapter$ViewHolder_ViewBinding<T extends FindVideoTagListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FindVideoTagListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mItemTagName = Utils.findRequiredViewAsType(source, R.id.item_tag_name, "field 'mItemTagName'", TextView.class);
    target.mItemTagImage = Utils.findRequiredViewAsType(source, R.id.item_tag_img, "field 'mItemTagImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemTagName = null;
    target.mItemTagImage = null;

    this.target = null;
  }
}

/*
 * Connects an ImgAddImageAdapter.ViewHolderAdd to its add-tile layout: the constructor stores the
 * TouchAnimeConstraintLayout found in the row, and unbind() clears it and drops the target.
 */
package com.ixvazo.mall.ui.find.publish.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.TouchAnimeConstraintLayout;

public class ImgAddImageAdapter$ViewHolderAdd_ViewBinding<T extends ImgAddImageAdapter.ViewHolderAdd> implements Unbinder {
  protected T target;

  @UiThread
  public ImgAddImageAdapter$ViewHolderAdd_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if item_add_layout is absent from the row or is not a
    // TouchAnimeConstraintLayout.
    target.mItemAddLayout = Utils.findRequiredViewAsType(source, R.id.item_add_layout, "field 'mItemAddLayout'", TouchAnimeConstraintLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemAddLayout = null;

    this.target = null;
  }
}

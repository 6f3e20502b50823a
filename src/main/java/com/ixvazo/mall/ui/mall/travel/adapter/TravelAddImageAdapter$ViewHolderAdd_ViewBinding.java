/*
 * Looks up the add tile's layout for a ViewHolderAdd and clears it again on unbind; if the id is
 * missing from the view, the constructor throws.
 */
package com.ixvazo.mall.ui.mall.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.TouchAnimeConstraintLayout;

public class TravelAddImageAdapter$ViewHolderAdd_ViewBinding<T extends TravelAddImageAdapter.ViewHolderAdd> implements Unbinder {
  protected T target;

  @UiThread
  public TravelAddImageAdapter$ViewHolderAdd_ViewBinding(T target, View source) {
    this.target = target;

    target.mItemAddLayout = Utils.findRequiredViewAsType(source, R.id.item_add_layout, "field 'mItemAddLayout'", TouchAnimeConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws instead of silently clearing a holder that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemAddLayout = null;

    this.target = null;
  }
}

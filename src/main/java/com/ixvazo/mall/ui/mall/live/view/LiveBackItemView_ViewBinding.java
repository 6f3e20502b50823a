/*
 * Connects the four annotated view fields of LiveBackItemView to the views in its inflated layout,
 * and disconnects them again. The constructor fills each field by id from the source view. unbind
 * then nulls those fields and the stored target, and it works only once.
 */
package com.ixvazo.mall.ui.mall.live.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class LiveBackItemView_ViewBinding<T extends LiveBackItemView> implements Unbinder {
  protected T target;

  @UiThread
  public LiveBackItemView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted field name appears in that error message.
    target.mLiveBackItemCover = Utils.findRequiredViewAsType(source, R.id.live_back_item_cover, "field 'mLiveBackItemCover'", ImageView.class);
    target.mLiveBackItemPlayNumber = Utils.findRequiredViewAsType(source, R.id.live_back_item_play_number, "field 'mLiveBackItemPlayNumber'", TextView.class);
    target.mLiveBackItemTile = Utils.findRequiredViewAsType(source, R.id.live_back_item_tile, "field 'mLiveBackItemTile'", TextView.class);
    target.mLiveBackItemDurtion = Utils.findRequiredViewAsType(source, R.id.live_back_item_durtion, "field 'mLiveBackItemDurtion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLiveBackItemCover = null;
    target.mLiveBackItemPlayNumber = null;
    target.mLiveBackItemTile = null;
    target.mLiveBackItemDurtion = null;

    this.target = null;
  }
}

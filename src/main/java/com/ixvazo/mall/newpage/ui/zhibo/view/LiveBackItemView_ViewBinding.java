/*
 * Fills a LiveBackItemView's four view fields from its inflated layout, failing if any id is
 * missing or has the wrong type, and clears them again in unbind.
 */
package com.ixvazo.mall.newpage.ui.zhibo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class LiveBackItemView_ViewBinding<T extends LiveBackItemView> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  protected T target;

  @UiThread
  public LiveBackItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.mLiveBackItemCover = Utils.findRequiredViewAsType(source, R.id.live_back_item_cover, "field 'mLiveBackItemCover'", ImageView.class);
    target.mLiveBackItemPlayNumber = Utils.findRequiredViewAsType(source, R.id.live_back_item_play_number, "field 'mLiveBackItemPlayNumber'", TextView.class);
    target.mLiveBackItemTile = Utils.findRequiredViewAsType(source, R.id.live_back_item_tile, "field 'mLiveBackItemTile'", TextView.class);
    target.mLiveBackItemDurtion = Utils.findRequiredViewAsType(source, R.id.live_back_item_durtion, "field 'mLiveBackItemDurtion'", TextView.class);
  }

  /**
   * A second unbind throws, because target is nulled at the end; clearing the fields drops the
   * row's references to its child views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLiveBackItemCover = null;
    target.mLiveBackItemPlayNumber = null;
    target.mLiveBackItemTile = null;
    target.mLiveBackItemDurtion = null;

    this.target = null;
  }
}

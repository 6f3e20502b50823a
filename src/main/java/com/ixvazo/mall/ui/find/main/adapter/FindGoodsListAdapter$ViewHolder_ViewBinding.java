/*
 * Binds the six views of a goods row to the fields of FindGoodsListAdapter.ViewHolder by id, with
 * no click handlers. The constructor throws if the row layout lacks any of these ids or a view has
 * another type. unbind nulls those fields and then the target, so a second call throws
 * IllegalStateException.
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

public class FindGoodsListAdapter$ViewHolder_ViewBinding<T extends FindGoodsListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FindGoodsListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup both finds and casts the view; the quoted description names the field in the
    // error if the id is missing.
    target.mItemGoBuy = Utils.findRequiredViewAsType(source, R.id.item_go_buy, "field 'mItemGoBuy'", TextView.class);
    target.mItemRealPriace = Utils.findRequiredViewAsType(source, R.id.item_real_priace, "field 'mItemRealPriace'", TextView.class);
    target.mItemBuyCounts = Utils.findRequiredViewAsType(source, R.id.item_buy_counts, "field 'mItemBuyCounts'", TextView.class);
    target.mItemMarketPrice = Utils.findRequiredViewAsType(source, R.id.item_market_price, "field 'mItemMarketPrice'", TextView.class);
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
    target.mItemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'mItemImg'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The null target left by an earlier unbind is what makes this check fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemGoBuy = null;
    target.mItemRealPriace = null;
    target.mItemBuyCounts = null;
    target.mItemMarketPrice = null;
    target.mItemTitle = null;
    target.mItemImg = null;

    this.target = null;
  }
}

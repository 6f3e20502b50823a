/*
 * Binds the eleven TravelDetailInfoView fields to views from its layout and clears them again in
 * unbind. Each lookup throws if its id is missing or the view has the wrong type. There are no
 * click bindings, so unbind only nulls the fields and the target.
 */
package com.ixvazo.mall.ui.mall.travel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class TravelDetailInfoView_ViewBinding<T extends TravelDetailInfoView> implements Unbinder {
  protected T target;

  @UiThread
  public TravelDetailInfoView_ViewBinding(T target, View source) {
    this.target = target;

    // TravelDetailInfoView binds with itself as the source, so every id is looked up inside the
    // layout it inflated.
    target.mItemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'mItemPrice'", TextView.class);
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
    target.mItemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mItemTime'", TextView.class);
    target.mItemPosition = Utils.findRequiredViewAsType(source, R.id.item_position, "field 'mItemPosition'", TextView.class);
    // The divider field is typed as a plain View, so only its presence is checked, not its class.
    target.mItemSaleDivider = Utils.findRequiredView(source, R.id.item_sale_divider, "field 'mItemSaleDivider'");
    target.mItemSaleTag = Utils.findRequiredViewAsType(source, R.id.item_sale_tag, "field 'mItemSaleTag'", ImageView.class);
    target.mItemSaleInfo = Utils.findRequiredViewAsType(source, R.id.item_sale_info, "field 'mItemSaleInfo'", TextView.class);
    target.mItemSaleLayout = Utils.findRequiredViewAsType(source, R.id.item_sale_layout, "field 'mItemSaleLayout'", LinearLayout.class);
    target.mItemApplyProgress = Utils.findRequiredViewAsType(source, R.id.item_apply_progress, "field 'mItemApplyProgress'", ProgressBar.class);
    target.mItemApplyCounts = Utils.findRequiredViewAsType(source, R.id.item_apply_counts, "field 'mItemApplyCounts'", TextView.class);
    target.mItemApplyDeadline = Utils.findRequiredViewAsType(source, R.id.item_apply_deadline, "field 'mItemApplyDeadline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target marks the binding as used, so a second call throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemPrice = null;
    target.mItemTitle = null;
    target.mItemTime = null;
    target.mItemPosition = null;
    target.mItemSaleDivider = null;
    target.mItemSaleTag = null;
    target.mItemSaleInfo = null;
    target.mItemSaleLayout = null;
    target.mItemApplyProgress = null;
    target.mItemApplyCounts = null;
    target.mItemApplyDeadline = null;

    this.target = null;
  }
}

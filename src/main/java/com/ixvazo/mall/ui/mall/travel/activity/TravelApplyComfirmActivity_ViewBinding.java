/*
 * Binds TravelApplyComfirmActivity's view fields to views found by id under the source root, and
 * sends clicks on the submit view to onViewClicked. Every lookup is a required one, so a missing
 * id or a wrong view type fails during construction. The clicked view is kept in a field so that
 * unbind can detach its listener. unbind nulls every bound field and may run only once.
 */
package com.ixvazo.mall.ui.mall.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.rclayout.RCImageView;
import com.ixvazo.mall.widget.shadowlayoutlib.ShadowLinearLayout;

public class TravelApplyComfirmActivity_ViewBinding<T extends TravelApplyComfirmActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit view so unbind can remove the click listener set on it.
   */
  private View view2131296843;

  @UiThread
  public TravelApplyComfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mItemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'mItemImg'", RCImageView.class);
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
    target.mItemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mItemTime'", TextView.class);
    target.mItemPosition = Utils.findRequiredViewAsType(source, R.id.item_position, "field 'mItemPosition'", TextView.class);
    target.mApplyInfoContainer = Utils.findRequiredViewAsType(source, R.id.apply_info_container, "field 'mApplyInfoContainer'", LinearLayout.class);
    target.mApplyInfoAllLayout = Utils.findRequiredViewAsType(source, R.id.apply_info_all_layout, "field 'mApplyInfoAllLayout'", ShadowLinearLayout.class);
    target.mApplyDiscountsContainer = Utils.findRequiredViewAsType(source, R.id.apply_discounts_container, "field 'mApplyDiscountsContainer'", LinearLayout.class);
    target.mApplyDiscountsAllLayout = Utils.findRequiredViewAsType(source, R.id.apply_discounts_all_layout, "field 'mApplyDiscountsAllLayout'", ShadowLinearLayout.class);
    target.mItemOrderPrice = Utils.findRequiredViewAsType(source, R.id.item_order_price, "field 'mItemOrderPrice'", TextView.class);
    target.mApplyPriceContainer = Utils.findRequiredViewAsType(source, R.id.apply_price_container, "field 'mApplyPriceContainer'", LinearLayout.class);
    target.mItemSaleTag = Utils.findRequiredViewAsType(source, R.id.item_sale_tag, "field 'mItemSaleTag'", ImageView.class);
    target.mItemSaleInfo = Utils.findRequiredViewAsType(source, R.id.item_sale_info, "field 'mItemSaleInfo'", TextView.class);
    // The submit view is looked up once, then cast to TextView for the field and reused for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.item_submit_order, "field 'mSubmitOrder' and method 'onViewClicked'");
    target.mSubmitOrder = Utils.castView(view, R.id.item_submit_order, "field 'mSubmitOrder'", TextView.class);
    view2131296843 = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap does not open the payment screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemImg = null;
    target.mItemTitle = null;
    target.mItemTime = null;
    target.mItemPosition = null;
    target.mApplyInfoContainer = null;
    target.mApplyInfoAllLayout = null;
    target.mApplyDiscountsContainer = null;
    target.mApplyDiscountsAllLayout = null;
    target.mItemOrderPrice = null;
    target.mApplyPriceContainer = null;
    target.mItemSaleTag = null;
    target.mItemSaleInfo = null;
    target.mSubmitOrder = null;

    // The listener is removed before the reference is dropped, so the detached view no longer
    // calls back into the activity.
    view2131296843.setOnClickListener(null);
    view2131296843 = null;

    this.target = null;
  }
}

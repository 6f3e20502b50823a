/*
 * Wires an ItemTravelOrderView's annotated fields to the views of its inflated layout and routes
 * clicks on both buttons to onViewClicked. unbind undoes all of it. Each lookup is required and
 * type-checked, so a missing id or wrong view class fails during construction with a message
 * naming the field. The two button references are kept so that unbind can detach their click
 * listeners.
 */
package com.ixvazo.mall.ui.mall.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.TouchAnimeTextView;

public class ItemTravelOrderView_ViewBinding<T extends ItemTravelOrderView> implements Unbinder {
  protected T target;

  /**
   * Right button, kept only so that unbind can remove its listener.
   */
  private View view2131296864;

  /**
   * Left button, kept only so that unbind can remove its listener.
   */
  private View view2131296861;

  /**
   * Must run on the UI thread. Plain fields are looked up first; then each button is found once,
   * cast to TouchAnimeTextView, stored and given a click listener.
   */
  @UiThread
  public ItemTravelOrderView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mItemTravelOrderImg = Utils.findRequiredViewAsType(source, R.id.item_travel_order_img, "field 'mItemTravelOrderImg'", ImageView.class);
    target.mItemTravelOrderType = Utils.findRequiredViewAsType(source, R.id.item_travel_order_type, "field 'mItemTravelOrderType'", TextView.class);
    target.mItemTravelOrderName = Utils.findRequiredViewAsType(source, R.id.item_travel_order_name, "field 'mItemTravelOrderName'", TextView.class);
    target.mItemTravelOrderTime = Utils.findRequiredViewAsType(source, R.id.item_travel_order_time, "field 'mItemTravelOrderTime'", TextView.class);
    target.mItemTravelOrderAddress = Utils.findRequiredViewAsType(source, R.id.item_travel_order_address, "field 'mItemTravelOrderAddress'", TextView.class);
    target.mItemTravelOrderTicket = Utils.findRequiredViewAsType(source, R.id.item_travel_order_ticket, "field 'mItemTravelOrderTicket'", TextView.class);
    target.mItemTravelOrderPrice = Utils.findRequiredViewAsType(source, R.id.item_travel_order_price, "field 'mItemTravelOrderPrice'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.item_travel_order_right_btn, "field 'mItemTravelOrderRightBtn' and method 'onViewClicked'");
    target.mItemTravelOrderRightBtn = Utils.castView(view, R.id.item_travel_order_right_btn, "field 'mItemTravelOrderRightBtn'", TouchAnimeTextView.class);
    view2131296864 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked,
    // which keeps a double tap from opening two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_travel_order_left_btn, "field 'mItemTravelOrderLeftBtn' and method 'onViewClicked'");
    target.mItemTravelOrderLeftBtn = Utils.castView(view, R.id.item_travel_order_left_btn, "field 'mItemTravelOrderLeftBtn'", TouchAnimeTextView.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works only once: target is cleared at the end, so a second call throws IllegalStateException.
   * Overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemTravelOrderImg = null;
    target.mItemTravelOrderType = null;
    target.mItemTravelOrderName = null;
    target.mItemTravelOrderTime = null;
    target.mItemTravelOrderAddress = null;
    target.mItemTravelOrderTicket = null;
    target.mItemTravelOrderPrice = null;
    target.mItemTravelOrderRightBtn = null;
    target.mItemTravelOrderLeftBtn = null;

    // Each listener is removed before its reference is dropped, so the button no longer calls into
    // the target.
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;

    this.target = null;
  }
}

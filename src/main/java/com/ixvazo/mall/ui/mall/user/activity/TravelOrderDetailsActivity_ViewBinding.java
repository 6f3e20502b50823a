/*
 * Binds TravelOrderDetailsActivity's annotated fields to views found under a given root and routes
 * clicks on the travel card and both bottom buttons to onViewClicked. The constructor does every
 * lookup at once and keeps references to the three clickable views. unbind later nulls the fields
 * and detaches those listeners, and it may run only once per binding.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.TouchAnimeTextView;

/**
 * The type parameter lets a subclass of the activity reuse the same bindings.
 */
public class TravelOrderDetailsActivity_ViewBinding<T extends TravelOrderDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener later.
   */
  private View view2131297421;

  private View view2131297419;

  private View view2131297418;

  @UiThread
  public TravelOrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, naming the quoted field in the
    // message.
    target.mTravelOrderLl = Utils.findRequiredViewAsType(source, R.id.travel_order_ll, "field 'mTravelOrderLl'", LinearLayout.class);
    target.mTravelOrderName = Utils.findRequiredViewAsType(source, R.id.travel_order_name, "field 'mTravelOrderName'", TextView.class);
    target.mTravelOrderTime = Utils.findRequiredViewAsType(source, R.id.travel_order_time, "field 'mTravelOrderTime'", TextView.class);
    target.mTravelOrderAddress = Utils.findRequiredViewAsType(source, R.id.travel_order_address, "field 'mTravelOrderAddress'", TextView.class);
    target.mTravelOrderType = Utils.findRequiredViewAsType(source, R.id.travel_order_type, "field 'mTravelOrderType'", TextView.class);
    // One lookup serves both the field and the click method, so the description names both.
    view = Utils.findRequiredView(source, R.id.travel_order_cl, "field 'mTravelOrderCl' and method 'onViewClicked'");
    target.mTravelOrderCl = Utils.castView(view, R.id.travel_order_cl, "field 'mTravelOrderCl'", ConstraintLayout.class);
    view2131297421 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTravelOrderPrice = Utils.findRequiredViewAsType(source, R.id.travel_order_price, "field 'mTravelOrderPrice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.travel_order_bottom_btn02, "field 'mTravelOrderBottomBtn02' and method 'onViewClicked'");
    target.mTravelOrderBottomBtn02 = Utils.castView(view, R.id.travel_order_bottom_btn02, "field 'mTravelOrderBottomBtn02'", TouchAnimeTextView.class);
    view2131297419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_order_bottom_btn01, "field 'mTravelOrderBottomBtn01' and method 'onViewClicked'");
    target.mTravelOrderBottomBtn01 = Utils.castView(view, R.id.travel_order_bottom_btn01, "field 'mTravelOrderBottomBtn01'", TouchAnimeTextView.class);
    view2131297418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTravelOrderBottomRl = Utils.findRequiredViewAsType(source, R.id.travel_order_bottom_rl, "field 'mTravelOrderBottomRl'", RelativeLayout.class);
    target.mTravelOrderPriceLl = Utils.findRequiredViewAsType(source, R.id.travel_order_price_ll, "field 'mTravelOrderPriceLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTravelOrderLl = null;
    target.mTravelOrderName = null;
    target.mTravelOrderTime = null;
    target.mTravelOrderAddress = null;
    target.mTravelOrderType = null;
    target.mTravelOrderCl = null;
    target.mTravelOrderPrice = null;
    target.mTravelOrderBottomBtn02 = null;
    target.mTravelOrderBottomBtn01 = null;
    target.mTravelOrderBottomRl = null;
    target.mTravelOrderPriceLl = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // click callbacks.
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
    view2131297419.setOnClickListener(null);
    view2131297419 = null;
    view2131297418.setOnClickListener(null);
    view2131297418 = null;
    this.target = null;
  }
}

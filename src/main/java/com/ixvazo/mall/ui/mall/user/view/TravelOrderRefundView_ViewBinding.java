/*
 * Binds TravelOrderRefundView's ten TextViews (five labels, five values) to their fields by
 * resource id, and releases them on unbind. ButterKnife.bind(this, this) in the view locates this
 * class by name and calls its constructor, which does all lookups at once. A missing or mistyped
 * view fails binding immediately, not when a setter later writes to it. The binding keeps a
 * reference to the target until unbind, and unbind may run only once.
 */
package com.ixvazo.mall.ui.mall.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class TravelOrderRefundView_ViewBinding<T extends TravelOrderRefundView> implements Unbinder {
  protected T target;

  @UiThread
  public TravelOrderRefundView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches the source hierarchy for the id and casts to TextView. It throws an
    // IllegalStateException naming the field when the layout lacks the id or holds another view
    // type there.
    target.mTravelOrderRefundName01 = Utils.findRequiredViewAsType(source, R.id.travel_order_refund_name01, "field 'mTravelOrderRefundName01'", TextView.class);
    target.mTravelOrderRefundDetail01 = Utils.findRequiredViewAsType(source, R.id.travel_order_refund_detail01, "field 'mTravelOrderRefundDetail01'", TextView.class);
    target.mTravelOrderRefundName02 = Utils.findRequiredViewAsType(source, R.id.travel_order_refund_name02, "field 'mTravelOrderRefundName02'", TextView.class);
    target.mTravelOrderRefundDetail02 = Utils.findRequiredViewAsType(source, R.id.travel_order_refund_detail02, "field 'mTravelOrderRefundDetail02'", TextView.class);
    target.mTravelOrderRefundName03 = Utils.findRequiredViewAsType(source, R.id.travel_order_refund_name03, "field 'mTravelOrderRefundName03'", TextView.class);
    target.mTravelOrderRefundDetail03 = Utils.findRequiredViewAsType(source, R.id.travel_order_refund_detail03, "field 'mTravelOrderRefundDetail03'", TextView.class);
    target.mTravelOrderRefundName04 = Utils.findRequiredViewAsType(source, R.id.travel_order_refund_name04, "field 'mTravelOrderRefundName04'", TextView.class);
    target.mTravelOrderRefundDetail04 = Utils.findRequiredViewAsType(source, R.id.travel_order_refund_detail04, "field 'mTravelOrderRefundDetail04'", TextView.class);
    target.mTravelOrderRefundName05 = Utils.findRequiredViewAsType(source, R.id.travel_order_refund_name05, "field 'mTravelOrderRefundName05'", TextView.class);
    target.mTravelOrderRefundDetail05 = Utils.findRequiredViewAsType(source, R.id.travel_order_refund_detail05, "field 'mTravelOrderRefundDetail05'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against double unbinding: after the first call target is null, so a repeat call
    // throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the view's references to its children, so any later setter on the
    // view will fail with a NullPointerException.
    target.mTravelOrderRefundName01 = null;
    target.mTravelOrderRefundDetail01 = null;
    target.mTravelOrderRefundName02 = null;
    target.mTravelOrderRefundDetail02 = null;
    target.mTravelOrderRefundName03 = null;
    target.mTravelOrderRefundDetail03 = null;
    target.mTravelOrderRefundName04 = null;
    target.mTravelOrderRefundDetail04 = null;
    target.mTravelOrderRefundName05 = null;
    target.mTravelOrderRefundDetail05 = null;

    // Clearing target releases the view itself and arms the double-unbind check above.
    this.target = null;
  }
}

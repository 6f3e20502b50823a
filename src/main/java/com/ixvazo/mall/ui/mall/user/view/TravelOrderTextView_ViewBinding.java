/*
 * Binds TravelOrderTextView's six child views by resource id and clears them on unbind. Binding
 * happens once, when ButterKnife.bind in the view constructs this class. Any missing id or wrong
 * view type throws there, with the offending field named in the message.
 */
package com.ixvazo.mall.ui.mall.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class TravelOrderTextView_ViewBinding<T extends TravelOrderTextView> implements Unbinder {
  protected T target;

  @UiThread
  public TravelOrderTextView_ViewBinding(T target, View source) {
    this.target = target;

    // mView01 is declared as a plain View, so findRequiredView is used without a type check; every
    // other field needs a TextView and goes through findRequiredViewAsType.
    target.mView01 = Utils.findRequiredView(source, R.id.view01, "field 'mView01'");
    target.mTravelOrderTextTitle = Utils.findRequiredViewAsType(source, R.id.travel_order_text_title, "field 'mTravelOrderTextTitle'", TextView.class);
    target.mTravelOrderTextName01 = Utils.findRequiredViewAsType(source, R.id.travel_order_text_name01, "field 'mTravelOrderTextName01'", TextView.class);
    target.mTravelOrderTextDetail01 = Utils.findRequiredViewAsType(source, R.id.travel_order_text_detail01, "field 'mTravelOrderTextDetail01'", TextView.class);
    target.mTravelOrderTextName02 = Utils.findRequiredViewAsType(source, R.id.travel_order_text_name02, "field 'mTravelOrderTextName02'", TextView.class);
    target.mTravelOrderTextDetail02 = Utils.findRequiredViewAsType(source, R.id.travel_order_text_detail02, "field 'mTravelOrderTextDetail02'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind is single-use: a second call sees target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mView01 = null;
    target.mTravelOrderTextTitle = null;
    target.mTravelOrderTextName01 = null;
    target.mTravelOrderTextDetail01 = null;
    target.mTravelOrderTextName02 = null;
    target.mTravelOrderTextDetail02 = null;

    this.target = null;
  }
}

/*
 * Connects TravelPayActivity's annotated fields and click handler to views in the inflated layout.
 * The constructor finds each id under source, casts it to the field's type and stores it on
 * target. The five tappable views also get a listener that forwards to onViewClicked, and they are
 * kept in private fields. unbind reverses this: it nulls the target's fields, removes the
 * listeners and clears target, so a second call throws.
 */
package com.ixvazo.mall.ui.mall.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class TravelPayActivity_ViewBinding<T extends TravelPayActivity> implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the listener; the same applies to the other four view
   * fields.
   */
  private View mItemWxCheckView;

  private View mItemAliCheckView;

  private View mItemXiaofeijinCheckView;

  private View mItemBalanceCheckView;

  private View mItemGoPayView;

  @UiThread
  public TravelPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming this field and method if the id is absent from source, so a
    // layout without it cannot bind silently.
    view = Utils.findRequiredView(source, R.id.item_wx_check, "field 'mItemWxCheck' and method 'onViewClicked'");
    // Checks that the found view is an ImageView before assigning it to the field.
    target.mItemWxCheck = Utils.castView(view, R.id.item_wx_check, "field 'mItemWxCheck'", ImageView.class);
    mItemWxCheckView = view;
    // The debouncing listener ignores further debounced clicks until the main thread's next pass,
    // so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_ali_check, "field 'mItemAliCheck' and method 'onViewClicked'");
    target.mItemAliCheck = Utils.castView(view, R.id.item_ali_check, "field 'mItemAliCheck'", ImageView.class);
    mItemAliCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.mItemXiaofeijinBalance = Utils.findRequiredViewAsType(source, R.id.item_xiaofeijin_balance, "field 'mItemXiaofeijinBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_xiaofeijin_check, "field 'mItemXiaofeijinCheck' and method 'onViewClicked'");
    target.mItemXiaofeijinCheck = Utils.castView(view, R.id.item_xiaofeijin_check, "field 'mItemXiaofeijinCheck'", ImageView.class);
    mItemXiaofeijinCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mItemYueBalance = Utils.findRequiredViewAsType(source, R.id.item_yue_balance, "field 'mItemYueBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_balance_check, "field 'mItemBalanceCheck' and method 'onViewClicked'");
    target.mItemBalanceCheck = Utils.castView(view, R.id.item_balance_check, "field 'mItemBalanceCheck'", ImageView.class);
    mItemBalanceCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mItemPriceAll = Utils.findRequiredViewAsType(source, R.id.item_price_all, "field 'mItemPriceAll'", TextView.class);
    target.mItemPricePlus = Utils.findRequiredViewAsType(source, R.id.item_price_plus, "field 'mItemPricePlus'", TextView.class);
    target.mItemPricePlusLayout = Utils.findRequiredViewAsType(source, R.id.item_price_plus_layout, "field 'mItemPricePlusLayout'", LinearLayout.class);
    target.mItemPriceReal = Utils.findRequiredViewAsType(source, R.id.item_price_real, "field 'mItemPriceReal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_go_pay, "field 'mItemGoPay' and method 'onViewClicked'");
    target.mItemGoPay = Utils.castView(view, R.id.item_go_pay, "field 'mItemGoPay'", Button.class);
    mItemGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views.
    target.mItemWxCheck = null;
    target.mItemAliCheck = null;
    target.mItemXiaofeijinBalance = null;
    target.mItemXiaofeijinCheck = null;
    target.mItemYueBalance = null;
    target.mItemBalanceCheck = null;
    target.mItemPriceAll = null;
    target.mItemPricePlus = null;
    target.mItemPricePlusLayout = null;
    target.mItemPriceReal = null;
    target.mItemGoPay = null;

    // Each listener is removed before the last reference to its view is dropped, because these
    // fields are the only handles to those views.
    mItemWxCheckView.setOnClickListener(null);
    mItemWxCheckView = null;
    mItemAliCheckView.setOnClickListener(null);
    mItemAliCheckView = null;
    mItemXiaofeijinCheckView.setOnClickListener(null);
    mItemXiaofeijinCheckView = null;
    mItemBalanceCheckView.setOnClickListener(null);
    mItemBalanceCheckView = null;
    mItemGoPayView.setOnClickListener(null);
    mItemGoPayView = null;

    this.target = null;
  }
}

/*
 * Links an ItemHomeClassView to its layout's four child views and to its ad click. The constructor
 * finds each id in source, checks its type, stores the fields and routes clicks on the ad image to
 * onViewClicked; unbind reverses all of it. The ad view keeps its own field because unbind must
 * remove its listener after the target's fields are cleared.
 */
package com.ixvazo.mall.ui.mall.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class ItemHomeClassView_ViewBinding<T extends ItemHomeClassView> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View homeClassAdView;

  @UiThread
  public ItemHomeClassView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mItemHomeClassRv = Utils.findRequiredViewAsType(source, R.id.item_home_class_rv, "field 'mItemHomeClassRv'", RecyclerView.class);
    target.mHomeClassName = Utils.findRequiredViewAsType(source, R.id.home_class_name, "field 'mHomeClassName'", TextView.class);
    // The ad view is looked up once and serves both as the field and as the click source; the
    // description names both uses in the error raised if the id is missing.
    View view = Utils.findRequiredView(source, R.id.home_class_ad, "field 'mHomeClassAd' and method 'onViewClicked'");
    target.mHomeClassAd = Utils.castView(view, R.id.home_class_ad, "field 'mHomeClassAd'", ImageView.class);
    homeClassAdView = view;
    // DebouncingOnClickListener drops clicks that follow too soon after an accepted one, so rapid
    // taps open a single page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mHomeClassCard = Utils.findRequiredViewAsType(source, R.id.home_class_card, "field 'mHomeClassCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws; the ad listener is cleared before target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemHomeClassRv = null;
    target.mHomeClassName = null;
    target.mHomeClassAd = null;
    target.mHomeClassCard = null;

    homeClassAdView.setOnClickListener(null);
    homeClassAdView = null;

    this.target = null;
  }
}

/*
 * Binds an AddShopActivity's back button, search input, frame layout and search button to its
 * layout. The back and search views both forward their clicks, with the tapped view, to the
 * activity's onViewClicked. Those two views are also kept here so unbind can remove their
 * listeners after the activity's fields are nulled. Each required id must exist with the stated
 * type or binding throws, and unbind may run only once.
 */
package com.ixvazo.mall.ui.find.publish.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

/**
 * ButterKnife binding: fills the goods search views and sends back and search clicks to onViewClicked.
 */
public class AddShopActivity_ViewBinding<T extends AddShopActivity> implements Unbinder {
  protected T target;

  private View viewAddShopBack;

  private View viewAddShopSearch;

  @UiThread
  public AddShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_shop_back, "field 'mAddShopBack' and method 'onViewClicked'");
    // One lookup serves both as the activity's field and as a click source, and castView requires
    // the view to be an ImageView.
    target.mAddShopBack = Utils.castView(view, R.id.add_shop_back, "field 'mAddShopBack'", ImageView.class);
    viewAddShopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddShopEdit = Utils.findRequiredViewAsType(source, R.id.add_shop_edit, "field 'mAddShopEdit'", EditText.class);
    target.mAddShopFramelayout = Utils.findRequiredViewAsType(source, R.id.add_shop_framelayout, "field 'mAddShopFramelayout'", FrameLayout.class);
    // The search view is bound for its click only; the activity gets no field for it, so it is
    // reachable only as the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.add_shop_search, "method 'onViewClicked'");
    viewAddShopSearch = view;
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
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAddShopBack = null;
    target.mAddShopEdit = null;
    target.mAddShopFramelayout = null;

    // Listeners are cleared through the private copies because the activity's fields were just set
    // to null, and the search view never had a field of its own.
    viewAddShopBack.setOnClickListener(null);
    viewAddShopBack = null;

    viewAddShopSearch.setOnClickListener(null);
    viewAddShopSearch = null;

    this.target = null;
  }
}

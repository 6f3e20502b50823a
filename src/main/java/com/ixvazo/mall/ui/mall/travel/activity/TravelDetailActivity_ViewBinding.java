/*
 * Binds the detail activity's annotated fields and click handler to views found in the inflated
 * layout. The constructor looks up each required view and assigns it to the matching field on
 * target. It attaches one debounced listener to each of the four clickable views, all forwarding
 * to onViewClicked. It also keeps those four views in private fields so unbind can later null the
 * activity's fields, detach the listeners and mark the binding cleared.
 */
package com.ixvazo.mall.ui.mall.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.ui.mall.travel.view.TravelDetailBannerView;
import com.ixvazo.mall.ui.mall.travel.view.TravelDetailCommentsView;
import com.ixvazo.mall.ui.mall.travel.view.TravelDetailInfoView;
import com.ixvazo.mall.widget.MyNestedScrollView;

import view.ToolBarTitleView;

public class TravelDetailActivity_ViewBinding<T extends TravelDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the click-bound views only so unbind can remove their listeners. Each
   * is named after its numeric resource id.
   */
  private View view2131297389;

  private View view2131296740;

  private View view2131297390;

  private View view2131296722;

  /**
   * Each required lookup throws if the view is missing or has the wrong type. The string argument
   * names the field or method in that error.
   */
  @UiThread
  public TravelDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mItemBanner = Utils.findRequiredViewAsType(source, R.id.item_banner_view, "field 'mItemBanner'", TravelDetailBannerView.class);
    target.mItemInfo = Utils.findRequiredViewAsType(source, R.id.item_info, "field 'mItemInfo'", TravelDetailInfoView.class);
    target.mItemComments = Utils.findRequiredViewAsType(source, R.id.item_comments, "field 'mItemComments'", TravelDetailCommentsView.class);
    target.mItemWebContainer = Utils.findRequiredViewAsType(source, R.id.item_web_container, "field 'mItemWebContainer'", FrameLayout.class);
    target.mItemScrollview = Utils.findRequiredViewAsType(source, R.id.item_scrollview, "field 'mItemScrollview'", MyNestedScrollView.class);
    target.mItemToolbarView = Utils.findRequiredViewAsType(source, R.id.item_toolbar_view, "field 'mItemToolbarView'", ToolBarTitleView.class);
    target.mGreenView = Utils.findRequiredView(source, R.id.green_view, "field 'mGreenView'");
    target.mAlphaView = Utils.findRequiredView(source, R.id.alpha_view, "field 'mAlphaView'");
    target.mItemBlackTitleLayout = Utils.findRequiredViewAsType(source, R.id.item_black_title_layout, "field 'mItemBlackTitleLayout'", RelativeLayout.class);
    View view;
    // item_go_apply is both a bound field and a click target, so the view is found once and then
    // cast into the field.
    view = Utils.findRequiredView(source, R.id.item_go_apply, "field 'mItemGoApply' and method 'onViewClicked'");
    target.mItemGoApply = Utils.castView(view, R.id.item_go_apply, "field 'mItemGoApply'", TextView.class);
    view2131296722 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is processed,
    // which prevents, for example, double-opening the apply screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining three views have no field on the activity. They are kept only for their click
    // listeners.
    view = Utils.findRequiredView(source, R.id.title_black_back, "method 'onViewClicked'");
    view2131297389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_black_right, "method 'onViewClicked'");
    view2131297390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_kefu, "method 'onViewClicked'");
    view2131296740 = view;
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
    // A second unbind call fails here, because the first call sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemBanner = null;
    target.mItemInfo = null;
    target.mItemComments = null;
    target.mItemWebContainer = null;
    target.mItemScrollview = null;
    target.mItemToolbarView = null;
    target.mGreenView = null;
    target.mAlphaView = null;
    target.mItemBlackTitleLayout = null;
    target.mItemGoApply = null;

    // Clearing the listeners breaks the reference from each view back to the activity through the
    // anonymous listener.
    view2131297389.setOnClickListener(null);
    view2131297389 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131297390.setOnClickListener(null);
    view2131297390 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;

    this.target = null;
  }
}

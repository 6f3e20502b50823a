/*
 * Connects TravelApplyEditActivity to its layout in two passes over source. First, eleven display
 * fields are filled, and each lookup fails if the id is missing or the view has another type. Then
 * three views without target fields get listeners that forward taps to target.onViewClicked(View).
 * Those three views are held in private fields only so that unbind() can take the listeners off.
 * unbind() nulls every target field, detaches the three listeners and clears the target, and it
 * may run only once.
 */
package com.ixvazo.mall.ui.mall.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.NumberPickerView;
import com.ixvazo.mall.widget.rclayout.RCImageView;

/**
 * Binds the sign-up form of TravelApplyEditActivity: the item summary, the price and person containers
 * and the kefu/submit/notice clicks.
 */
public class TravelApplyEditActivity_ViewBinding<T extends TravelApplyEditActivity> implements Unbinder {
  /**
   * target is non-null from construction until unbind(), and the null check in unbind() relies on
   * this.
   */
  protected T target;

  /**
   * viewItemKefu, viewItemSubmitApply and viewApplyInfoAlert hold the item_kefu, item_submit_apply
   * and apply_info_alert views, and nothing here reads them apart from unbind().
   */
  private View viewItemKefu;

  private View viewItemSubmitApply;

  private View viewApplyInfoAlert;

  @UiThread
  public TravelApplyEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mItemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'mItemImg'", RCImageView.class);
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
    target.mItemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mItemTime'", TextView.class);
    target.mItemPosition = Utils.findRequiredViewAsType(source, R.id.item_position, "field 'mItemPosition'", TextView.class);
    target.mApplyPriceContainer = Utils.findRequiredViewAsType(source, R.id.apply_price_container, "field 'mApplyPriceContainer'", LinearLayout.class);
    target.mApplyInfoContainer = Utils.findRequiredViewAsType(source, R.id.apply_info_container, "field 'mApplyInfoContainer'", LinearLayout.class);
    // mApplyInfoAllLayout is looked up as a plain View, so a view of any type with that id passes.
    target.mApplyInfoAllLayout = Utils.findRequiredViewAsType(source, R.id.apply_info_all_layout, "field 'mApplyInfoAllLayout'", View.class);
    target.mItemManPrice = Utils.findRequiredViewAsType(source, R.id.item_man_price, "field 'mItemManPrice'", TextView.class);
    // The man and child rows each pair a TextView with a NumberPickerView, and both pickers must
    // be NumberPickerView or construction fails.
    target.mItemManPicker = Utils.findRequiredViewAsType(source, R.id.item_man_picker, "field 'mItemManPicker'", NumberPickerView.class);
    target.mItemChildPrice = Utils.findRequiredViewAsType(source, R.id.item_child_price, "field 'mItemChildPrice'", TextView.class);
    target.mItemChildPicker = Utils.findRequiredViewAsType(source, R.id.item_child_picker, "field 'mItemChildPicker'", NumberPickerView.class);
    // All three clickable views share one handler, so onViewClicked must tell them apart by the
    // View it receives.
    view = Utils.findRequiredView(source, R.id.item_kefu, "method 'onViewClicked'");
    viewItemKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_submit_apply, "method 'onViewClicked'");
    viewItemSubmitApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_info_alert, "method 'onViewClicked'");
    viewApplyInfoAlert = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemImg = null;
    target.mItemTitle = null;
    target.mItemTime = null;
    target.mItemPosition = null;
    target.mApplyPriceContainer = null;
    target.mApplyInfoContainer = null;
    target.mApplyInfoAllLayout = null;
    target.mItemManPrice = null;
    target.mItemManPicker = null;
    target.mItemChildPrice = null;
    target.mItemChildPicker = null;

    // Listeners are removed before the private fields are nulled, because after that this object
    // has no reference left to those views.
    viewItemKefu.setOnClickListener(null);
    viewItemKefu = null;
    viewItemSubmitApply.setOnClickListener(null);
    viewItemSubmitApply = null;
    viewApplyInfoAlert.setOnClickListener(null);
    viewApplyInfoAlert = null;

    this.target = null;
  }
}

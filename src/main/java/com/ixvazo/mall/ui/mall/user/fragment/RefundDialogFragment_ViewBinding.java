/*
 * Connects RefundDialogFragment's view fields to views found by id in the inflated layout, and
 * routes clicks on the four reason rows and both buttons to the fragment's onViewClicked. The
 * constructor looks up each required view, casts it to its field's type and attaches a debounced
 * click listener to each of the six clickable views. It keeps its own references to those six
 * views so that listeners can be removed later. unbind nulls every field it set on the fragment,
 * detaches the six listeners and drops the target, and a second call fails. The fragment reaches
 * both steps through the Unbinder returned by ButterKnife.bind in onCreateView, and calls unbind
 * in onDestroyView.
 */
package com.ixvazo.mall.ui.mall.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.TouchAnimeTextView;

public class RefundDialogFragment_ViewBinding<T extends RefundDialogFragment> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null here to detect a repeated
   * call.
   */
  protected T target;

  /**
   * These six references exist only so unbind can remove the click listeners it attached.
   */
  private View refundRl01View;

  private View refundRl02View;

  private View refundRl03View;

  private View refundRl04View;

  private View refundCancelView;

  private View refundConfirmView;

  @UiThread
  public RefundDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup, because each of those views needs both its field cast and
    // a listener.
    View view;
    // A required lookup fails with an error naming the field when the id is absent from the source
    // layout, so a layout missing any of these ids breaks binding at once.
    target.mRefundImg01 = Utils.findRequiredViewAsType(source, R.id.refund_img01, "field 'mRefundImg01'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refund_rl01, "field 'mRefundRl01' and method 'onViewClicked'");
    target.mRefundRl01 = Utils.castView(view, R.id.refund_rl01, "field 'mRefundRl01'", RelativeLayout.class);
    refundRl01View = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, and onViewClicked chooses its branch from
        // that view's id.
        target.onViewClicked(p0);
      }
    });
    target.mRefundImg02 = Utils.findRequiredViewAsType(source, R.id.refund_img02, "field 'mRefundImg02'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refund_rl02, "field 'mRefundRl02' and method 'onViewClicked'");
    target.mRefundRl02 = Utils.castView(view, R.id.refund_rl02, "field 'mRefundRl02'", RelativeLayout.class);
    refundRl02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefundImg03 = Utils.findRequiredViewAsType(source, R.id.refund_img03, "field 'mRefundImg03'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refund_rl03, "field 'mRefundRl03' and method 'onViewClicked'");
    target.mRefundRl03 = Utils.castView(view, R.id.refund_rl03, "field 'mRefundRl03'", RelativeLayout.class);
    refundRl03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefundImg04 = Utils.findRequiredViewAsType(source, R.id.refund_img04, "field 'mRefundImg04'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refund_rl04, "field 'mRefundRl04' and method 'onViewClicked'");
    target.mRefundRl04 = Utils.castView(view, R.id.refund_rl04, "field 'mRefundRl04'", RelativeLayout.class);
    refundRl04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text box and the title are only located, not given listeners, so no stored reference is
    // needed for them.
    target.mRefundEdit = Utils.findRequiredViewAsType(source, R.id.refund_edit, "field 'mRefundEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.refund_cancel, "field 'mRefundCancel' and method 'onViewClicked'");
    target.mRefundCancel = Utils.castView(view, R.id.refund_cancel, "field 'mRefundCancel'", TouchAnimeTextView.class);
    refundCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm's click ends up calling the fragment's SelectListener and dismiss, through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.refund_confirm, "field 'mRefundConfirm' and method 'onViewClicked'");
    target.mRefundConfirm = Utils.castView(view, R.id.refund_confirm, "field 'mRefundConfirm'", TouchAnimeTextView.class);
    refundConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefundTitle = Utils.findRequiredViewAsType(source, R.id.refund_title, "field 'mRefundTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the fragment's references to the destroyed view tree, so
    // fragment code that runs later sees null views.
    target.mRefundImg01 = null;
    target.mRefundRl01 = null;
    target.mRefundImg02 = null;
    target.mRefundRl02 = null;
    target.mRefundImg03 = null;
    target.mRefundRl03 = null;
    target.mRefundImg04 = null;
    target.mRefundRl04 = null;
    target.mRefundEdit = null;
    target.mRefundCancel = null;
    target.mRefundConfirm = null;
    target.mRefundTitle = null;

    // Removing each listener drops the link from the views back to the target, because every
    // listener holds the target.
    refundRl01View.setOnClickListener(null);
    refundRl01View = null;
    refundRl02View.setOnClickListener(null);
    refundRl02View = null;
    refundRl03View.setOnClickListener(null);
    refundRl03View = null;
    refundRl04View.setOnClickListener(null);
    refundRl04View = null;
    refundCancelView.setOnClickListener(null);
    refundCancelView = null;
    refundConfirmView.setOnClickListener(null);
    refundConfirmView = null;

    // Clearing the target last marks the bindings as cleared for the check above.
    this.target = null;
  }
}

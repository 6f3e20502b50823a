/*
 * Binds a FindReplyDialogFragment's fields to its layout and routes taps on the delete, report,
 * reply and cancel rows to its single onViewClicked. The four clickable views are stored both in
 * the fragment's fields and in private fields here. The private copies let unbind remove the
 * listeners after the fragment's own copies are nulled. unbind clears the fragment's fields first,
 * then the listeners, then the target, and throws if it is called a second time.
 */
package com.ixvazo.mall.ui.find.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

/**
 * ButterKnife binding: fills the comment text and delete row and sends the sheet's clicks to onViewClicked.
 */
public class FindReplyDialogFragment_ViewBinding<T extends FindReplyDialogFragment> implements Unbinder {
  protected T target;

  private View viewItemDelete;

  private View viewItemReport;

  private View viewItemReply;

  private View viewItemCancel;

  @UiThread
  public FindReplyDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mItemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'mItemContent'", TextView.class);
    // mItemDeleteLine is bound as a plain View, so any view type with this id is accepted.
    target.mItemDeleteLine = Utils.findRequiredViewAsType(source, R.id.item_delete_line, "field 'mItemDeleteLine'", View.class);
    // The description names both the field and the method, so the exception text for a missing id
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.item_delete, "field 'mItemDelete' and method 'onViewClicked'");
    // castView throws, quoting the field description, if the found view is not a TextView, so
    // these ids must stay on TextViews in the layout.
    target.mItemDelete = Utils.castView(view, R.id.item_delete, "field 'mItemDelete'", TextView.class);
    viewItemDelete = view;
    // Each of the four listeners passes the tapped view itself, so onViewClicked must switch on
    // its id to tell the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_report, "field 'mItemReport' and method 'onViewClicked'");
    target.mItemReport = Utils.castView(view, R.id.item_report, "field 'mItemReport'", TextView.class);
    viewItemReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_reply, "field 'mItemReply' and method 'onViewClicked'");
    target.mItemReply = Utils.castView(view, R.id.item_reply, "field 'mItemReply'", TextView.class);
    viewItemReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_cancel, "field 'mItemCancel' and method 'onViewClicked'");
    target.mItemCancel = Utils.castView(view, R.id.item_cancel, "field 'mItemCancel'", TextView.class);
    viewItemCancel = view;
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

    // The fragment's fields are nulled before the listeners are removed. This is why the listener
    // removal below goes through the private view fields and not the fragment's.
    target.mItemContent = null;
    target.mItemDeleteLine = null;
    target.mItemDelete = null;
    target.mItemReport = null;
    target.mItemReply = null;
    target.mItemCancel = null;

    viewItemDelete.setOnClickListener(null);
    viewItemDelete = null;

    viewItemReport.setOnClickListener(null);
    viewItemReport = null;

    viewItemReply.setOnClickListener(null);
    viewItemReply = null;

    viewItemCancel.setOnClickListener(null);
    viewItemCancel = null;

    // Clearing target last makes any later unbind throw at the null check.
    this.target = null;
  }
}

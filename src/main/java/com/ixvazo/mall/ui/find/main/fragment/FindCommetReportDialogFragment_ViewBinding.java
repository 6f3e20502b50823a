/*
 * Connects a FindCommetReportDialogFragment to its inflated layout. The constructor looks up the
 * edit field and the close and submit views, and keeps the two clickable views so unbind can later
 * detach their listeners. Both clicks reach the same onViewClicked, which must tell them apart by
 * the view it receives. unbind may run only once.
 */
package com.ixvazo.mall.ui.find.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

/**
 * ButterKnife binding: fills the report input and sends close and submit clicks to onViewClicked.
 */
public class FindCommetReportDialogFragment_ViewBinding<T extends FindCommetReportDialogFragment> implements Unbinder {
  protected T target;

  private View viewItemClose;

  private View viewItemSubmit;

  @UiThread
  public FindCommetReportDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, so a
    // layout change fails here at bind time, not on first use.
    target.mItemEdit = Utils.findRequiredViewAsType(source, R.id.item_edit, "field 'mItemEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_close, "method 'onViewClicked'");
    viewItemClose = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_submit, "method 'onViewClicked'");
    viewItemSubmit = view;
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
    // target is set to null at the end, so a second unbind finds null and throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemEdit = null;

    // Removing the listeners means the views stop holding the anonymous listeners, which capture
    // the fragment.
    viewItemClose.setOnClickListener(null);
    viewItemClose = null;

    viewItemSubmit.setOnClickListener(null);
    viewItemSubmit = null;

    this.target = null;
  }
}

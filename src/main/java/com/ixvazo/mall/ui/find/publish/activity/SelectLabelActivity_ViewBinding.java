/*
 * Wires a SelectLabelActivity to its inflated layout. The constructor looks up three required
 * views by id, stores them in the target's fields, and attaches debounced click listeners to the
 * two clickable ones; unbind undoes each of these steps. Both listeners call the same
 * target.onViewClicked, so that method has to tell the views apart by the clicked view's id. A
 * binding can be unbound only once, and afterwards the target's view fields are null again.
 */
package com.ixvazo.mall.ui.find.publish.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

/**
 * ButterKnife binding: fills the label input views and sends back and complete clicks to onViewClicked.
 */
public class SelectLabelActivity_ViewBinding<T extends SelectLabelActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so unbind detaches the listener from the view that was
   * actually bound, whatever mSelectLabelBack holds by then.
   */
  private View viewSelectLabelBack;

  private View viewSelectLabelComplete;

  @UiThread
  public SelectLabelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // is what that error names.
    view = Utils.findRequiredView(source, R.id.select_label_back, "field 'mSelectLabelBack' and method 'onViewClicked'");
    target.mSelectLabelBack = Utils.castView(view, R.id.select_label_back, "field 'mSelectLabelBack'", ImageView.class);
    viewSelectLabelBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectLabelEdit = Utils.findRequiredViewAsType(source, R.id.select_label_edit, "field 'mSelectLabelEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_label_complete, "field 'mSelectLabelComplete' and method 'onViewClicked'");
    target.mSelectLabelComplete = Utils.castView(view, R.id.select_label_complete, "field 'mSelectLabelComplete'", TextView.class);
    viewSelectLabelComplete = view;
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
    // A second unbind fails here, because this.target is only nulled at the very end of the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSelectLabelBack = null;
    target.mSelectLabelEdit = null;
    target.mSelectLabelComplete = null;

    // The anonymous listener captures the activity, so removing it means the view no longer keeps
    // the activity reachable.
    viewSelectLabelBack.setOnClickListener(null);
    viewSelectLabelBack = null;

    viewSelectLabelComplete.setOnClickListener(null);
    viewSelectLabelComplete = null;

    this.target = null;
  }
}

/*
 * Binds HelperActivity's views by id: it fills mHelperEt, mHelperSend and mLl, and routes clicks
 * on the send button and the image button to onViewClicked. unbind undoes this by clearing those
 * fields and detaching both click listeners.
 */
package com.ixvazo.mall.ui.find.message.activity;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListActivity_ViewBinding;
import com.ixvazo.mall.widget.TouchAnimeTextView;

public class HelperActivity_ViewBinding<T extends HelperActivity> extends BaseListActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the listener set on the send view.
   */
  private View helperSendView;

  private View helperFlView;

  @UiThread
  public HelperActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // The findRequired lookups throw if the layout lacks the id; the quoted text names the field
    // or method in that error.
    target.mHelperEt = Utils.findRequiredViewAsType(source, R.id.helper_et, "field 'mHelperEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.helper_send, "field 'mHelperSend' and method 'onViewClicked'");
    target.mHelperSend = Utils.castView(view, R.id.helper_send, "field 'mHelperSend'", TouchAnimeTextView.class);
    helperSendView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.helper_fl, "method 'onViewClicked'");
    helperFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), which may clear the inherited reference.
    T target = (T) this.target;
    super.unbind();

    target.mHelperEt = null;
    target.mHelperSend = null;
    target.mLl = null;

    helperSendView.setOnClickListener(null);
    helperSendView = null;
    helperFlView.setOnClickListener(null);
    helperFlView = null;
  }
}

/*
 * Binds the invite activity's go-invite item so that a tap calls the activity's onViewClicked, and
 * undoes this on unbind. The constructor looks up the required view, keeps it in a field and
 * attaches a debouncing listener. unbind detaches the listener and clears both the view and the
 * target.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class UserInviteActivity_ViewBinding<T extends UserInviteActivity> implements Unbinder {
  protected T target;

  private View view2131296725;

  @UiThread
  public UserInviteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_go_invite, "method 'onViewClicked'");
    view2131296725 = view;
    // Debouncing drops a quick second tap, so one gesture does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131296725.setOnClickListener(null);
    view2131296725 = null;

    this.target = null;
  }
}

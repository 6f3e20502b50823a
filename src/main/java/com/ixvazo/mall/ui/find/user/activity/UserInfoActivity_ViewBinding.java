/*
 * Attaches UserInfoActivity's three profile views and three edit buttons from the given view
 * hierarchy. The constructor looks up each required view, assigns the activity's fields, and sends
 * each button's clicks to onViewClicked through a debouncing listener. unbind clears the fields
 * and listeners, and it throws IllegalStateException if it is called again.
 */
package com.ixvazo.mall.ui.find.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

import view.CircleImageView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The button views are held only so unbind can remove their listeners.
   */
  private View view2131297557;

  private View view2131297559;

  private View view2131297558;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is absent or the view has the wrong type.
    target.mUserInfoImg = Utils.findRequiredViewAsType(source, R.id.user_info_img, "field 'mUserInfoImg'", CircleImageView.class);
    target.mUserInfoName = Utils.findRequiredViewAsType(source, R.id.user_info_name, "field 'mUserInfoName'", TextView.class);
    target.mUserInfoLabel = Utils.findRequiredViewAsType(source, R.id.user_info_label, "field 'mUserInfoLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_update_avatar, "method 'onViewClicked'");
    view2131297557 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open the picker or
    // an editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_update_nickname, "method 'onViewClicked'");
    view2131297559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_update_label, "method 'onViewClicked'");
    view2131297558 = view;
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

    target.mUserInfoImg = null;
    target.mUserInfoName = null;
    target.mUserInfoLabel = null;

    view2131297557.setOnClickListener(null);
    view2131297557 = null;
    view2131297559.setOnClickListener(null);
    view2131297559 = null;
    view2131297558.setOnClickListener(null);
    view2131297558 = null;

    // target is cleared last, so a second unbind hits the null check above.
    this.target = null;
  }
}

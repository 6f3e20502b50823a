/*
 * Attaches UserAccountSetActivity to its layout. One text field is assigned, and three rows are
 * looked up only to receive clicks. All three rows call the same onViewClicked(View), whose only
 * clue to which row was hit is the view passed in. unbind() reverses both steps, and a second call
 * throws.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

/**
 * Binds the phone number text and the three account rows of UserAccountSetActivity.
 */
public class UserAccountSetActivity_ViewBinding<T extends UserAccountSetActivity> implements Unbinder {
  protected T target;

  /**
   * The three row views are never assigned to fields on the activity. These references exist only
   * so that unbind() can remove their listeners.
   */
  private View viewUserItemPhone;

  private View viewUserItemAdress;

  private View viewUserItemPassword;

  @UiThread
  public UserAccountSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mUserItemPhoneNum = Utils.findRequiredViewAsType(source, R.id.user_item_phone_num, "field 'mUserItemPhoneNum'", TextView.class);
    // Only a method is bound here, so the view is fetched as a plain View without castView, and
    // any view type is accepted.
    view = Utils.findRequiredView(source, R.id.user_item_phone, "method 'onViewClicked'");
    viewUserItemPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_item_adress, "method 'onViewClicked'");
    viewUserItemAdress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_item_password, "method 'onViewClicked'");
    viewUserItemPassword = view;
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
    // A second unbind() fails fast here instead of dereferencing the view fields below, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserItemPhoneNum = null;

    viewUserItemPhone.setOnClickListener(null);
    viewUserItemPhone = null;
    viewUserItemAdress.setOnClickListener(null);
    viewUserItemAdress = null;
    viewUserItemPassword.setOnClickListener(null);
    viewUserItemPassword = null;

    this.target = null;
  }
}

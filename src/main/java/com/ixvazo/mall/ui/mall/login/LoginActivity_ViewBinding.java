/*
 * Binds a LoginActivity's views when constructed: each required view is looked up by id in the
 * source view, cast to its widget type and stored in the target's fields. Four views also get
 * debounced click listeners that forward to target.onViewClicked. The binding keeps its own
 * references to those four views so unbind can detach their listeners. unbind then nulls the
 * target's fields and the target itself, and a second call throws.
 */
package com.ixvazo.mall.ui.mall.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.MaskEditText;
import com.ixvazo.mall.widget.TouchAnimeImageView;
import com.ixvazo.mall.widget.TouchAnimeTextView;

import view.ToolBarTitleView;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and uses that to detect a repeated
   * call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the next three
   * fields.
   */
  private View loginSendCodeView;

  private View loginWechatView;

  private View loginButtonView;

  private View loginAcceptInfoView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mLoginAccount = Utils.findRequiredViewAsType(source, R.id.login_account, "field 'mLoginAccount'", MaskEditText.class);
    target.mLoginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'mLoginCode'", EditText.class);
    // The description mentions both the field and the method because this one view feeds
    // mLoginSendCode and also fires onViewClicked.
    view = Utils.findRequiredView(source, R.id.login_send_code, "field 'mLoginSendCode' and method 'onViewClicked'");
    target.mLoginSendCode = Utils.castView(view, R.id.login_send_code, "field 'mLoginSendCode'", TouchAnimeTextView.class);
    loginSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat, "field 'mLoginWechat' and method 'onViewClicked'");
    target.mLoginWechat = Utils.castView(view, R.id.login_wechat, "field 'mLoginWechat'", TouchAnimeImageView.class);
    loginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoginTitle = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'mLoginTitle'", ToolBarTitleView.class);
    // login_button and login_accept_info have no field on the target; they are bound only for
    // clicks.
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onViewClicked'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_accept_info, "method 'onViewClicked'");
    loginAcceptInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; fields and listeners were already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoginAccount = null;
    target.mLoginCode = null;
    target.mLoginSendCode = null;
    target.mLoginWechat = null;
    target.mLoginTitle = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // target.
    loginSendCodeView.setOnClickListener(null);
    loginSendCodeView = null;
    loginWechatView.setOnClickListener(null);
    loginWechatView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    loginAcceptInfoView.setOnClickListener(null);
    loginAcceptInfoView = null;

    this.target = null;
  }
}

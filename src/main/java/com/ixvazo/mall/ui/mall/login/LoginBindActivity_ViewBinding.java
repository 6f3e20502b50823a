/*
 * Wires LoginBindActivity to its layout. The constructor fills the account, code and send-code
 * fields from source and routes taps on the send-code view, the login button and the
 * login_accept_info view to target.onViewClicked(View). The login button and the accept-info view
 * get no field on the target; they are kept only in private fields here so that unbind() can take
 * their listeners off. unbind() clears the three target fields, detaches all three listeners and
 * nulls the target.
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
import com.ixvazo.mall.widget.TouchAnimeTextView;

public class LoginBindActivity_ViewBinding<T extends LoginBindActivity> implements Unbinder {
  protected T target;

  private View loginSendCodeView;

  private View loginButtonView;

  private View loginAcceptInfoView;

  @UiThread
  public LoginBindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // mLoginAccount must be a MaskEditText and mLoginCode an EditText. A missing id or a different
    // view type makes construction fail.
    target.mLoginAccount = Utils.findRequiredViewAsType(source, R.id.login_account, "field 'mLoginAccount'", MaskEditText.class);
    target.mLoginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'mLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_send_code, "field 'mLoginSendCode' and method 'onViewClicked'");
    target.mLoginSendCode = Utils.castView(view, R.id.login_send_code, "field 'mLoginSendCode'", TouchAnimeTextView.class);
    loginSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(), since target and the view fields are already null after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoginAccount = null;
    target.mLoginCode = null;
    target.mLoginSendCode = null;

    loginSendCodeView.setOnClickListener(null);
    loginSendCodeView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    loginAcceptInfoView.setOnClickListener(null);
    loginAcceptInfoView = null;

    this.target = null;
  }
}

/*
 * Binds RegisterQrView's avatar, name and QR image views by id into the view's fields, and clears
 * them again on unbind. ButterKnife.bind in the view finds this class by its name.
 */
package com.ixvazo.mall.ui.mall.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

import view.CircleImageView;

public class RegisterQrView_ViewBinding<T extends RegisterQrView> implements Unbinder {
  protected T target;

  @UiThread
  public RegisterQrView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time if an id is missing or has the wrong class, and
    // the error message names the field.
    target.mViewRegQrHead = Utils.findRequiredViewAsType(source, R.id.view_reg_qr_head, "field 'mViewRegQrHead'", CircleImageView.class);
    target.mViewRegQrName = Utils.findRequiredViewAsType(source, R.id.view_reg_qr_name, "field 'mViewRegQrName'", TextView.class);
    target.mViewRegQrImg = Utils.findRequiredViewAsType(source, R.id.view_reg_qr_img, "field 'mViewRegQrImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewRegQrHead = null;
    target.mViewRegQrName = null;
    target.mViewRegQrImg = null;

    this.target = null;
  }
}

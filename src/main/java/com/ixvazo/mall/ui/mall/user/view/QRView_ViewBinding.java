/*
 * Binds QRView's three fields to the views of its layout by id and clears them again in unbind. A
 * missing view or wrong view class fails during construction with a message naming the field.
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

public class QRView_ViewBinding<T extends QRView> implements Unbinder {
  protected T target;

  @UiThread
  public QRView_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewQr = Utils.findRequiredViewAsType(source, R.id.view_qr, "field 'mViewQr'", ImageView.class);
    target.mViewQrHead = Utils.findRequiredViewAsType(source, R.id.view_qr_head, "field 'mViewQrHead'", CircleImageView.class);
    target.mViewQrName = Utils.findRequiredViewAsType(source, R.id.view_qr_name, "field 'mViewQrName'", TextView.class);
  }

  /**
   * Works only once: target is cleared at the end, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewQr = null;
    target.mViewQrHead = null;
    target.mViewQrName = null;

    this.target = null;
  }
}

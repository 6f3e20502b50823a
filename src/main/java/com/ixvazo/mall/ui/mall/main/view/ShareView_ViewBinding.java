/*
 * Binds ShareView's five view fields by id under the source view, with no click handlers. unbind
 * sets those fields and its own target to null.
 */
package com.ixvazo.mall.ui.mall.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class ShareView_ViewBinding<T extends ShareView> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing or if the view has a different type.
   */
  @UiThread
  public ShareView_ViewBinding(T target, View source) {
    this.target = target;

    target.mShareImag = Utils.findRequiredViewAsType(source, R.id.share_imag, "field 'mShareImag'", ImageView.class);
    target.mShareQr = Utils.findRequiredViewAsType(source, R.id.share_qr, "field 'mShareQr'", ImageView.class);
    target.mSharePrice = Utils.findRequiredViewAsType(source, R.id.share_price, "field 'mSharePrice'", TextView.class);
    target.mShareGoodsInfo = Utils.findRequiredViewAsType(source, R.id.share_goods_info, "field 'mShareGoodsInfo'", TextView.class);
    target.mShareGoodsFormat = Utils.findRequiredViewAsType(source, R.id.share_goods_format, "field 'mShareGoodsFormat'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because target has been cleared; overriding classes
   * must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mShareImag = null;
    target.mShareQr = null;
    target.mSharePrice = null;
    target.mShareGoodsInfo = null;
    target.mShareGoodsFormat = null;

    this.target = null;
  }
}

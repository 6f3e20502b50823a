/*
 * Binds the time label, avatar and content view of a user image message row into an ImgUserHolder,
 * and clears them in unbind; here the content id is looked up as an ImageView.
 */
package com.ixvazo.mall.ui.find.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

import view.CircleImageView;

public class HelperAdapter$ImgUserHolder_ViewBinding<T extends HelperAdapter.ImgUserHolder> implements Unbinder {
  protected T target;

  /**
   * A lookup throws when an id is missing from source or has another widget type, so the row
   * layout must hold an ImageView under help_text_content.
   */
  @UiThread
  public HelperAdapter$ImgUserHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mHelpTextTime = Utils.findRequiredViewAsType(source, R.id.help_text_time, "field 'mHelpTextTime'", TextView.class);
    target.mHelpTextAvatar = Utils.findRequiredViewAsType(source, R.id.help_text_avatar, "field 'mHelpTextAvatar'", CircleImageView.class);
    target.mHelpTextContent = Utils.findRequiredViewAsType(source, R.id.help_text_content, "field 'mHelpTextContent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached when unbind runs a second time on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHelpTextTime = null;
    target.mHelpTextAvatar = null;
    target.mHelpTextContent = null;

    this.target = null;
  }
}

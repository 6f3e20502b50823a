/*
 * Fills a TextUserHolder with the same three views as the text row: a time label, a circular
 * avatar and a TextView for the message content, all cleared again by unbind.
 */
package com.ixvazo.mall.ui.find.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

import view.CircleImageView;

public class HelperAdapter$TextUserHolder_ViewBinding<T extends HelperAdapter.TextUserHolder> implements Unbinder {
  protected T target;

  /**
   * A missing id, or a view of the wrong class in source, makes the lookup throw while the holder
   * is being constructed.
   */
  @UiThread
  public HelperAdapter$TextUserHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mHelpTextTime = Utils.findRequiredViewAsType(source, R.id.help_text_time, "field 'mHelpTextTime'", TextView.class);
    target.mHelpTextAvatar = Utils.findRequiredViewAsType(source, R.id.help_text_avatar, "field 'mHelpTextAvatar'", CircleImageView.class);
    target.mHelpTextContent = Utils.findRequiredViewAsType(source, R.id.help_text_content, "field 'mHelpTextContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHelpTextTime = null;
    target.mHelpTextAvatar = null;
    target.mHelpTextContent = null;

    // Nulling the target makes any later unbind throw instead of clearing the fields twice.
    this.target = null;
  }
}

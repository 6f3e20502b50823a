/*
 * Binds HomeNoticeView's one NoticeView field by id when the view calls ButterKnife.bind, and
 * clears it again in unbind.
 */
package com.ixvazo.mall.ui.mall.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class HomeNoticeView_ViewBinding<T extends HomeNoticeView> implements Unbinder {
  protected T target;

  @UiThread
  public HomeNoticeView_ViewBinding(T target, View source) {
    this.target = target;

    target.mHomeNoticeText = Utils.findRequiredViewAsType(source, R.id.home_notice_text, "field 'mHomeNoticeText'", NoticeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHomeNoticeText = null;

    this.target = null;
  }
}

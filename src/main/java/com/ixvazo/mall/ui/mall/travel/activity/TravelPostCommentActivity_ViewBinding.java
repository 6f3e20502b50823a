/*
 * Connects the activity's text field and image grid to its fields, routes taps on the submit view
 * to onViewClicked, and undoes all of this in unbind.
 */
package com.ixvazo.mall.ui.mall.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class TravelPostCommentActivity_ViewBinding<T extends TravelPostCommentActivity> implements Unbinder {
  protected T target;

  private View view2131296841;

  @UiThread
  public TravelPostCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mItemContentEdit = Utils.findRequiredViewAsType(source, R.id.item_content_edit, "field 'mItemContentEdit'", EditText.class);
    target.mItemImgRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_img_recyclerview, "field 'mItemImgRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_submit, "method 'onViewClicked'");
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemContentEdit = null;
    target.mItemImgRecyclerview = null;

    view2131296841.setOnClickListener(null);
    view2131296841 = null;

    this.target = null;
  }
}

/*
 * Connects a SelectLabelAdapter.ViewHolder to its row: the constructor finds the label text, the
 * people-count text and the LinearLayout around the count, and stores each on the holder. unbind()
 * nulls the three fields and drops the target, so a second unbind() throws.
 */
package com.ixvazo.mall.ui.find.publish.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class SelectLabelAdapter$ViewHolder_ViewBinding<T extends SelectLabelAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectLabelAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row or the view is not of the stated class.
    target.mItemSelectLabelText = Utils.findRequiredViewAsType(source, R.id.item_select_label_text, "field 'mItemSelectLabelText'", TextView.class);
    target.mItemSelectLabelPeople = Utils.findRequiredViewAsType(source, R.id.item_select_label_people, "field 'mItemSelectLabelPeople'", TextView.class);
    target.mItemSelectLabelLl = Utils.findRequiredViewAsType(source, R.id.item_select_label_ll, "field 'mItemSelectLabelLl'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemSelectLabelText = null;
    target.mItemSelectLabelPeople = null;
    target.mItemSelectLabelLl = null;

    // Clearing the target marks this binding as released.
    this.target = null;
  }
}

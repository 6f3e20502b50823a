/*
 * Binds the address search screen's views into the target activity's fields and sends clicks on
 * the back icon, the "no address" row and the cancel button to the activity's onViewClicked, which
 * tells them apart by view id. unbind clears those fields and listeners once and throws if called
 * again.
 */
package com.ixvazo.mall.ui.find.publish.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class SearchAddressActivity_ViewBinding<T extends SearchAddressActivity> implements Unbinder {
  protected T target;

  private View viewSearchAddressBack;

  private View viewSearchAddressNoSelect;

  /**
   * Cancel has no field on the activity, so this reference is the only way unbind can reach its
   * listener.
   */
  private View viewSearchAddressCancel;

  @UiThread
  public SearchAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the inflated layout; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.search_address_back, "field 'mSearchAddressBack' and method 'onViewClicked'");
    target.mSearchAddressBack = Utils.castView(view, R.id.search_address_back, "field 'mSearchAddressBack'", ImageView.class);
    viewSearchAddressBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the container is bound here; the activity separately finds the fragment inside it by
    // the same id.
    target.mSearchAddressFramlayout = Utils.findRequiredViewAsType(source, R.id.search_address_framlayout, "field 'mSearchAddressFramlayout'", FrameLayout.class);
    target.mSearchAddressEdit = Utils.findRequiredViewAsType(source, R.id.search_address_edit, "field 'mSearchAddressEdit'", EditText.class);
    target.mSearchAddressRedHook = Utils.findRequiredViewAsType(source, R.id.search_address_red_hook, "field 'mSearchAddressRedHook'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_address_no_select, "field 'mSearchAddressNoSelect' and method 'onViewClicked'");
    target.mSearchAddressNoSelect = Utils.castView(view, R.id.search_address_no_select, "field 'mSearchAddressNoSelect'", FrameLayout.class);
    viewSearchAddressNoSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_address_cancel, "method 'onViewClicked'");
    viewSearchAddressCancel = view;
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
    // target is nulled at the end, so a second call fails here instead of dereferencing listener
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchAddressBack = null;
    target.mSearchAddressFramlayout = null;
    target.mSearchAddressEdit = null;
    target.mSearchAddressRedHook = null;
    target.mSearchAddressNoSelect = null;

    viewSearchAddressBack.setOnClickListener(null);
    viewSearchAddressBack = null;
    viewSearchAddressNoSelect.setOnClickListener(null);
    viewSearchAddressNoSelect = null;
    viewSearchAddressCancel.setOnClickListener(null);
    viewSearchAddressCancel = null;

    this.target = null;
  }
}

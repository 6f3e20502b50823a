/*
 * Binds the activity's six view fields to views found by id under the given root, and nulls them
 * again on unbind. Each lookup requires the view to exist and have the declared type, and a failed
 * lookup throws during construction. The constructor must run before the fields are used. unbind
 * clears every field and the held target, so calling it a second time throws
 * IllegalStateException.
 */
package com.ixvazo.mall.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class MallMainActivity_ViewBinding<T extends MallMainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MallMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing or the view has
    // another type.
    target.mActivityMainContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_container, "field 'mActivityMainContainer'", FrameLayout.class);
    target.mTabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'mTabMain'", RadioButton.class);
    target.mTabShoppingCar = Utils.findRequiredViewAsType(source, R.id.tab_shopping_car, "field 'mTabShoppingCar'", RadioButton.class);
    target.mTabUser = Utils.findRequiredViewAsType(source, R.id.tab_user, "field 'mTabUser'", RadioButton.class);
    target.mMainRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_radio_group, "field 'mMainRadioGroup'", RadioGroup.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActivityMainContainer = null;
    target.mTabMain = null;
    target.mTabShoppingCar = null;
    target.mTabUser = null;
    target.mMainRadioGroup = null;
    target.mFrameLayout = null;

    // Dropping the reference releases the activity and marks this binding as spent.
    this.target = null;
  }
}

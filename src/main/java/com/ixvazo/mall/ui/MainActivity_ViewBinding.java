/*
 * Binds MainActivity's eight view fields to views looked up by id in a source view, and sets them
 * all back to null on unbind.
 */
package com.ixvazo.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.TipsRadioButton;

/**
 * Activity whose fields are filled; cleared by unbind.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.mActivityMainContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_container, "field 'mActivityMainContainer'", FrameLayout.class);
    target.mTabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'mTabMain'", RadioButton.class);
    target.mTabMall = Utils.findRequiredViewAsType(source, R.id.tab_mall, "field 'mTabMall'", RadioButton.class);
    target.mTabPublish = Utils.findRequiredViewAsType(source, R.id.tab_publish, "field 'mTabPublish'", ImageView.class);
    target.mTabMessage = Utils.findRequiredViewAsType(source, R.id.tab_message, "field 'mTabMessage'", TipsRadioButton.class);
    target.mTabUser = Utils.findRequiredViewAsType(source, R.id.tab_user, "field 'mTabUser'", RadioButton.class);
    target.mMainRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_radio_group, "field 'mMainRadioGroup'", RadioGroup.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActivityMainContainer = null;
    target.mTabMain = null;
    target.mTabMall = null;
    target.mTabPublish = null;
    target.mTabMessage = null;
    target.mTabUser = null;
    target.mMainRadioGroup = null;
    target.mMainLayout = null;

    this.target = null;
  }
}

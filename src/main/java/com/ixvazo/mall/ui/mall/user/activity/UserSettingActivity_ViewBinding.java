/*
 * Attaches UserSettingActivity to its layout. Eight views are stored on the activity: six
 * RelativeLayout rows, the logout Button and the cache-size text; all but the text are clickable.
 * The check-update and about rows take clicks but have no field. All nine listeners call the same
 * onViewClicked(View), whose only way to tell the rows apart is the tapped view. unbind() clears
 * the eight fields and detaches all nine listeners, and it may run only once.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

/**
 * Binds the settings rows of UserSettingActivity and routes every row tap to onViewClicked(View).
 */
public class UserSettingActivity_ViewBinding<T extends UserSettingActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind(); null marks the binding as released.
   */
  protected T target;

  /**
   * Each view* field keeps the exact view whose listener was set. This lets unbind() remove the
   * listener even after the activity's own field has been cleared.
   */
  private View viewSettingUserDetails;

  private View viewSettingAddress;

  private View viewSettingPassword;

  private View viewSettingClear;

  private View viewSettingSwitchServer;

  private View viewSettingLogout;

  private View viewSettingUpdatePhone;

  private View viewSettingCheckUpdate;

  private View viewSettingAbout;

  @UiThread
  public UserSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an IllegalStateException from a
    // missing id says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.setting_user_details, "field 'mSettingUserDetails' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout and throws, naming the field, if the
    // layout uses another type. Changing the row's XML element therefore means changing the field
    // type too.
    target.mSettingUserDetails = Utils.castView(view, R.id.setting_user_details, "field 'mSettingUserDetails'", RelativeLayout.class);
    viewSettingUserDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_address, "field 'mSettingAddress' and method 'onViewClicked'");
    target.mSettingAddress = Utils.castView(view, R.id.setting_address, "field 'mSettingAddress'", RelativeLayout.class);
    viewSettingAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_password, "field 'mSettingPassword' and method 'onViewClicked'");
    target.mSettingPassword = Utils.castView(view, R.id.setting_password, "field 'mSettingPassword'", RelativeLayout.class);
    viewSettingPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cache-size text is found and cast in one step because no click is bound to it.
    target.mSettingDataSize = Utils.findRequiredViewAsType(source, R.id.setting_data_size, "field 'mSettingDataSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_clear, "field 'mSettingClear' and method 'onViewClicked'");
    target.mSettingClear = Utils.castView(view, R.id.setting_clear, "field 'mSettingClear'", RelativeLayout.class);
    viewSettingClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_switch_server, "field 'mSettingSwitchServer' and method 'onViewClicked'");
    target.mSettingSwitchServer = Utils.castView(view, R.id.setting_switch_server, "field 'mSettingSwitchServer'", RelativeLayout.class);
    viewSettingSwitchServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "field 'mSettingLogout' and method 'onViewClicked'");
    // Unlike the rows, the logout control is cast to Button, so its XML element must be a Button
    // or a subclass of it.
    target.mSettingLogout = Utils.castView(view, R.id.setting_logout, "field 'mSettingLogout'", Button.class);
    viewSettingLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_update_phone, "field 'mSettingUpdatePhone' and method 'onViewClicked'");
    target.mSettingUpdatePhone = Utils.castView(view, R.id.setting_update_phone, "field 'mSettingUpdatePhone'", RelativeLayout.class);
    viewSettingUpdatePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Check-update and about are bound for clicks only. The activity has no field for them, so
    // they are fetched as plain View.
    view = Utils.findRequiredView(source, R.id.setting_check_update, "method 'onViewClicked'");
    viewSettingCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "method 'onViewClicked'");
    viewSettingAbout = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSettingUserDetails = null;
    target.mSettingAddress = null;
    target.mSettingPassword = null;
    // mSettingDataSize has no listener, so it appears only in this field-clearing block and not in
    // the listener block below.
    target.mSettingDataSize = null;
    target.mSettingClear = null;
    target.mSettingSwitchServer = null;
    target.mSettingLogout = null;
    target.mSettingUpdatePhone = null;

    // Listeners are removed through the stored views, not through the target fields just nulled,
    // which would throw a NullPointerException here.
    viewSettingUserDetails.setOnClickListener(null);
    viewSettingUserDetails = null;
    viewSettingAddress.setOnClickListener(null);
    viewSettingAddress = null;
    viewSettingPassword.setOnClickListener(null);
    viewSettingPassword = null;
    viewSettingClear.setOnClickListener(null);
    viewSettingClear = null;
    viewSettingSwitchServer.setOnClickListener(null);
    viewSettingSwitchServer = null;
    viewSettingLogout.setOnClickListener(null);
    viewSettingLogout = null;
    viewSettingUpdatePhone.setOnClickListener(null);
    viewSettingUpdatePhone = null;
    // These two views have no target field, so these lines are their only cleanup.
    viewSettingCheckUpdate.setOnClickListener(null);
    viewSettingCheckUpdate = null;
    viewSettingAbout.setOnClickListener(null);
    viewSettingAbout = null;

    // Nulling target last makes a repeated unbind() throw at the check above.
    this.target = null;
  }
}

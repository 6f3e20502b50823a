/*
 * Settings screen whose rows depend on whether a user is logged in. initViewAndData shows the
 * account rows and the logout button only when UserManager has a user, fills the cache-size label
 * and hides the server switch row. Every tap goes through one onViewClicked switch, which opens
 * web pages or other screens, clears the cache, checks for updates, logs out or opens the server
 * picker. The server picker keeps its pending choice in mCheckedServer between list taps and the
 * confirm button.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebStorage;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.app.App;
import com.ixvazo.mall.app.AppConstant;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.bean.event.EventLogout;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.net.WebManager;
import com.ixvazo.mall.ui.MainActivity;
import com.ixvazo.mall.ui.find.user.activity.UserInfoActivity;
import com.ixvazo.mall.ui.mall.web.WebActivity;
import com.ixvazo.mall.util.AppUpdateHttpUtil;
import com.ixvazo.mall.util.CacheUtils;
import com.ixvazo.mall.util.DataCleanManager;
import com.ixvazo.mall.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import utils.L;

/**
 * 设置
 */

public class UserSettingActivity extends BaseActivity {


    @BindView(R.id.setting_user_details)
    RelativeLayout mSettingUserDetails;
    @BindView(R.id.setting_address)
    RelativeLayout mSettingAddress;
    @BindView(R.id.setting_password)
    RelativeLayout mSettingPassword;
    @BindView(R.id.setting_data_size)
    TextView mSettingDataSize;
    @BindView(R.id.setting_clear)
    RelativeLayout mSettingClear;
    @BindView(R.id.setting_switch_server)
    RelativeLayout mSettingSwitchServer;
    @BindView(R.id.setting_logout)
    Button mSettingLogout;
    @BindView(R.id.setting_update_phone)
    RelativeLayout mSettingUpdatePhone;

    /**
     * Starts the screen from any Context with a plain intent that carries no extras.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, UserSettingActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_setting;
    }

    @Override
    protected String getTitleText() {
        return "设置";
    }

    @Override
    protected void initViewAndData() {

        // This single test shows or hides every account-only row together. That includes the
        // phone-edit row, whose handler reads the user without a null check.
        if (UserManager.getUser() != null) {
            mSettingLogout.setVisibility(View.VISIBLE);
            mSettingAddress.setVisibility(View.VISIBLE);
            mSettingPassword.setVisibility(View.VISIBLE);
            mSettingUpdatePhone.setVisibility(View.VISIBLE);
            mSettingUserDetails.setVisibility(View.VISIBLE);
        } else {
            mSettingLogout.setVisibility(View.GONE);
            mSettingAddress.setVisibility(View.GONE);
            mSettingPassword.setVisibility(View.GONE);
            mSettingUpdatePhone.setVisibility(View.GONE);
            mSettingUserDetails.setVisibility(View.GONE);
        }


        // This text is used when reading the cache size throws; the exception message is only
        // logged.
        String cacheSize = "0.0MB";
        try {
            cacheSize = DataCleanManager.getCacheSize(mContext);
        } catch (Exception e) {
            L.h(e.getMessage());
        }
        mSettingDataSize.setText(cacheSize);
        // The row is hidden in both login states, so the server picker cannot be reached from this
        // row as it is set up here.
        mSettingSwitchServer.setVisibility(View.GONE);
    }

    /**
     * Deletes cached data on a new background thread, which keeps the disk work off the UI thread;
     * the caller does not wait for it to finish.
     */
    private void cleanCash() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataCleanManager.cleanAll(UserSettingActivity.this);
            }
        }).start();
    }

    /**
     * All tappable rows share this handler. An id left out of this list never reaches the switch,
     * even if it has a case below.
     */
    @OnClick({R.id.setting_user_details, R.id.setting_address, R.id.setting_password, R.id.setting_clear,
            R.id.setting_check_update, R.id.setting_about, R.id.setting_switch_server,
            R.id.setting_logout, R.id.setting_update_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_user_details:
                UserInfoActivity.startActivity(mContext);
                break;
            case R.id.setting_address:
                WebActivity.startActivity(mContext, WebManager.getH5UserAdress());
                break;
            case R.id.setting_password:
                WebActivity.startActivity(mContext, WebManager.getH5UserPassword());
                break;
            case R.id.setting_clear:
                // The clean runs on its own thread, so the toast and the 0.0MB label appear at
                // once, before cleanAll has returned.
                cleanCash();
                ToastUtils.showToast(mContext, "清除成功", Toast.LENGTH_LONG);
                mSettingDataSize.setText("0.0MB");
                break;
            case R.id.setting_check_update:
                AppUpdateHttpUtil.checkAppUpdate(mContext, true);
                break;
            case R.id.setting_about:

                AboutActivity.startActivity(mContext);
                break;


            case R.id.setting_switch_server:
                showSingleAlertDialog();
                break;
            case R.id.setting_logout:

                // Logout clears the session, deletes all WebView web storage such as local
                // storage, posts an EventLogout on the default bus for subscribers, and then
                // closes this screen.
                UserManager.logout();
                WebStorage.getInstance().deleteAllData();
                ToastUtils.showToast(App.getContext(), "退出登录成功");
                EventBus.getDefault().post(new EventLogout());
                finish();
                break;

            case R.id.setting_update_phone:

                // The current mobile number is appended as the phone query parameter. This needs a
                // logged-in user, which the row's visibility ensures. Until the user centre data has
                // loaded, the number from login is used.
                String phone = UserManager.getUser().getMember_mobile();
                if (UserManager.getUser().getUserCenterBean() != null) {
                    phone = UserManager.getUser().getUserCenterBean().getUserInfo().getMember_mobile();
                }
                WebActivity.startActivity(mContext, WebManager.getH5UserPhoneEdit() + "?phone=" + phone);

                break;
        }

    }

    /**
     * Starts at the saved entry the dialog preselects and follows each tapped item.
     */
    int mCheckedServer;//选中的服务器

    /**
     * Opens a single-choice dialog with the server index saved in CacheUtils preselected. A list
     * tap only updates mCheckedServer, and nothing is stored until the positive button is pressed.
     * That button saves the index, applies it through AppConstant, names the chosen server and
     * starts MainActivity. Cancel only dismisses the dialog. Example: a saved 2 preselects the
     * third item; tapping the first item sets mCheckedServer to 0, and confirming then saves 0.
     */
    public void showSingleAlertDialog() {
        int index = CacheUtils.getSeverHost();//获取保存的服务器序号
        // Reset each time the dialog opens, so a choice left over from an earlier cancelled dialog
        // does not carry over.
        mCheckedServer = index;
        final String[] items = new String[]{"测试服", "BETA服", "正式服"};//创建item

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(UserSettingActivity.this);
        alertBuilder.setTitle("切换服务器");
        alertBuilder.setSingleChoiceItems(items, index, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //获取当前选中的模式
                mCheckedServer = i;
            }
        });
        alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //保存选择的模式
                CacheUtils.saveSeverHost(mCheckedServer);
                AppConstant.setServerHost(mCheckedServer);
                // The confirmed server is named by its position in items.
                Toast.makeText(UserSettingActivity.this, "恭喜你切换" + items[mCheckedServer] + "成功", Toast.LENGTH_SHORT).show();

                MainActivity.startActivity(mContext,0);

            }
        });
        alertBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }


}

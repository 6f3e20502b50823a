/*
 * checkAppUpdate makes one network call and passes a successful result to dealUpdate, which shows
 * at most one dialog. The update button of either dialog goes through openDownload to a browser.
 * The only state kept across calls is the ignored version in shared preferences, written by the
 * ignore button and read by later automatic checks.
 */
package com.ixvazo.mall.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.ixvazo.mall.bean.AppUpdateBean;
import com.ixvazo.mall.net.RetrofitHelper;

import base.net.NetSubsrciber;
import base.net.RxUtil;
import utils.SharedPreferencesUtil;

/**
 * Update check: sends the installed versionName to shop/v1/version and shows what the server says.
 * <ul>
 * <li>must == 1: a must-update dialog (only "立即更新", it cannot be closed) opening must_url;</li>
 * <li>can_ingore set (not empty, not "0"): an ignorable dialog with the remark, "立即更新" opening
 * can_ingore when it is a URL (else must_url) and "忽略此版本", which stores can_ingore_version so the
 * automatic check stays quiet about that version;</li>
 * <li>otherwise nothing new.</li>
 * </ul>
 * When called by hand (isHand, from settings) an ignored version is offered again and "nothing new"
 * and errors are told with a toast.
 */
public class AppUpdateHttpUtil {
    /**
     * Preference key for the can_ingore_version the user last chose to ignore. The empty default
     * matches no returned version.
     */
    private static final String KEY_IGNORE_VERSION = "ignore_update_version";

    public static void checkAppUpdate(final Context context, final boolean isHand) {
        // The request is asynchronous, and the subscriber captures context and uses it when the
        // answer arrives. That is why dealUpdate first checks whether the activity is finishing.
        RetrofitHelper.getInstance().getService()
                .checkUpdate(getVersionName(context))
                .compose(RxUtil.<AppUpdateBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<AppUpdateBean>() {
                    @Override
                    public void OnSuccess(AppUpdateBean appUpdateBean) {
                        dealUpdate(context, appUpdateBean, isHand);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        // Automatic checks fail silently. A hand check shows the server's message,
                        // or a default text when that message is empty.
                        if (isHand) {
                            ToastUtils.showToast(context, TextUtils.isEmpty(msg) ? "检查更新失败，请稍后重试" : msg);
                        }
                    }
                });
    }

    private static void dealUpdate(Context context, AppUpdateBean bean, boolean isHand) {
        // A context that is not an Activity skips this check and goes on to show dialogs.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // must takes precedence: a response with must 1 never reaches the ignorable branch, even
        // if the user ignored this version.
        if (bean != null && bean.getMust() == 1) {
            showMustDialog(context, bean);
        } else if (bean != null && !TextUtils.isEmpty(bean.getCan_ingore()) && !"0".equals(bean.getCan_ingore())) {
            String version = bean.getCan_ingore_version();
            String ignored = (String) SharedPreferencesUtil.getData(KEY_IGNORE_VERSION, "");
            // Only an automatic check whose version equals the stored one stays quiet. A null
            // version never matches, so such a response is shown on every check.
            if (!isHand && version != null && version.equals(ignored)) {
                return;
            }
            showIgnorableDialog(context, bean);
        } else if (isHand) {
            ToastUtils.showToast(context, "当前已是最新版本");
        }
    }

    private static void showMustDialog(final Context context, final AppUpdateBean bean) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(TextUtils.isEmpty(bean.getCan_ingore_remark()) ? "当前版本已停止使用，请更新后继续使用" : bean.getCan_ingore_remark())
                .setCancelable(false)
                .setPositiveButton("立即更新", null)
                .create();
        // Together with setCancelable(false), neither the back key nor outside taps can close this
        // dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Set after show so that the button does not close the dialog: the update is required.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The button opens the browser but does not dismiss the dialog, so it is still
                // showing when the user returns.
                openDownload(context, bean.getMust_url());
            }
        });
    }

    private static void showIgnorableDialog(final Context context, final AppUpdateBean bean) {
        String title = TextUtils.isEmpty(bean.getCan_ingore_version()) ? "发现新版本" : "发现新版本 " + bean.getCan_ingore_version();
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(TextUtils.isEmpty(bean.getCan_ingore_remark()) ? "有新的版本可以更新" : bean.getCan_ingore_remark())
                .setNegativeButton("忽略此版本", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // null is saved as empty text, so a string is always stored under the key.
                        SharedPreferencesUtil.saveData(KEY_IGNORE_VERSION,
                                bean.getCan_ingore_version() == null ? "" : bean.getCan_ingore_version());
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = bean.getCan_ingore();
                        // can_ingore serves both as a flag and as a link. A value of five
                        // characters or fewer, such as "1", is not treated as an address, and
                        // must_url is used instead.
                        if (url == null || url.length() <= 5) {
                            url = bean.getMust_url();
                        }
                        openDownload(context, url);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Hands the download address to the browser.
     */
    private static void openDownload(Context context, String url) {
        // A null or empty address stops here with a toast instead of launching an Intent with no
        // data.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast(context, "下载地址有误");
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, "没有可以打开下载地址的应用");
        }
    }

    private static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty version is still sent, and the server decides what to answer.
            return "";
        }
    }
}

/*
 * Handles JPush broadcasts by switching on the intent action. Registration and custom-message
 * actions are only logged, and a received notification has its title, alert and extras logged. An
 * opened notification brings the app's UI forward: it looks through up to ten running tasks for
 * one whose base activity is MainActivity, starting MainActivity when one is found and
 * SplashActivity otherwise.
 */
package com.ixvazo.mall.push;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.ixvazo.mall.ui.MainActivity;
import com.ixvazo.mall.ui.SplashActivity;

import java.util.List;

import utils.L;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Set lazily on the first onReceive of this instance.
     */
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // getExtras() yields null when the intent carries no extras; both notification handlers
        // read from this bundle, so an empty one stands in.
        Bundle bundle = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        // The action string is compared constant-first, so an intent with a null action reaches
        // the final else and is only logged.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            L.d("JPush用户注册成功");
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            L.d("接受到推送下来的自定义消息");
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            L.d("接受到推送下来的通知");
            receivingNotification(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            L.d("用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            L.d("Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Only logs the three extras; a key absent from the bundle gives null, which concatenation
     * prints as "null".
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        L.d(" title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        L.d("message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        L.d("extras : " + extras);
    }

    private void openNotification(Context context, Bundle bundle) {
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        try {
            Gson gson = new Gson();
        } catch (Exception e) {
            L.h("Unexpected: extras is not a valid json");
            return;
        }
        // Brings the app to the front: the running main screen, or a fresh start from the splash.
        Intent mIntent = new Intent(context, isExsitMianActivity(context, MainActivity.class) ? MainActivity.class : SplashActivity.class);
        // NEW_TASK is needed because the start comes from a receiver context rather than an
        // activity; CLEAR_TOP removes activities stacked above an existing instance of the target
        // so it comes to the front.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(mIntent);
    }

    /**
     * Resolves cls to a component and returns true only if it resolves and one of the returned
     * running tasks has it as base activity; for example, a task rooted at MainActivity yields
     * true, while a task where MainActivity sits above SplashActivity does not.
     */
    private boolean isExsitMianActivity(Context context, Class<?> cls) {
        boolean isExist = false;
        Intent intent = new Intent(context, cls);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        if (cmpName != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) {
                    isExist = true;
                    break;
                }
            }
        }
        return isExist;
    }
}

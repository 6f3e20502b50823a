/*
 * Robolectric tests cover the user settings screen, the push receiver in the manifest,
 * WXPayEntryActivity's handling of WeChat pay results, and the older Webactivity loading a URL
 * from its extras. Some screens are started from caller(), a bare running Activity, and then taken
 * from the start queue with Screens.next. Others are built directly with Robolectric from a
 * prepared intent. setUp clears toasts so each toast assertion sees only the current test's
 * messages. The pay test registers a PayEvents subscriber on the default EventBus and unregisters
 * it in finally, so a failure doesn't leave it registered.
 */
package com.ixvazo.mall.shell;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.Webactivity;
import com.ixvazo.mall.bean.event.WxPaySuccessEvent;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.push.MyReceiver;
import com.ixvazo.mall.testutil.Backend;
import com.ixvazo.mall.testutil.EndScreens;
import com.ixvazo.mall.testutil.Members;
import com.ixvazo.mall.testutil.Screens;
import com.ixvazo.mall.testutil.SnsUi;
import com.ixvazo.mall.ui.SplashActivity;
import com.ixvazo.mall.ui.mall.pay.Payloser_Activity;
import com.ixvazo.mall.ui.mall.user.activity.AboutActivity;
import com.ixvazo.mall.ui.mall.user.activity.UserSettingActivity;
import com.ixvazo.mall.ui.mall.web.WebActivity;
import com.ixvazo.mall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, the push receiver, the WeChat pay result, the older version's web screen name. */
@RunWith(RobolectricTestRunner.class)
public class ShellSettingsTest {
    @Rule
    public final EndScreens endScreens = new EndScreens();

    @BeforeClass
    public static void backend() {
        Backend.start(); // before the app is made: App.onCreate reads the host setting
    }

    @Before
    public void setUp() {
        Members.clicksEnabled();
        // Without this reset, getTextOfLatestToast could return a toast shown by an earlier test.
        ShadowToast.reset();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Consumes the next started intent and returns null when none is queued.
     */
    private static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** A running screen to start others from (an activity context, as the app's callers have). */
    private static android.app.Activity caller() {
        return Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    @Test
    public void settingsClearCacheAboutCheckUpdateAndLogout() throws IOException {
        SnsUi.login("1002");
        // A 300 KiB file in the cache directory makes the shown cache size nonzero before
        // clearing, and gives the test a file to watch disappear.
        File cached = new File(app().getCacheDir(), "shell-cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        UserSettingActivity.startActivity(caller()); // as the user tab's settings icon does
        UserSettingActivity settings = Screens.next(UserSettingActivity.class);
        TextView size = settings.findViewById(R.id.setting_data_size);
        assertNotEquals("0.0MB", size.getText().toString());
        // The switch-server row is expected to be hidden here.
        assertEquals(View.GONE, settings.findViewById(R.id.setting_switch_server).getVisibility());

        // The label and the toast are expected to update as soon as the click is handled. Removal
        // of the file itself is awaited separately, since it may finish later.
        Members.click(settings.findViewById(R.id.setting_clear));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0MB", size.getText().toString());
        Backend.waitFor("cache cleared", () -> !cached.exists());

        Members.click(settings.findViewById(R.id.setting_about));
        AboutActivity about = Screens.next(AboutActivity.class);
        assertTrue(Screens.texts(about.getWindow().getDecorView()).contains("当前版本 V1.0.0"));

        // Raising the installed version to 1.2.0, the version the server offers in the main-screen
        // update test, makes the check answer with the "already latest" toast instead of a dialog.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "1.2.0";
        Members.click(settings.findViewById(R.id.setting_check_update));
        Backend.waitFor("update answer", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Logout must clear the login flag, leave an empty token, toast, and finish the settings
        // screen.
        Members.click(settings.findViewById(R.id.setting_logout));
        assertFalse(UserManager.isLogin());
        assertEquals("", UserManager.getToken());
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
    }

    /** Right after login the user centre data has not come yet: change phone opens with the login's number. */
    @Test
    public void changePhoneRightAfterLoginOpensThePhonePage() {
        Members.login("13800000002");
        // Right after Members.login the user centre bean is still null. The phone number in the
        // expected URL can therefore only come from the login itself.
        assertNull(UserManager.getUser().getUserCenterBean());
        UserSettingActivity.startActivity(caller());
        UserSettingActivity settings = Screens.next(UserSettingActivity.class);
        Members.click(settings.findViewById(R.id.setting_update_phone));
        assertTrue(SnsUi.started(WebActivity.class).getStringExtra("url").endsWith("user/phoneEdit?phone=13800000002"));
    }

    /**
     * Sets both category and package to the app's package so the manifest receiver matches. The
     * main looper is then idled so onReceive has run before the caller asserts.
     */
    private static void push(String action, Bundle extras) {
        Intent intent = new Intent(action).addCategory(app().getPackageName()).setPackage(app().getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        app().sendBroadcast(intent); // delivered to the manifest's receiver, as JPush does
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushReceiverOpensTheAppOnlyWhenANotificationIsOpened() {
        // Checks that the manifest declares a receiver matching NOTIFICATION_OPENED with the app's
        // category.
        assertTrue(shadowOf(app()).hasReceiverForIntent(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app().getPackageName())));
        // Registration, custom-message and notification-received broadcasts, with and without
        // extras, must start nothing. A single nextStarted check after all four catches a start
        // from any of them.
        push(JPushInterface.ACTION_REGISTRATION_ID, null);
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, null);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, null); // no extras at all
        Bundle notice = new Bundle();
        notice.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, "新品上架");
        notice.putString(JPushInterface.EXTRA_ALERT, "冬季旅行季开始了");
        notice.putString(JPushInterface.EXTRA_EXTRA, "{}");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, notice);
        assertNull("a push opened a screen by itself", nextStarted());

        // An opened notification must launch SplashActivity with FLAG_ACTIVITY_NEW_TASK. Android
        // needs that flag when an activity is started from a non-activity context such as a
        // receiver.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, notice);
        Intent opened = nextStarted();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName()); // the app is not running
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Calling onReceive directly with no extras still has to open the splash screen.
        new MyReceiver().onReceive(app(), new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)); // no extras
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Counts the WxPaySuccessEvent posts it receives; EventBus calls on() for each post while this
     * object is registered.
     */
    public static class PayEvents {
        int seen;

        @Subscribe
        public void on(WxPaySuccessEvent event) {
            seen++;
        }
    }

    /** The intent WeChat sends back after a payment, built by the WeChat SDK's own sender. */
    private static Intent payResult(int errCode) {
        // toBundle writes the PayResp with the given errCode into the bundle. MMessageActV2.send
        // then starts WXPayEntryActivity in this app, and the test reads that start back from the
        // queue. assertTrue fails if send returns false.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-prepay-1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        args.launchMode = 1; // a plain startActivity rather than a PendingIntent
        assertTrue(MMessageActV2.send(app(), args));
        return nextStarted();
    }

    @Test
    public void wechatPayResultPaidFailedOrCancelled() {
        PayEvents events = new PayEvents();
        EventBus.getDefault().register(events);
        try {
            // errCode 0 must post one success event, finish, and start nothing. -1 must toast a
            // failure and start Payloser_Activity. -2 must toast a cancel and start nothing. The
            // count still being 1 at the end shows that only the success posts an event.
            WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class, payResult(0)).setup().get();
            assertEquals(1, events.seen);
            assertTrue(paid.isFinishing());
            assertNull(nextStarted());

            WXPayEntryActivity failed = Robolectric.buildActivity(WXPayEntryActivity.class, payResult(-1)).setup().get();
            assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
            assertEquals(Payloser_Activity.class.getName(), nextStarted().getComponent().getClassName());
            assertTrue(failed.isFinishing());

            WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class, payResult(-2)).setup().get();
            assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted());
            assertTrue(cancelled.isFinishing());
            assertEquals(1, events.seen);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void olderScreensOpenPagesInWebactivity() {
        // The page address is built from the mall.server system property. The WebView must end up
        // loading exactly the url put in the extras.
        String url = System.getProperty("mall.server") + "wap/index.html#/mall/underground";
        Bundle bundle = new Bundle(); // the keys the older screens' callers put (jumpActivity(Webactivity.class, bundle))
        bundle.putString("url", url);
        bundle.putInt("rightType", 1);
        Intent intent = new Intent(app(), Webactivity.class).putExtras(bundle);
        Webactivity page = Robolectric.buildActivity(Webactivity.class, intent).setup().get();
        // Idling runs any work the activity posted before the loaded URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = SnsUi.find(page.getWindow().getDecorView(), WebView.class, null);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }
}

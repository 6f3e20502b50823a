/*
 * Tests login and login-guarded lists under Robolectric against a running backend. The SMS tests
 * fill the phone field, send a code read back through Members.smsCode, then submit it. The WeChat
 * test picks its sign-in identity through a system property and follows it through binding a
 * phone, then signing in directly. The list tests start with a stale token or no reachable server,
 * then recover through the page's own login prompt or reload button. Every test begins and ends
 * logged out, with toasts reset, so each toast assertion reads only its own test's messages.
 */
package com.ixvazo.mall.shell;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.User;
import com.ixvazo.mall.bean.UserCenterBean;
import com.ixvazo.mall.bean.event.LoginSuccessEvent;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.testutil.Backend;
import com.ixvazo.mall.testutil.ClosedServer;
import com.ixvazo.mall.testutil.EndScreens;
import com.ixvazo.mall.testutil.Members;
import com.ixvazo.mall.testutil.Screens;
import com.ixvazo.mall.ui.MainActivity;
import com.ixvazo.mall.ui.mall.login.LoginActivity;
import com.ixvazo.mall.ui.mall.login.LoginBindActivity;
import com.ixvazo.mall.ui.mall.travel.activity.TravelHomeActivity;
import com.ixvazo.mall.ui.mall.user.activity.TravelOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import static com.ixvazo.mall.testutil.Screens.awaitNext;
import static com.ixvazo.mall.testutil.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login (checks, SMS code, wrong code, WeChat with phone binding, cancelled WeChat) and 403 / network error on lists. */
@RunWith(RobolectricTestRunner.class)
public class ShellLoginTest {
    @Rule
    public final EndScreens endScreens = new EndScreens();

    /**
     * Unseeded, so phone numbers and WeChat identities differ from run to run and do not meet
     * accounts that earlier runs left on the server.
     */
    private static final Random RANDOM = new Random();

    @BeforeClass
    public static void backend() {
        Backend.start(); // before the app is made: App.onCreate reads the host setting
    }

    @Before
    public void setUp() {
        // Toasts are reset because getTextOfLatestToast would otherwise still report a toast from
        // an earlier test.
        Members.clicksEnabled();
        UserManager.logout();
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        // Clears the WeChat identity so a later test starts with none set.
        System.clearProperty("stub.wechat.openid");
        UserManager.logout();
    }

    private static String newPhone() {
        // Builds 137 followed by eight zero-padded digits, an 11-digit number: nextInt giving 42
        // yields 13700000042.
        return "137" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /** Taps "send code" and reads the code the server's SMS gateway (its log) sent to the phone. */
    private static String sendCode(Activity screen, String phone) {
        ((EditText) screen.findViewById(R.id.login_account)).setText(phone);
        // The send tap runs inside smsCode, which returns the code that reached the phone; the
        // wait ends once the success toast appears.
        return Members.smsCode(phone, () -> {
            Members.click(screen.findViewById(R.id.login_send_code));
            Backend.waitFor("code sent", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        });
    }

    private static void submit(Activity screen, String code) {
        ((EditText) screen.findViewById(R.id.login_code)).setText(code);
        Members.click(screen.findViewById(R.id.login_button));
    }

    /**
     * Counts LoginSuccessEvent deliveries; EventBus only calls subscriber methods that are public,
     * so the method is public.
     */
    public static class LoginEvents {
        int seen;

        @Subscribe
        public void on(LoginSuccessEvent event) {
            seen++;
        }
    }

    /** A running screen to start others from (an activity context, as the app's callers have). */
    private static android.app.Activity caller() {
        return Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    @Test
    public void smsLoginChecksInputRefusesAWrongCodeAndStoresTheUser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The message tab is expected to open the login screen when no one is logged in.
        Members.click(main.findViewById(R.id.tab_message));
        LoginActivity login = next(LoginActivity.class);
        TextView send = login.findViewById(R.id.login_send_code);

        Members.click(send); // empty phone
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.login_account)).setText("1380000");
        submit(login, "123456");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        String phone = newPhone();
        ((EditText) login.findViewById(R.id.login_account)).setText(phone);
        // A valid phone with an empty code is refused on the code.
        submit(login, "");
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        String code = sendCode(login, phone);
        assertFalse("send stays usable during the countdown", send.isEnabled());
        // The pattern needs 5 and one more digit, so 50 to 59 seconds left in the countdown.
        Backend.waitFor("countdown", () -> send.getText().toString().matches("5\\d秒后重新获取"));

        // Submits a code that differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        submit(login, code.equals("000000") ? "111111" : "000000");
        Backend.waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.isLogin());
        assertFalse(login.isFinishing());

        LoginEvents events = new LoginEvents();
        // Registered only around the real login and unregistered in finally, so a failed wait
        // cannot leave the subscriber counting events in later tests.
        EventBus.getDefault().register(events);
        try {
            submit(login, code);
            Backend.waitFor("login", () -> login.isFinishing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Exactly one success event, so the login is announced once.
        assertEquals(1, events.seen);
        assertEquals(phone, UserManager.getUser().getMember_mobile());
        // the stored token is the one the server issued: a login-only call now answers
        UserCenterBean centre = Members.ok(Members.api().getUserCenterData().blockingFirst());
        assertEquals(phone, centre.getUserInfo().getMember_mobile());
    }

    @Test
    public void wechatSignInBindsAPhoneOnceThenSignsStraightIn() {
        String openId = "wx-shell-" + RANDOM.nextInt(1000000);
        System.setProperty("stub.wechat.openid", openId);
        LoginActivity.startActivity(caller());
        LoginActivity login = next(LoginActivity.class);
        Members.click(login.findViewById(R.id.login_wechat));
        // This identity has no phone bound yet, so the bind screen opens and the login screen
        // closes.
        LoginBindActivity bind = awaitNext(LoginBindActivity.class); // identity not bound yet
        assertTrue(login.isFinishing());
        String phone = newPhone();
        submit(bind, sendCode(bind, phone));
        Backend.waitFor("bound and logged in", UserManager::isLogin);
        assertTrue(bind.isFinishing());
        assertEquals(phone, UserManager.getUser().getMember_mobile());

        UserManager.logout();
        LoginActivity.startActivity(caller());
        LoginActivity again = next(LoginActivity.class);
        // Now that the identity is bound, the same tap logs in directly, and no further screen is
        // started.
        Members.click(again.findViewById(R.id.login_wechat));
        Backend.waitFor("WeChat login", UserManager::isLogin);
        assertEquals(phone, UserManager.getUser().getMember_mobile());
        assertTrue(again.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        System.clearProperty("stub.wechat.openid"); // the user backs out of WeChat
        UserManager.logout();
        LoginActivity.startActivity(caller());
        LoginActivity cancelled = next(LoginActivity.class);
        Members.click(cancelled.findViewById(R.id.login_wechat));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(UserManager.isLogin());
        assertFalse(cancelled.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The fragment manager must be empty after the backed-out attempt.
        assertTrue("loading left open", cancelled.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aForbiddenListAsksToLogInAndGoesOnAfterLogin() {
        User stale = new User(); // a login the server no longer knows
        stale.setMember_id("1001");
        stale.setToken("token-expired");
        // Stored as the current user so the list request goes out with the stale token.
        UserManager.setUser(stale);
        TravelOrderActivity.startActivity(caller());
        View root = next(TravelOrderActivity.class).getWindow().getDecorView();
        Backend.waitFor("login prompt", () -> Members.find(root, "立即登录") != null);
        assertTrue(Screens.texts(root).contains("您还没有登录哦~"));
        // The refused login is expected to be dropped from the store.
        assertFalse("the refused login kept", UserManager.isLogin());

        TextView prompt = Members.find(root, "立即登录");
        Members.click(prompt);
        LoginActivity login = next(LoginActivity.class);
        String phone = newPhone();
        submit(login, sendCode(login, phone));
        Backend.waitFor("login", UserManager::isLogin);
        Backend.waitFor("list reloaded", () -> !prompt.isShown()); // the page that asked loads again
    }

    @Test
    public void aListShowsTheNetworkErrorAndReloads() {
        View root;
        // While the block runs the list is expected to fail with the network error and show no
        // filled list; the reload tap comes after the block closes, when the list is expected to
        // load.
        try (ClosedServer offline = ClosedServer.point()) {
            TravelHomeActivity.startActivity(caller());
            root = next(TravelHomeActivity.class).getWindow().getDecorView();
            Backend.waitFor("network error", () -> Members.find(root, "网络连接失败，请检查网络后重试") != null);
            assertNull(Screens.filledList(root));
        }
        TextView reload = Members.find(root, "重新加载");
        assertNotNull(reload);
        Members.click(reload);
        Backend.waitFor("travel list", () -> Screens.filledList(root) != null);
        assertNull(Members.find(root, "网络连接失败，请检查网络后重试"));
    }
}

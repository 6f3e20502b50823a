/*
 * Robolectric tests drive MainActivity and check its tab bar login gate, the message badge, the
 * update prompt, back-key exit and the tab chosen by a new intent. Every test builds its screen
 * through main() and reads which screen the activity asked to open through nextStarted.
 * Backend.start runs once for the class, before any activity is built. Login state lives in
 * UserManager across tests. The badge test and the new-intent test therefore call
 * UserManager.logout at their end, and the badge test also logs out before it starts.
 */
package com.ixvazo.mall.shell;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.User;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.testutil.Backend;
import com.ixvazo.mall.testutil.EndScreens;
import com.ixvazo.mall.testutil.Members;
import com.ixvazo.mall.testutil.SnsUi;
import com.ixvazo.mall.ui.MainActivity;
import com.ixvazo.mall.ui.find.main.fragment.FindMainFragment;
import com.ixvazo.mall.ui.mall.login.LoginActivity;
import com.ixvazo.mall.ui.mall.main.fragment.HomeTabFragment;
import com.ixvazo.mall.widget.TipsRadioButton;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main tabs: the login gate, the message badge, the update dialog, back twice to exit, onNewIntent params. */
@RunWith(RobolectricTestRunner.class)
public class ShellMainTest {
    @Rule
    public final EndScreens endScreens = new EndScreens();

    @BeforeClass
    public static void backend() {
        Backend.start(); // before the app is made: App.onCreate reads the host setting
    }

    @Before
    public void setUp() {
        Members.clicksEnabled();
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible. Each call
     * gives a new instance, so whatever MainActivity does on start, such as the update check, runs
     * again per call.
     */
    private static ActivityController<MainActivity> main() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class); // as MainActivity.startActivity
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow application's queue and
     * returns null when the queue is empty. Each call consumes one started screen, so
     * assertNull(nextStarted()) means nothing was started since the last read.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Reads the private mTipOn flag by reflection. If the field is renamed, getDeclaredField
     * throws NoSuchFieldException and the badge test fails instead of passing.
     */
    private static boolean tipOn(TipsRadioButton tab) throws Exception {
        Field f = TipsRadioButton.class.getDeclaredField("mTipOn"); // the red dot drawn on the tab
        f.setAccessible(true);
        return f.getBoolean(tab);
    }

    @Test
    public void messageAndUserTabsNeedLoginAndTheBadgeShowsNewMessages() throws Exception {
        // Logging out first makes the two tab clicks below hit the login gate, whatever state an
        // earlier test left.
        UserManager.logout();
        MainActivity main = main().get();
        RadioButton discover = main.findViewById(R.id.tab_main);
        // For each gated tab the click must leave the discover tab checked and queue a
        // LoginActivity start. nextStarted consumes that intent, so the second tab is checked
        // against its own intent.
        for (int tab : new int[]{R.id.tab_message, R.id.tab_user}) {
            Members.click(main.findViewById(tab));
            assertTrue("discover tab not kept", discover.isChecked());
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }

        // A call made as member 13800000001 follows the fresh user. A second MainActivity, built
        // after that, is expected to light the message tab's red dot.
        User me = Members.fresh();
        Members.as("13800000001", api -> Members.ok(api.followUser(me.getMember_id()).blockingFirst()));
        MainActivity again = main().get();
        TipsRadioButton message = again.findViewById(R.id.tab_message);
        // The badge appears asynchronously, so the test waits until tipOn reads true before
        // clicking.
        Backend.waitFor("message badge", () -> tipOn(message));
        Members.click(message);
        assertTrue(message.isChecked());
        // Now that the user is logged in, the tab must switch and no login screen may be queued.
        assertNull("login asked though logged in", nextStarted());
        UserManager.logout();
    }

    /**
     * Waits until the latest dialog is an AlertDialog that is showing, then returns that same
     * dialog. The cast holds because the wait condition already checked the type.
     */
    private static AlertDialog awaitDialog() {
        Backend.waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static List<String> texts(Dialog d) {
        return com.ixvazo.mall.testutil.Screens.texts(d.getWindow().getDecorView());
    }

    @Test
    public void updateCheckOffersAnIgnorableUpdateOrForcesAMustUpdate() {
        // installed 1.0.0, the server has 1.2.0 and forces below 1.0.0
        main();
        AlertDialog ignorable = awaitDialog();
        assertTrue(texts(ignorable).toString(), texts(ignorable).contains("发现新版本 1.2.0"));
        ignorable.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // 忽略此版本
        // Idling the main looper lets the dismissal run before isShowing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(ignorable.isShowing());
        // A fresh main screen must not offer the ignored version again. After more than 1.5 s of
        // real time the latest dialog must still be the dismissed one, which means no new dialog
        // was made.
        main();
        long t0 = System.currentTimeMillis();
        Backend.waitFor("a while", () -> System.currentTimeMillis() - t0 > 1500);
        assertSame("an ignored version was offered again", ignorable, ShadowDialog.getLatestDialog());

        // Setting the installed versionName to 0.9.0 puts it below the forced threshold of 1.0.0,
        // so the same 1.2.0 offer now has to be a must-update.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9.0";
        main();
        AlertDialog must = awaitDialog();
        assertTrue(texts(must).toString(), texts(must).contains("发现新版本"));
        // A must-update dialog can't be cancelled, and its negative button is not visible.
        assertFalse(shadowOf(must).isCancelable());
        assertTrue("a close button", must.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility() != android.view.View.VISIBLE);
        nextStarted(); // drop any screen started earlier
        must.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 立即更新
        // The positive button must start an ACTION_VIEW intent for the 1.2.0 apk while the dialog
        // stays open.
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString(), download.getDataString().endsWith("mall-1.2.0.apk"));
        assertTrue("a must-update dialog closed", must.isShowing());
    }

    /**
     * Sends a back key-down straight to onKeyDown, then idles the main looper so the toast and any
     * finish call are processed before the asserts.
     */
    private static void back(MainActivity main) {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = main().get();
        // The first press only toasts. After more than 2.1 s a press counts as a first press
        // again, and ShadowToast.reset proves that toast is shown anew. An immediate third press
        // then finishes the activity.
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        long t0 = System.currentTimeMillis();
        Backend.waitFor("2 s", () -> System.currentTimeMillis() - t0 > 2100);
        ShadowToast.reset();
        back(main);
        assertFalse("a press after 2 s exited", main.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        back(main);
        assertTrue(main.isFinishing());
    }

    /**
     * Keeps the fragments that are added and not hidden, which are the ones actually on screen.
     */
    private static List<Fragment> shown(MainActivity main) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                out.add(f);
            }
        }
        return out;
    }

    @Test
    public void newIntentParamsChooseTheTab() {
        SnsUi.login("1001");
        ActivityController<MainActivity> controller = main();
        MainActivity main = controller.get();
        // Each pair is {params value, tab expected to be checked}. 5 selects mall, 3 selects user,
        // and 4 and 0 select main. The list ends on 0 right after 5, so the checks below see what
        // switching from the mall tab with params 0 leaves behind.
        int[][] cases = {{5, R.id.tab_mall}, {3, R.id.tab_user}, {4, R.id.tab_main}, {5, R.id.tab_mall}, {0, R.id.tab_main}};
        for (int[] c : cases) {
            MainActivity.startActivity(main, c[0]); // as the pay result and settings screens do
            controller.newIntent(nextStarted()); // singleTask: the running main screen gets it
            // Idling lets the tab switch triggered by onNewIntent finish before the checked state
            // is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue("params " + c[0], ((RadioButton) main.findViewById(c[1])).isChecked());
        }
        // After the last case exactly one fragment may be visible, a FindMainFragment. The loop
        // below also requires that no HomeTabFragment remains in the manager.
        List<Fragment> shown = shown(main);
        assertEquals(shown.toString(), 1, shown.size());
        assertTrue(shown.get(0) instanceof FindMainFragment);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertFalse("params 0 left the old mall tab behind", f instanceof HomeTabFragment);
        }
        assertNotNull(main.findViewById(R.id.activity_main_container));
        UserManager.logout();
    }
}

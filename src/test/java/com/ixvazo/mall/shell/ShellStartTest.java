/*
 * Robolectric tests step SplashActivity's countdowns and check the user guide's enter button.
 * splashOnLaterStart routes RxJava's computation scheduler to the clock field and saves the
 * current version code before building the splash. second() then moves that clock one second and
 * drains the main looper, so each countdown step can be asserted in turn. tearDown resets
 * RxJavaPlugins so the replaced scheduler doesn't carry into other tests. Without an ad,
 * MainActivity is expected after two steps. With an ad, the skip label goes from 4 down to 0
 * first.
 */
package com.ixvazo.mall.shell;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.testutil.Backend;
import com.ixvazo.mall.testutil.ClosedServer;
import com.ixvazo.mall.testutil.EndScreens;
import com.ixvazo.mall.testutil.Members;
import com.ixvazo.mall.testutil.Screens;
import com.ixvazo.mall.ui.MainActivity;
import com.ixvazo.mall.ui.SplashActivity;
import com.ixvazo.mall.ui.mall.user.activity.UserGuidePageActivity;
import com.ixvazo.mall.util.CacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash (version, logo countdown, the ad and its countdown, skip) and the guide's enter button. */
@RunWith(RobolectricTestRunner.class)
public class ShellStartTest {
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

    /** The splash's countdowns run on RxJava's computation scheduler: a test clock steps them second by second. */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private SplashActivity splashOnLaterStart() {
        // The handler must be installed before the activity is built, so that timers the splash
        // creates are scheduled on clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // A saved version code equal to the current one marks this as a later start. The guide
        // test notes that the guide opens on a first start.
        CacheUtils.saveVersionCode(SplashActivity.getVersionCode()); // this version has started before
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private void second() {
        // advanceTimeBy runs the clock actions that fall due within the second. Idling then runs
        // whatever they posted to the main looper.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A running screen to start others from (an activity context, as the app's callers have). */
    private static android.app.Activity caller() {
        return Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    private static boolean nextStarted() {
        // peek leaves the intent in the queue, so a later Screens.next can still take it.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    @Test
    public void withoutAdTheLogoCountsThreeStepsThenMain() {
        try (ClosedServer offline = ClosedServer.point()) { // app/start_page fails: no ad
            SplashActivity splash = splashOnLaterStart();
            assertEquals("1.0.0", ((TextView) splash.findViewById(R.id.splash_version)).getText().toString());
            long t0 = System.currentTimeMillis();
            // The ad call goes over a real connection, so the test waits half a second of wall
            // time for it to fail.
            Backend.waitFor("the ad call to fail", () -> System.currentTimeMillis() - t0 > 500);
            // triggerActions runs actions due at the current clock time without moving the clock,
            // which starts the countdown at zero.
            clock.triggerActions();
            second();
            // One step is not enough to leave; after the second step MainActivity must be the next
            // started screen.
            assertFalse("left before the countdown ended", nextStarted());
            second();
            Screens.next(MainActivity.class);
            assertTrue(splash.isFinishing());
            // Without an ad, the skip countdown view must never be shown.
            assertFalse(splash.findViewById(R.id.splash_time).isShown());
        }
    }

    @Test
    public void theAdCountsFiveStepsThenMain() {
        SplashActivity splash = splashOnLaterStart();
        TextView time = splash.findViewById(R.id.splash_time);
        Backend.waitFor("the ad", () -> {
            // Each poll triggers due clock actions, because the ad's countdown may be scheduled on
            // clock and must be started before the label appears.
            clock.triggerActions();
            return time.isShown();
        });
        assertEquals("跳过 4", time.getText().toString());
        // Each second lowers the label by one, and no screen may start while the ad is shown. Only
        // the step that reaches 0 leads to MainActivity.
        for (String label : new String[]{"跳过 3", "跳过 2", "跳过 1"}) {
            second();
            assertEquals(label, time.getText().toString());
            assertFalse("left during the ad", nextStarted());
        }
        second();
        assertEquals("跳过 0", time.getText().toString());
        Screens.next(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tappingTheTimeSkipsTheAd() {
        SplashActivity splash = splashOnLaterStart();
        TextView time = splash.findViewById(R.id.splash_time);
        Backend.waitFor("the ad", () -> {
            clock.triggerActions();
            return time.isShown();
        });
        // Tapping the label has to finish the splash and open main without the clock moving at
        // all.
        Members.click(time);
        assertTrue(splash.isFinishing());
        Screens.next(MainActivity.class);
    }

    /** Lets the page settle as the screen redraws it: a ViewPager moves on in its draw passes (computeScroll). */
    private static void drawFrames(android.app.Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The bitmap is at least 1x1 because Bitmap.createBitmap throws IllegalArgumentException
        // for a zero width or height, which a decor view that is not yet laid out may report.
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                        android.graphics.Bitmap.Config.ARGB_8888));
        // 20 frames of 50 ms give the pager one second of looper time to finish its scroll.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            decor.draw(canvas);
        }
    }

    @Test
    public void guideEnterButtonOnTheLastPageOpensMain() {
        UserGuidePageActivity.startActivity(caller()); // as the splash does on a first start
        UserGuidePageActivity guide = Screens.next(UserGuidePageActivity.class);
        BGABanner banner = guide.findViewById(R.id.user_guide_banner);
        View enter = guide.findViewById(R.id.user_guide_enter);
        // The guide has four pages, and the enter button must stay hidden until the last one.
        assertEquals(4, banner.getItemCount());
        assertFalse("enter shown on the first page", enter.isShown());
        android.support.v4.view.ViewPager pager = banner.getViewPager();
        // Each fake drag moves the page left by 70% of the pager width. The loop stops on the last
        // page, index 3, or after 8 swipes so a stuck pager cannot loop forever.
        for (int swipe = 0; swipe < 8 && banner.getCurrentItem() < banner.getItemCount() - 1; swipe++) {
            pager.beginFakeDrag(); // the user swipes on
            pager.fakeDragBy(-pager.getWidth() * 0.7f);
            pager.endFakeDrag();
            drawFrames(guide);
        }
        assertTrue("no enter button on the last guide page (page " + banner.getCurrentItem() + ")",
                enter.isShown());
        // Reaching the last page alone must not start any screen; only the enter tap opens main.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        Members.click(enter);
        assertNotNull(Screens.next(MainActivity.class));
        assertTrue(guide.isFinishing());
    }
}

/*
 * Robolectric test of the launch path. The backend is started once for the class, then the test
 * steps from the splash to the guide to the main screen, waiting for loaded lists before each
 * saved screenshot.
 */
package com.ixvazo.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvazo.mall.testutil.Backend;
import com.ixvazo.mall.testutil.EndScreens;
import com.ixvazo.mall.testutil.Screens;
import com.ixvazo.mall.ui.MainActivity;
import com.ixvazo.mall.ui.SplashActivity;
import com.ixvazo.mall.ui.mall.user.activity.UserGuidePageActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

/**
 * The start, as the README runs it: splash, the first-run guide, then main with the discover tab showing the works the
 * backend stand-in served, and the mall tab showing its home data. Each screen is saved under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Rule
    public final EndScreens endScreens = new EndScreens();

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void startRunsFromSplashToDiscoverAndMall() {
        // setup() takes the splash activity through its create, start and resume steps.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.record(splash, "1-splash");
        UserGuidePageActivity guide = Screens.awaitNext(UserGuidePageActivity.class);
        Screens.record(guide, "2-guide");
        // The skip button on the guide is how the test reaches the main screen it waits for next.
        guide.findViewById(R.id.user_guide_skip).performClick();
        MainActivity main = Screens.awaitNext(MainActivity.class);

        View content = main.findViewById(R.id.activity_main_container);
        // The discover tab is the one expected first; the wait ends once a filled list appears in
        // the main container.
        Backend.waitFor("discover feed", () -> Screens.filledList(content) != null);
        Screens.record(main, "3-discover");

        main.findViewById(R.id.tab_mall).performClick();
        // After the tab switch, the mall list must hold more than three texts before the
        // screenshot, and the final assertion checks the same count on the whole container.
        Backend.waitFor("mall home", () -> {
            RecyclerView list = Screens.filledList(content);
            return list != null && Screens.texts(list).size() > 3;
        });
        Screens.record(main, "4-mall");
        assertTrue(Screens.texts(content).size() > 3);
    }
}

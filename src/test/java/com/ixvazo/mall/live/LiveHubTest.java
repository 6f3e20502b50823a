/*
 * Robolectric tests of the live section: the hub reached from the mall tab's guide entry, the
 * two-column replay list, and the replay player with its likes and pause cover. Screens are opened
 * through the app's own startActivity helpers, and started() then reads the intent Robolectric
 * recorded, so each tap is checked by the class and extras of the next started activity.
 * Backend.start runs once before the class, and the tests assert the ids and texts it serves, such
 * as rooms 6001 and 6003. LiveRoomTest reuses the static helpers click, mallHome, caller and
 * login.
 */
package com.ixvazo.mall.live;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.User;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.testutil.Backend;
import com.ixvazo.mall.testutil.EndScreens;
import com.ixvazo.mall.testutil.Members;
import com.ixvazo.mall.testutil.Screens;
import com.ixvazo.mall.ui.MainActivity;
import com.ixvazo.mall.ui.mall.live.activity.LiveActivity;
import com.ixvazo.mall.ui.mall.live.activity.LiveBackActivity;
import com.ixvazo.mall.ui.mall.live.activity.LiveBackPlayActivity;
import com.ixvazo.mall.ui.mall.live.activity.LiveManActivity;
import com.ixvazo.mall.ui.mall.live.view.LiveBackItemView;
import com.ixvazo.mall.ui.mall.live.view.LiveBannerView;
import com.ixvazo.mall.ui.mall.live.view.LiveBottomView;
import com.ixvazo.mall.ui.mall.login.LoginActivity;
import com.ixvazo.mall.ui.mall.main.view.ItemHomeGuideView;
import com.ixvazo.mall.ui.mall.web.ShareWebActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live hub from the mall tab's "直播" guide entry, the replay list, the replay player.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveHubTest {
    @Rule
    public final EndScreens endScreens = new EndScreens();

    @BeforeClass
    public static void backend() {
        // Runs once before any test in the class, so all three tests read the same backend data.
        Backend.start();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The first view of the type under root that shows the text (any, when text is null). */
    static <T extends View> T find(View root, Class<T> type, String text) {
        // The text test uses Screens.texts of the whole candidate, so a compound view such as a
        // guide entry matches by its children's text; the search is depth-first, a parent before
        // its children and the first child first, and gives null when nothing under root matches.
        if (type.isInstance(root) && (text == null || Screens.texts(root).contains(text))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent started(Class<?> expected) {
        // Each call takes one intent off the shadow application's record of started activities, so
        // two taps need two calls, in order.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int backendLikes(int replayId) {
        // Reads the like count straight from the backend service, blocking, so it does not depend
        // on what the screen shows.
        return RetrofitHelper.getInstance().getService().getLiveInfoDae(replayId, 1).blockingFirst().getData().getLike();
    }

    @Test
    public void hubFromMallGuideShowsLiveReplayPreviewAndGoods() {
        View decor = mallHome();
        click(find(decor, ItemHomeGuideView.class, "直播"));
        LiveManActivity hub = Screens.next(LiveManActivity.class);

        ViewPager pages = hub.findViewById(R.id.live_vp);
        RecyclerView goods = hub.findViewById(R.id.live_shops);
        // The adapter is set once the hub's data arrives; exactly two pages are expected, one live
        // and one replay.
        Backend.waitFor("live and replay pages", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        Backend.waitFor("goods grid", () -> find(goods, LiveBottomView.class, null) != null);
        Screens.record(hub, "live-hub");
        assertTrue(Screens.texts(hub.findViewById(R.id.live_pre_view)).contains("冬季护肤小课堂"));

        // The live banner opens the room with its id in the "id" extra; 0 would mean the extra is
        // missing.
        click(find(pages, LiveBannerView.class, "西湖龙井新茶直播"));
        assertEquals(6001, started(LiveActivity.class).getIntExtra("id", 0));
        // The replay banner opens the replay list rather than a single replay.
        click(find(pages, LiveBannerView.class, "数码好物开箱回看"));
        started(LiveBackActivity.class);

        LiveBottomView cell = find(goods, LiveBottomView.class, null);
        click(cell);
        Intent goodsPage = started(ShareWebActivity.class);
        // The goods page gets the goods id twice, as an extra and at the end of the url, and the
        // two must agree.
        assertTrue(goodsPage.getStringExtra("url").endsWith("goodDetail?id=" + goodsPage.getStringExtra("id")));

        click(hub.findViewById(R.id.title_back));
        // The back button finishes the hub instead of starting another screen.
        assertTrue(hub.isFinishing());
    }

    @Test
    public void replayListShowsTwoColumnsAndOpensTheReplay() {
        LiveBackActivity.startActivity(caller());
        LiveBackActivity list = Screens.next(LiveBackActivity.class);
        View decor = list.getWindow().getDecorView();
        Backend.waitFor("replays", () -> find(decor, LiveBackItemView.class, "数码好物开箱回看") != null);
        Screens.record(list, "live-replays");
        RecyclerView rv = Screens.filledList(decor);
        // The replay list is a grid of two columns.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // Each replay cell shows its title, viewer count and duration, and a second replay is
        // checked too, so the list holds more than one item.
        assertTrue(Screens.texts(rv).containsAll(Arrays.asList("数码好物开箱回看", "8932人", "01:30:00", "家居布置灵感回看")));

        click(find(rv, LiveBackItemView.class, "数码好物开箱回看"));
        // Tapping a cell opens the player for that replay, id 6003 for this title.
        assertEquals(6003, started(LiveBackPlayActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void replayPlayerPlaysShowsGoodsAndCountsLikes() {
        // Starts signed out so that the first like is turned away to the login screen.
        UserManager.logout();
        LiveBackPlayActivity.startActivity(caller(), 6003);
        // Builds the player from the intent the app recorded, so extras such as the id 6003 arrive
        // exactly as the app set them.
        ActivityController<LiveBackPlayActivity> c = Robolectric.buildActivity(LiveBackPlayActivity.class,
                started(LiveBackPlayActivity.class)).setup();
        LiveBackPlayActivity a = c.get();
        IjkVideoView player = a.findViewById(R.id.live_back_player);
        Backend.waitFor("replay plays", player::isPlaying);
        Screens.record(a, "live-replay-player");
        assertEquals(View.VISIBLE, a.findViewById(R.id.live_back_shop_view).getVisibility());
        assertTrue(Screens.texts(a.findViewById(R.id.live_back_shop_view)).contains("降噪蓝牙耳机 Pro"));
        // The player hides the text input that the live room shows.
        assertEquals(View.GONE, a.findViewById(R.id.live_input_text).getVisibility());

        // a like asks for login first, then counts on the backend
        click(a.findViewById(R.id.live_back_dianzan));
        // Signed out, the like opens login and nothing is counted.
        started(LoginActivity.class);
        // Login sets the user directly, and the same player instance stays in use.
        login();
        // Read after login and before the counted like, so the backend count must rise by exactly
        // one.
        int before = backendLikes(6003);
        click(a.findViewById(R.id.live_back_dianzan));
        // Waiting for the success toast makes sure the like request has been answered before the
        // backend count is read again.
        Backend.waitFor("liked", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, backendLikes(6003));

        // tapping the video pauses behind the cover, tapping again plays on
        click(a.findViewById(R.id.live_back_rl));
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, a.findViewById(R.id.live_back_cover).getVisibility());
        click(a.findViewById(R.id.live_back_rl));
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, a.findViewById(R.id.live_back_cover).getVisibility());

        click(a.findViewById(R.id.live_back));
        assertTrue(a.isFinishing());
        // Drives the remaining lifecycle steps so the activity ends destroyed.
        c.pause().stop().destroy();
    }

    /**
     * Taps a view. ButterKnife's click debounce is a static flag set back by a posted runnable; a test that ends
     * right after a tap leaves it unset for the next one (the looper is reset), so it is set here as time passing would.
     */
    static void click(View v) {
        Members.clicksEnabled();
        Members.click(v);
    }

    /** Main with the mall tab tapped; returns main's window once the home list is filled and laid out tall. */
    static View mallHome() {
        MainActivity.startActivity(caller());
        MainActivity main = Screens.next(MainActivity.class);
        click(main.findViewById(R.id.tab_mall));
        View content = main.findViewById(R.id.activity_main_container);
        // The mall tab loads its content in the background, so the list is looked up again on each
        // check until it holds rows.
        Backend.waitFor("mall home", () -> Screens.filledList(content) != null);
        // lay the home list out tall so its head rows (guide entries, live block) are bound
        RecyclerView list = Screens.filledList(content);
        // A width of 720 and a height of 8000, both exact; measuring alone only sets the size, and
        // the layout call that follows is what makes the RecyclerView create and bind its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 8000);
        return main.getWindow().getDecorView();
    }

    /** An activity to start screens from, as the app's views do. */
    static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Signs in member 1001 by setting the user in UserManager directly, with no login screen and
     * no backend call.
     */
    static void login() {
        User u = new User();
        u.setMember_id("1001");
        u.setToken("token-1001");
        UserManager.setUser(u);
    }
}

/*
 * Drives MainActivity's discover pages under Robolectric against a backend started once per class,
 * then checks the cards, the screens started and the state read back through api(). page() taps a
 * tab and waits until that pager fragment has a view. card() finds a bound row by title, scrolling
 * it in first when needed. answerLocation() completes the pending RxPermissions request. Tests
 * that need a location set the system property stub.amap.location, and clear() removes it after
 * each test; Members.fresh() precedes the tests that follow someone.
 */
package com.ixvazo.mall.find;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.FindSuggestPesonBean;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.testutil.Backend;
import com.ixvazo.mall.testutil.EndScreens;
import com.ixvazo.mall.testutil.Members;
import com.ixvazo.mall.testutil.Screens;
import com.ixvazo.mall.testutil.SnsUi;
import com.ixvazo.mall.ui.MainActivity;
import com.ixvazo.mall.ui.find.main.activity.FindImgTextDetailActivity;
import com.ixvazo.mall.ui.find.main.activity.FindSearchActivity;
import com.ixvazo.mall.ui.find.main.activity.FindVideoTikTokActivity;
import com.ixvazo.mall.ui.find.main.adapter.FindSuggestListAdapter;
import com.ixvazo.mall.ui.find.main.adapter.FindTikTokVideoListAdapter;
import com.ixvazo.mall.ui.mall.login.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.ixvazo.mall.testutil.SnsUi.api;
import static com.ixvazo.mall.testutil.SnsUi.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Discover tabs, recommended feed, following feed with its people strip, nearby feed, follow from the
 * strip; with the 403 login prompt and the refused/no-fix location branches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FindFeedTest {
    /**
     * An instance rule, so JUnit runs it around each test method of each fresh test object.
     */
    @Rule
    public final EndScreens endScreens = new EndScreens();

    /**
     * Both location permissions are granted together, and answerLocation() gives one result per
     * entry.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Runs before any test of the class; every test waits on Backend or calls api(), so the
     * backend must be up first.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @After
    public void clear() {
        // Runs after every test, failed or not, so a test that never sets the location property,
        // such as the refused branch, starts without one.
        System.clearProperty("stub.amap.location");
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static MainActivity discover() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and the discover fragments can attach.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The list of a discover page (0 recommended, 1 following, 2 nearby, 3 travel), after tapping its tab. */
    private static RecyclerView page(MainActivity main, int index) {
        // The first child of the sliding layout holds one view per tab, in the same order as the
        // pager's pages, so index selects both.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.find_main_sliding_layout)).getChildAt(0);
        SnsUi.tap(tabs.getChildAt(index));
        ViewPager pager = main.findViewById(R.id.find_main_viewpager);
        // Polls until the fragment for this index has a view; reading its list any earlier would
        // dereference null.
        Backend.waitFor("page " + index, () -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recyclerview);
    }

    /** The whole page (list, loading and empty views) holding the list. */
    private static View pageView(MainActivity main, int index) {
        // Taps and waits for nothing, so it must follow a page() call for the same index or
        // getView() may still be null.
        ViewPager pager = main.findViewById(R.id.find_main_viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The card of the works with this title, scrolled into view; null while the feed does not hold it. */
    private static View card(RecyclerView feed, String title) {
        FindTikTokVideoListAdapter adapter = (FindTikTokVideoListAdapter) feed.getAdapter();
        // The adapter may be null while the list is still being set up; card() then returns null
        // so the caller's waitFor keeps polling.
        for (int i = 0; adapter != null && i < adapter.getData().size(); i++) {
            if (title.equals(adapter.getData().get(i).getTitle())) {
                if (row(feed, title) == null) {
                    // Data index i leaves out headers; adding getHeaderLayoutCount() makes it an
                    // adapter position, so item 2 behind one header strip is position 3.
                    feed.scrollToPosition(i + adapter.getHeaderLayoutCount());
                    Backend.waitFor("card " + title + " laid out", () -> row(feed, title) != null);
                }
                // Looked up again instead of reused, because the first lookup returned null when
                // the row was off screen.
                return row(feed, title);
            }
        }
        return null;
    }

    /** Answers the location request RxPermissions made, as the system dialog would. */
    private static void answerLocation(MainActivity main, boolean grant) {
        // RxPermissions adds a fragment with this tag to the activity's platform FragmentManager;
        // waiting for it ensures the page has asked before it is answered.
        Backend.waitFor("location request", () -> main.getFragmentManager().findFragmentByTag("RxPermissions") != null);
        if (grant) {
            // Granting on the shadow application first makes later permission checks agree with
            // the result delivered below.
            shadowOf(app()).grantPermissions(LOCATION);
        }
        // One code for both permissions, so the request is wholly granted or wholly denied.
        int r = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        main.getFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42, LOCATION, new int[]{r, r});
    }

    @Test
    public void discoverTabsRecommendedCardsOpenDetailVideoPagerAndSearch() {
        MainActivity main = discover();
        // Tab labels in order; their positions are the indexes that page() takes.
        assertEquals(Arrays.asList("推荐", "关注", "附近", "旅游"), Screens.texts(main.findViewById(R.id.find_main_sliding_layout)));
        RecyclerView feed = page(main, 0);
        Backend.waitFor("recommended cards", () -> card(feed, "杭州必吃的五家小馆") != null && card(feed, "30秒看完故宫雪景") != null);
        Screens.record(main, "find-recommended");

        View card = card(feed, "杭州必吃的五家小馆");
        // The like count comes from the detail endpoint for 2001 rather than being fixed, so the
        // card must show whatever the backend holds.
        String likes = api().getFindWorksDetail("2001").blockingFirst().getData().getLike_number();
        assertTrue(Screens.texts(card).containsAll(Arrays.asList("美食小鱼", likes)));
        ViewGroup.LayoutParams cover = card.findViewById(R.id.item_img).getLayoutParams();
        // Height is width * 1000 / 750, truncated: a cover 300 pixels wide must be 400 high, and
        // one 750 wide must be 1000 high.
        assertEquals((int) (cover.width * 1000 / 750.0), cover.height);
        assertEquals(View.GONE, card.findViewById(R.id.item_play).getVisibility());
        assertEquals(View.VISIBLE, card(feed, "30秒看完故宫雪景").findViewById(R.id.item_play).getVisibility());

        // The like tap is expected to start LoginActivity here rather than change the count.
        SnsUi.tap(card.findViewById(R.id.item_like_state));
        SnsUi.started(LoginActivity.class);
        SnsUi.tap(card);
        // The card type picks the screen: the image-text card opens FindImgTextDetailActivity and
        // the video card opens FindVideoTikTokActivity, each with the works id as extra "id".
        assertEquals("2001", SnsUi.started(FindImgTextDetailActivity.class).getStringExtra("id"));
        SnsUi.tap(card(feed, "30秒看完故宫雪景"));
        assertEquals("2002", SnsUi.started(FindVideoTikTokActivity.class).getStringExtra("id"));
        SnsUi.tap(main.findViewById(R.id.item_search));
        SnsUi.started(FindSearchActivity.class);

        // The travel list is checked only through the plain adapter's count, because card() casts
        // to FindTikTokVideoListAdapter.
        RecyclerView travel = page(main, 3);
        Backend.waitFor("travel list", () -> travel.getAdapter() != null && travel.getAdapter().getItemCount() > 0);
    }

    @Test
    public void followingFeedLoggedOutAsksForLogin() {
        // The session is cleared before the activity is built, so the following page renders in
        // its logged-out state.
        UserManager.logout();
        MainActivity main = discover();
        // Called for its tab tap and wait; the login prompt sits in the page view, outside the
        // list.
        RecyclerView feed = page(main, 1);
        View page = pageView(main, 1);
        Backend.waitFor("login prompt", () -> Screens.texts(page).contains("您还没有登录哦~"));
        SnsUi.clickText(page, "立即登录");
        SnsUi.started(LoginActivity.class);
    }

    @Test
    public void followingFeedFillsAfterFollowingFromThePeopleStrip() {
        Members.fresh();
        MainActivity main = discover();
        // page() also makes sure the following fragment's list exists before the strip is awaited
        // inside it.
        RecyclerView feed = page(main, 1);
        // the strip is the feed's header; members others followed more may stand before 山野旅人
        Backend.waitFor("people strip", () -> feed.findViewById(R.id.item_suggest_rv) != null
                && ((RecyclerView) feed.findViewById(R.id.item_suggest_rv)).getAdapter() != null);
        Screens.record(main, "find-following-strip");
        // The empty-feed text and the strip heading must both show at once, the strip being the
        // header of an otherwise empty feed.
        assertTrue(Screens.texts(pageView(main, 1)).containsAll(Arrays.asList("社交达人", "暂时没有数据哦")));

        RecyclerView strip = feed.findViewById(R.id.item_suggest_rv);
        List<FindSuggestPesonBean> people = ((FindSuggestListAdapter) strip.getAdapter()).getData();
        int at = 0;
        // A linear search by nickname; if the member is absent, get() throws
        // IndexOutOfBoundsException and the test fails.
        while (!"山野旅人".equals(people.get(at).getMember_nickname())) {
            at++;
        }
        // Strip rows are recycled, so the row is scrolled into view before row() can find it.
        strip.scrollToPosition(at);
        Backend.waitFor("山野旅人 in the strip", () -> row(strip, "山野旅人") != null);
        SnsUi.tap(row(strip, "山野旅人").findViewById(R.id.item_focus_button));
        Backend.waitFor("followed", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Waiting on one of the followed member's works shows that the feed reloaded after the
        // follow.
        Backend.waitFor("feed with the followed works", () -> card(feed, "九溪十八涧徒步记录") != null);
        // A follow status of 1 in the search result confirms that the follow reached the server.
        assertEquals(1, api().getSearchUserList("山野旅人", 2, 1).blockingFirst().getData().get(0).getFollow_status());
    }

    @Test
    public void nearbyFeedAsksPermissionLocatesReportsAndShowsDistances() {
        Members.fresh();
        // Before any location is reported, the coordinate-less around query answers 407; after the
        // page reports, the same query must answer 200.
        assertEquals(407, api().getFindWorksListAround(3, null, null, 1).blockingFirst().getCode());
        // Set before the activity is built so that the first location attempt finds it.
        System.setProperty("stub.amap.location", "30.2741,120.1551,杭州市,浙江省杭州市西湖区");
        MainActivity main = discover();
        RecyclerView feed = page(main, 2);
        answerLocation(main, true);
        View page = pageView(main, 2);
        // The page's texts go into the wait message, so a timeout shows which prompt was up.
        Backend.waitFor("nearby cards " + Screens.texts(page), () -> card(feed, "杭州必吃的五家小馆") != null);
        Screens.record(main, "find-nearby");
        assertTrue(Screens.texts(feed).contains("推荐关注"));
        List<String> shown = Screens.texts(card(feed, "杭州必吃的五家小馆"));
        // A distance label starts with 距你 and ends with km; the shown list becomes the failure
        // message.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("距你") && t.endsWith("km")));
        // the fix went to the server: a nearby query without coordinates now uses the stored place
        assertEquals(200, api().getFindWorksListAround(3, null, null, 1).blockingFirst().getCode());

        // a member followed from the strip still shows as followed when the row is bound again
        RecyclerView strip = feed.findViewById(R.id.item_suggest_rv);
        // Takes whichever member the server puts first in the strip.
        String name = ((FindSuggestListAdapter) strip.getAdapter()).getData().get(0).getMember_nickname();
        Backend.waitFor(name + " in the strip", () -> row(strip, name) != null);
        SnsUi.tap(row(strip, name).findViewById(R.id.item_focus_button));
        Backend.waitFor("followed", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Forces row 0 to bind again, so the followed state must come from the adapter data and
        // not only from the button's earlier change.
        strip.getAdapter().notifyItemChanged(0);
        Backend.waitFor("rebound as followed", () -> row(strip, name) != null && Screens.texts(row(strip, name)).contains("已关注"));
    }

    @Test
    public void nearbyFeedRefusedOrWithoutFixShowsThePromptsAndRetries() {
        MainActivity main = discover();
        RecyclerView feed = page(main, 2);
        View page = pageView(main, 2);
        // Denying both permissions must switch the page to the refused prompt, not to the feed.
        answerLocation(main, false);
        Backend.waitFor("refused prompt", () -> Screens.texts(page).contains("无法获取相关数据,请在设置中打开手机定位权限哦~"));
        SnsUi.clickText(page, "立即打开");
        // The next intent recorded by the shadow application must open this package's details in
        // system settings.
        Intent settings = shadowOf(app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app().getPackageName(), settings.getData().toString());

        // allowed in the settings, back and pulled down: still no fix
        shadowOf(app()).grantPermissions(LOCATION);
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        // The location property is unset in this test, so the refresh finds no fix even with
        // permission granted.
        Backend.waitFor("no-fix prompt", () -> Screens.texts(page).contains("无法获取定位数据,请先检查网络哦~"));
        // No works may appear while there is no fix.
        assertNull(card(feed, "九溪十八涧徒步记录"));

        // A location is now available, so retrying through the prompt's own button must load the
        // nearby feed.
        System.setProperty("stub.amap.location", "30.2741,120.1551,杭州市,浙江省杭州市西湖区");
        SnsUi.clickText(page, "立即刷新");
        Backend.waitFor("nearby cards after retry " + Screens.texts(page), () -> card(feed, "杭州必吃的五家小馆") != null);
    }
}

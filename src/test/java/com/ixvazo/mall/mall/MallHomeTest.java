/*
 * Robolectric tests of main's mall tab: the home page with its tab strip, head, sections, refresh
 * and the coupon dialog after login, category goods with their video, and customer service. Each
 * test reaches the home list through mallTab, which opens MainActivity, taps the mall tab, waits
 * for the home list to hold data and lays it out tall so every row is bound. Fragments are found
 * by walking HomeTabFragment's child fragment manager, with category pages picked by their "id"
 * argument. Expected values come from asking the backend for the same data through Members.api, so
 * the screen is compared with what the backend served. waitFor here runs the main looper with its
 * clock moving, which delayed posts and the banner's tap guard need.
 */
package com.ixvazo.mall.mall;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;
import android.support.v4.view.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.HomeBean;
import com.ixvazo.mall.bean.HomeClassBean;
import com.ixvazo.mall.bean.HomeNewsBean;
import com.ixvazo.mall.bean.event.LoginSuccessEvent;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.testutil.Backend;
import com.ixvazo.mall.testutil.EndScreens;
import com.ixvazo.mall.testutil.Members;
import com.ixvazo.mall.testutil.Screens;
import com.ixvazo.mall.ui.MainActivity;
import com.ixvazo.mall.ui.mall.login.LoginActivity;
import com.ixvazo.mall.ui.mall.main.activity.CustomizedMQConversationActivity;
import com.ixvazo.mall.ui.mall.main.activity.GoodsVideoActivity;
import com.ixvazo.mall.ui.mall.main.fragment.HomeFragment;
import com.ixvazo.mall.ui.mall.main.fragment.HomeTabFragment;
import com.ixvazo.mall.ui.mall.main.fragment.HomoCatFragment;
import com.ixvazo.mall.ui.mall.main.view.ItemHomeGuideView;
import com.ixvazo.mall.ui.mall.web.ShareWebActivity;
import com.meiqia.core.MQManager;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Mall home (tabs, head, sections, refresh, coupons after login), category goods, customer service, goods
 * video, all from main's mall tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MallHomeTest {
    @Rule
    public final EndScreens endScreens = new EndScreens();

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** Runs the main looper, moving its clock on (for delayed posts and animations), until the condition holds. */
    static void waitFor(String what, Callable<Boolean> condition) {
        // A 20000 ms wall-clock limit; each round takes at least 10 ms, so there are at most about
        // 2000 rounds.
        long end = System.currentTimeMillis() + 20000;
        try {
            // A condition that returns null or false keeps the wait going; only Boolean.TRUE ends
            // it.
            while (!Boolean.TRUE.equals(condition.call())) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                // Each round moves the looper's clock 50 ms, so delayed posts run, and sleeps 10
                // ms of real time, so background threads can move on.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            // Assertion errors, the timeout among them, pass through unwrapped; any other
            // exception from the condition is wrapped with the label.
            throw e;
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /** An activity to start screens from, as the program does. */
    static android.app.Activity host() {
        // Each call builds and sets up a new plain Activity, so starts made from it are recorded
        // by the shadow application.
        return Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Main with the mall tab tapped, once the home list is filled. */
    static HomeTabFragment mallTab(MainActivity[] out) {
        MainActivity.startActivity(host());
        MainActivity main = Screens.next(MainActivity.class);
        // The one-slot array hands the MainActivity back to the caller beside the returned tab
        // fragment.
        out[0] = main;
        click(main.findViewById(R.id.tab_mall));
        // home(main) is looked up again on each check, since the fragment, its list and its data
        // arrive one after another; the list must be filled and its adapter must also hold data.
        waitFor("mall home", () -> home(main) != null && Screens.filledList(home(main).getView()) != null
                && ((BaseQuickAdapter) Screens.filledList(home(main).getView()).getAdapter()).getData().size() > 0);
        tall(home(main).getView().findViewById(R.id.recyclerview));
        return tabOf(main);
    }

    /**
     * Taps a view. ButterKnife's click debounce is a static flag set back by a posted runnable; a test that ends right
     * after a tap leaves it unset for the next test (the looper is reset), so it is set here as time passing would.
     */
    static void click(View v) {
        Members.clicksEnabled();
        Members.click(v);
    }

    /** Lays the list out tall enough for all its rows to be bound. */
    static void tall(View list) {
        // Exact 720 by 8000; the layout call, not the measure, makes the RecyclerView create and
        // bind its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 8000);
    }

    static HomeTabFragment tabOf(MainActivity main) {
        // The first HomeTabFragment among main's fragments, or null before one is added.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragment) {
                return (HomeTabFragment) f;
            }
        }
        return null;
    }

    static <T extends Fragment> T child(MainActivity main, Class<T> type, int index) {
        HomeTabFragment tab = tabOf(main);
        // Child fragments exist only once the tab fragment is added, so a missing or detached tab
        // gives null rather than failing.
        if (tab == null || !tab.isAdded()) {
            return null;
        }
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // Fragments without a view are skipped, so a page that is attached but not yet created
            // does not count; a negative index takes any fragment of the type.
            if (type.isInstance(f) && f.getView() != null && (index < 0 || f.getArguments().getInt("id") == index)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static HomeFragment home(MainActivity main) {
        // -1 takes the first HomeFragment, whatever its arguments.
        return child(main, HomeFragment.class, -1);
    }

    static <T extends View> T find(View root, Class<T> type, String text) {
        // Depth-first, a parent before its children; the text test uses Screens.texts of the whole
        // candidate, so a compound view matches by its children's text.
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

    static Intent started(Class<?> expected) {
        // Takes one recorded start per call and fails when none is waiting or the class differs.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The list row (child of its RecyclerView) that shows the text. */
    static View row(View root, String text) {
        View v = Members.find(root, text);
        assertNotNull("no " + text + " in " + Screens.texts(root), v);
        // Climbs from the text view to the direct child of the nearest RecyclerView ancestor, so a
        // click lands on the whole row.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void homeShowsTabsHeadSectionsRefreshesAndOffersCouponsAfterLogin() {
        // Starts signed out, so the coupon dialog can come only from the login event later in this
        // test.
        UserManager.logout();
        MainActivity[] m = new MainActivity[1];
        HomeTabFragment tab = mallTab(m);
        MainActivity main = m[0];
        Screens.record(main, "mall-home");
        // The same home data the screen loaded, fetched here to give the expected values.
        HomeBean data = Members.ok(Members.api().getHomeData(1, 10).blockingFirst());

        List<String> strip = Screens.texts(tab.getView().findViewById(R.id.home_tab_sliding));
        // The strip puts the home tab first, then each top category in order; category_top[0] is
        // at strip index 1.
        assertEquals("首页", strip.get(0));
        for (int i = 0; i < data.getCategory_top().size(); i++) {
            assertEquals(data.getCategory_top().get(i).getName(), strip.get(i + 1));
        }
        View homeView = home(main).getView();
        // The head row holds one child per banner.
        assertEquals(data.getBanner().size(), ((ViewGroup) homeView.findViewById(R.id.head_ll)).getChildCount());
        assertTrue(Screens.texts(homeView.findViewById(R.id.home_notice_view)).contains(data.getNotice().get(0).getTitle()));
        HomeNewsBean news = data.getNews().get(0);
        assertTrue(Screens.texts(homeView.findViewById(R.id.head_zx)).contains(news.getTitle()));
        List<String> shown = Screens.texts(homeView);
        // Fixed texts of the guide entries, the live block and the three section titles.
        assertTrue(shown.containsAll(java.util.Arrays.asList("直播", "客服", "旅游", "我要开店", "签到", "直播中",
                "爆款推荐", "新品上市", "猜你喜欢")));
        for (HomeClassBean c : data.getCat()) {
            assertTrue(c.getName(), shown.contains(c.getName()));
        }

        // a goods cell opens the goods page with its id
        click(row(homeView, data.getAppboomgoods().getList().get(0).getGoods_name()));
        Intent goods = started(ShareWebActivity.class);
        assertTrue(goods.getStringExtra("url").endsWith("goodDetail?id=" + goods.getStringExtra("id")));

        // banners: a goods link opens the goods page with its id, another link that page, type 4 nothing, no link
        // the category page; the news line opens its article
        BGABanner banner = homeView.findViewById(R.id.head_banner);
        tapBanner(banner, 0);
        // Banner 0 carries a goods link and opens goods 3001.
        assertEquals("3001", started(ShareWebActivity.class).getStringExtra("id"));
        tapBanner(banner, 2);
        // Banner 2 carries a plain link and opens it as the page url.
        assertEquals(data.getBanner().get(2).getB_link(), started(ShareWebActivity.class).getStringExtra("url"));
        tapBanner(banner, 3);
        // Banner 3 is of type 4 and starts nothing.
        assertNull(shadowOf(app()).getNextStartedActivity());
        ViewFlipper newsLine = homeView.findViewById(R.id.head_zx);
        // The flipper rotates its news items, so the expected link is taken from whichever item is
        // showing at this moment.
        String shownLink = data.getNews().get(newsLine.getDisplayedChild()).getLink();
        click(newsLine.getCurrentView());
        assertEquals(shownLink, started(ShareWebActivity.class).getStringExtra("url"));
        tapBanner(banner, 1);
        // Banner 1 has no link and switches the tab pager to the page given by its pid.
        assertEquals(data.getBanner().get(1).getPid(), ((ViewPager) tab.getView().findViewById(R.id.home_viewpager)).getCurrentItem());

        // pull to refresh reloads onto the same head and sections
        RecyclerView list = homeView.findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = homeView.findViewById(R.id.refreshLayout);
        // true means a refresh began; the wait below ends when the layout is back in its None
        // state.
        assertTrue(refresh.autoRefresh());
        waitFor("refreshed", () -> refresh.getState() == RefreshState.None);
        tall(list);
        // One header after the reload means the head was not added a second time.
        assertEquals(1, ((BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount());
        assertEquals(data.getBanner().size(), ((ViewGroup) homeView.findViewById(R.id.head_ll)).getChildCount());
        // One item per category plus three more; a refresh that appended rather than replaced
        // would double this count.
        assertEquals(data.getCat().size() + 3, ((BaseQuickAdapter) list.getAdapter()).getData().size());

        // a new member logging in gets the welcome coupons in a dialog that only its close buttons shut
        Members.fresh();
        EventBus.getDefault().post(new LoginSuccessEvent());
        // Waits until the dialog's coupon list has rows, since the coupons load after the dialog
        // appears.
        waitFor("coupon dialog", () -> couponDialog() != null);
        Dialog coupons = couponDialog();
        List<String> rows = Screens.texts(coupons.findViewById(R.id.youhuiquan));
        assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList("￥20", "满100可用", "￥5", "满0可用")));
        click(coupons.findViewById(R.id.guanbi));
        // The close button shuts the dialog; nothing else in this test does.
        assertTrue(!coupons.isShowing());
    }

    /** Shows the banner page and taps it (the banner reports its current page, and ignores taps within 1 s). */
    private static void tapBanner(BGABanner banner, int index) {
        banner.setCurrentItem(index);
        // Moves the looper 1100 ms, past the banner's 1 s tap guard, so the tap that follows is
        // not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The pager can hold more positions than there are banners, so its item is reduced modulo
        // the banner count; with four banners, position 5 is banner 1.
        assertEquals(index, banner.getViewPager().getCurrentItem() % banner.getViews().size());
        click(banner.getItemView(index));
    }

    private static Dialog couponDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first; only the newest showing dialog with a coupon list is checked.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(R.id.youhuiquan) != null) {
                RecyclerView rv = d.findViewById(R.id.youhuiquan);
                tall(rv);
                // The list is laid out tall first, and an empty list gives null, so waitFor keeps
                // waiting while coupons load.
                return rv.getChildCount() > 0 ? d : null;
            }
        }
        return null;
    }

    @Test
    public void categoryRowsOpenTheGoodsPageAndThePlayIconTheVideo() {
        MainActivity[] m = new MainActivity[1];
        HomeTabFragment tab = mallTab(m);
        MainActivity main = m[0];
        click(Members.find(tab.getView().findViewById(R.id.home_tab_sliding), "美食"));
        // The tab with this text is category 1, and its page counts only once it has a view and a
        // filled list.
        waitFor("category 1 goods", () -> child(main, HomoCatFragment.class, 1) != null
                && Screens.filledList(child(main, HomoCatFragment.class, 1).getView()) != null);
        View cat = child(main, HomoCatFragment.class, 1).getView();
        tall(cat.findViewById(R.id.recyclerview));
        Screens.record(main, "mall-category");
        assertTrue(Screens.texts(cat).containsAll(java.util.Arrays.asList("西湖龙井 明前特级 250g", "¥198.00", "赚12.00")));
        // Goods of another category do not show on this page.
        assertTrue(Members.find(cat, "玻尿酸补水面膜 10片") == null);

        View withVideo = row(cat, "西湖龙井 明前特级 250g");
        View noVideo = row(cat, "金华火腿 切片装 500g");
        assertEquals(View.VISIBLE, withVideo.findViewById(R.id.shangping_play).getVisibility());
        // The play icon shows only for goods that have a video.
        assertEquals(View.GONE, noVideo.findViewById(R.id.shangping_play).getVisibility());
        click(withVideo);
        assertEquals("3001", started(ShareWebActivity.class).getStringExtra("id"));
        // Without a video, the icon opens the goods page like the row does.
        click(noVideo.findViewById(R.id.shangping_icon));
        assertEquals("3002", started(ShareWebActivity.class).getStringExtra("id"));

        // the play icon opens the goods video, which plays and closes on its back button
        click(withVideo.findViewById(R.id.shangping_icon));
        Intent video = started(GoodsVideoActivity.class);
        assertTrue(video.getStringExtra("videoUrl").endsWith("goods_3001.mp4"));
        // Built from the recorded intent, so the video url reaches the player as the app set it.
        GoodsVideoActivity player = Robolectric.buildActivity(GoodsVideoActivity.class, video).setup().get();
        IjkVideoView view = player.findViewById(R.id.goods_video);
        waitFor("video plays", view::isPlaying);
        Screens.record(player, "mall-goods-video");
        click(player.findViewById(R.id.goods_video_back));
        assertTrue(player.isFinishing());
    }

    @Test
    public void customerServiceAsksForLoginThenOpensTheChatWithTheMembersNameAndEnds() {
        UserManager.logout();
        MainActivity[] m = new MainActivity[1];
        mallTab(m);
        View decor = m[0].getWindow().getDecorView();
        click(find(decor, ItemHomeGuideView.class, "客服"));
        // Signed out, the customer service entry opens login first.
        started(LoginActivity.class);

        Members.login("13800000002");
        click(find(decor, ItemHomeGuideView.class, "客服"));
        // Signed in, the same entry shows a toast and then opens the chat, which awaitNext waits
        // for.
        assertEquals("打开客服中...", ShadowToast.getTextOfLatestToast());
        CustomizedMQConversationActivity chat = Screens.awaitNext(CustomizedMQConversationActivity.class);
        @SuppressWarnings("unchecked")
        HashMap<String, String> info = (HashMap<String, String>) chat.getIntent().getSerializableExtra(MQIntentBuilder.CLIENT_INFO);
        com.ixvazo.mall.bean.UserCenterBean.UserInfoBean me =
                Members.ok(Members.api().getUserCenterData().blockingFirst()).getUserInfo();
        // Name and avatar in the chat come from the member's user center data.
        assertEquals(me.getMember_nickname(), info.get("name"));
        assertEquals(me.getMember_avator(), info.get("avatar"));
        Screens.record(chat, "mall-kefu");

        MQManager.getInstance(chat).sendTextMessage("你好");
        click(find(chat.getWindow().getDecorView(), android.widget.Button.class, "结束"));
        waitFor("chat ended", chat::isFinishing);
        // Ending the chat leaves no messages behind, the one sent just above included.
        assertTrue(MQManager.getInstance(chat).getMessages().isEmpty());
    }
}

/*
 * Opens FindSearchActivity from the discover tab of MainActivity and drives its two pages, works
 * and users, checking toasts, rows, the screens started and the follow state read back through
 * api(). search() types into the edit box and taps the go button, page() taps a tab and waits for
 * that fragment's view, and list() takes the RecyclerView out of a page. The follow test also
 * builds MainActivity's following page before searching, so that a follow or unfollow in search
 * can be seen in that feed.
 */
package com.ixvazo.mall.find;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.User;
import com.ixvazo.mall.testutil.Backend;
import com.ixvazo.mall.testutil.EndScreens;
import com.ixvazo.mall.testutil.Members;
import com.ixvazo.mall.testutil.Screens;
import com.ixvazo.mall.testutil.SnsUi;
import com.ixvazo.mall.ui.MainActivity;
import com.ixvazo.mall.ui.find.main.activity.FindImgTextDetailActivity;
import com.ixvazo.mall.ui.find.main.activity.FindSearchActivity;
import com.ixvazo.mall.ui.find.main.activity.FindVideoDetailActivity;
import com.ixvazo.mall.ui.find.user.activity.FindUserCenterActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.ixvazo.mall.testutil.SnsUi.api;
import static com.ixvazo.mall.testutil.SnsUi.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Search of works and users (empty keyword, no result) from the discover tab; follow and unfollow from it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FindSearchTest {
    @Rule
    public final EndScreens endScreens = new EndScreens();

    /**
     * Runs once before any test of the class; both tests call api() and wait on Backend.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private static FindSearchActivity openSearch(MainActivity main) {
        SnsUi.tap(main.findViewById(R.id.item_search));
        FindSearchActivity screen = SnsUi.open(FindSearchActivity.class);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) screen.findViewById(R.id.search_viewpager)).getAdapter();
        // Both pages must have views before search() runs, because a search fills them both.
        Backend.waitFor("search pages", () -> pages.getItem(0).getView() != null && pages.getItem(1).getView() != null);
        return screen;
    }

    private static void search(FindSearchActivity screen, String keyword) {
        // The condition is already true; the wait only lets one polling pass run before typing, as
        // its message says.
        Backend.waitFor("a frame between taps", () -> true);
        ((EditText) screen.findViewById(R.id.item_edit)).setText(keyword);
        // The keyword is taken from the edit box at the moment of this tap.
        SnsUi.tap(screen.findViewById(R.id.item_go_search));
    }

    /** The page (0 works, 1 users) after tapping its tab. */
    private static View page(FindSearchActivity screen, int index) {
        // Tab order matches page order, so index picks both the tab and the page.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.search_sliding_layout)).getChildAt(0);
        SnsUi.tap(tabs.getChildAt(index));
        ViewPager pager = screen.findViewById(R.id.search_viewpager);
        Backend.waitFor("search page " + index, () -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static RecyclerView list(View page) {
        // Both search pages use the same list id, so one helper serves either page.
        return page.findViewById(R.id.recyclerview);
    }

    @Test
    public void searchFindsWorksAndUsersAndShowsEmptyAndNoResultStates() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FindSearchActivity screen = openSearch(main);
        // The labels are in tab order; their positions are the indexes page() takes.
        assertEquals(Arrays.asList("作品", "用户"), Screens.texts(screen.findViewById(R.id.search_sliding_layout)));

        // An empty keyword must be refused with a toast.
        search(screen, "");
        assertEquals("搜索内容不能为空哦~", ShadowToast.getTextOfLatestToast());

        search(screen, "美食");
        View works = page(screen, 0);
        Backend.waitFor("works found", () -> row(list(works), "杭州必吃的五家小馆") != null);
        Screens.record(screen, "find-search-works");
        assertTrue(Screens.texts(row(list(works), "杭州必吃的五家小馆")).contains("美食小鱼"));
        // A work that does not match the keyword must not be listed.
        assertNull(row(list(works), "降噪耳机一个月使用体验"));
        SnsUi.tap(row(list(works), "杭州必吃的五家小馆"));
        assertEquals("2001", SnsUi.started(FindImgTextDetailActivity.class).getStringExtra("id"));
        // The video result may bind later than the first row, hence the wait; tapping it opens
        // FindVideoDetailActivity rather than the pager.
        Backend.waitFor("video card", () -> row(list(works), "三分钟学会葱油拌面") != null);
        SnsUi.tap(row(list(works), "三分钟学会葱油拌面"));
        assertEquals("2006", SnsUi.started(FindVideoDetailActivity.class).getStringExtra("id"));

        View users = page(screen, 1);
        Backend.waitFor("users found", () -> row(list(users), "美食小鱼") != null);
        Screens.record(screen, "find-search-users");
        // The fans number is read from the server rather than fixed.
        String fans = api().getSearchUserList("美食小鱼", 2, 1).blockingFirst().getData().get(0).getFans_number();
        // The row shows it as the number followed by 位粉丝, so 12 fans appear as 12位粉丝.
        assertTrue(Screens.texts(row(list(users), "美食小鱼")).contains(fans + "位粉丝"));
        SnsUi.tap(row(list(users), "美食小鱼"));
        assertEquals("1002", SnsUi.started(FindUserCenterActivity.class).getStringExtra("id"));

        // A keyword with no matches leaves both pages on their empty texts; the works page is
        // checked after switching back to it.
        search(screen, "没有这个词");
        Backend.waitFor("no users", () -> Screens.texts(users).contains("暂时搜索不到任何相关用户哦~"));
        assertTrue(Screens.texts(page(screen, 0)).contains("暂时搜索不到任何相关作品哦~"));
    }

    @Test
    public void followFromSearchTogglesTheButtonTheBackendAndTheFollowingFeed() {
        // A new member does the following and unfollowing; the nickname is kept so their own row
        // can be searched at the end.
        User me = Members.fresh();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The following page (index 1) is built before searching, so its list can be watched while
        // the search screen is on top.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.find_main_sliding_layout)).getChildAt(0);
        SnsUi.tap(tabs.getChildAt(1));
        ViewPager pager = main.findViewById(R.id.find_main_viewpager);
        Backend.waitFor("following page", () -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView() != null);
        RecyclerView following = list(((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView());

        FindSearchActivity screen = openSearch(main);
        search(screen, "家居控");
        View users = page(screen, 1);
        Backend.waitFor("user row", () -> row(list(users), "家居控Lily") != null);
        // The same TextView is held across both taps, so its text must switch between + 关注 and 已关注
        // in place.
        TextView button = row(list(users), "家居控Lily").findViewById(R.id.item_focus_button);
        assertEquals("+ 关注", button.getText().toString());

        SnsUi.tap(button);
        Backend.waitFor("followed", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已关注", button.getText().toString());
        // The server must report follow status 1 after the first tap and 0 after the second.
        assertEquals(1, api().getSearchUserList("家居控Lily", 2, 1).blockingFirst().getData().get(0).getFollow_status());
        // The following feed must change without a manual refresh: her works appear here and
        // disappear after the unfollow.
        Backend.waitFor("following feed shows her works", () -> row(following, "小户型客厅改造") != null);

        SnsUi.tap(button);
        Backend.waitFor("unfollowed", () -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("+ 关注", button.getText().toString());
        assertEquals(0, api().getSearchUserList("家居控Lily", 2, 1).blockingFirst().getData().get(0).getFollow_status());
        Backend.waitFor("following feed without her works", () -> row(following, "小户型客厅改造") == null);

        // one's own row has no follow button
        search(screen, me.getMember_nickname());
        // Searching one's own nickname finds one's own row, whose follow button must be GONE.
        Backend.waitFor("own row", () -> row(list(users), me.getMember_nickname()) != null);
        assertEquals(View.GONE, row(list(users), me.getMember_nickname()).findViewById(R.id.item_focus_button).getVisibility());
    }
}

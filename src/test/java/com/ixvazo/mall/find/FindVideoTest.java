/*
 * Drives the feed's video pager (FindVideoTikTokActivity), the pager over one member's works
 * (FindUserVideoTikTokActivity) and FindVideoDetailActivity under Robolectric, checking counts,
 * toasts, sheets, playback and the screens started. Screens are started from the bare Activity
 * that host() gives, then built with SnsUi.open or from the captured intent. page() waits until a
 * pager position is bound to a given title, counting hidden texts; swipeUp() feeds a drag so the
 * pager moves on; toast() waits on the latest toast. Counts are compared with an api() read taken
 * before the tap, so the expected value is that read plus one.
 */
package com.ixvazo.mall.find;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.FindWorksDetailBean;
import com.ixvazo.mall.testutil.Backend;
import com.ixvazo.mall.testutil.EndScreens;
import com.ixvazo.mall.testutil.Members;
import com.ixvazo.mall.testutil.Screens;
import com.ixvazo.mall.testutil.SnsUi;
import com.ixvazo.mall.ui.find.main.activity.FindUserVideoTikTokActivity;
import com.ixvazo.mall.ui.find.main.activity.FindVideoDetailActivity;
import com.ixvazo.mall.ui.find.main.activity.FindVideoTikTokActivity;
import com.ixvazo.mall.ui.find.main.adapter.FindVideoTikTokAdapter;
import com.ixvazo.mall.ui.find.main.fragment.FindPostCommentDialogFragment;
import com.ixvazo.mall.ui.find.main.fragment.FindVideoCommentListDialogFragment;
import com.ixvazo.mall.ui.find.main.fragment.FindVideoGoodsDialogFragment;
import com.ixvazo.mall.ui.find.main.view.FindVideoDetailView;
import com.ixvazo.mall.ui.find.user.activity.FindUserCenterActivity;
import com.ixvazo.mall.ui.mall.web.ShareWebActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ixvazo.mall.testutil.SnsUi.api;
import static com.ixvazo.mall.testutil.SnsUi.row;
import static com.ixvazo.mall.testutil.SnsUi.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video pagers (from the feed and from a user's works) with their sheets, the older single video screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FindVideoTest {
    @Rule
    public final EndScreens endScreens = new EndScreens();

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private static Activity host() {
        // A plain Activity serves only as the context for the static startActivity calls.
        return Robolectric.setupActivity(Activity.class);
    }

    private static void toast(String expected) {
        // Only the latest toast is compared, so an earlier toast with the same text does not
        // satisfy a later wait.
        Backend.waitFor("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The pager's page at the position once bound; its title and name hide while the goods card or the player has the screen. */
    private static FindVideoDetailView page(Activity screen, int position, String title) {
        RecyclerView pager = screen.findViewById(R.id.recyclerview);
        // The position must have a holder and show this title; a holder still bound to another
        // works fails the check.
        Backend.waitFor("video page " + title, () -> pager.findViewHolderForAdapterPosition(position) != null
                && boundTexts(pager.findViewHolderForAdapterPosition(position).itemView).contains(title));
        return (FindVideoDetailView) pager.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of all TextViews under root, shown or not. */
    private static List<String> boundTexts(View root) {
        List<String> out = new ArrayList<>();
        // Reads getText() directly rather than Screens.texts, so hidden views are counted too,
        // since a page's title can be hidden.
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        // Depth-first through ViewGroup children; for any other view the loop ends at once.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            out.addAll(boundTexts(((android.view.ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** Drags the pager up by half its height and lets go, as a finger does; its snap helper settles on the next page. */
    private static void swipeUp(RecyclerView pager) {
        long down = SystemClock.uptimeMillis();
        float x = pager.getWidth() / 2f;
        // For a 2000-pixel-high pager: down at y 1500, ten moves of 100 to y 1000, then up at y
        // 500, so the finger travels half the height.
        float from = pager.getHeight() * 3 / 4f;
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            // Events 10 ms apart give the drag a speed the snap helper can settle on.
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, from - i * pager.getHeight() / 20f, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, from - pager.getHeight() / 2f, 0));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Ids in adapter order, which is the order of the pages.
     */
    private static List<String> ids(FindVideoTikTokAdapter adapter) {
        List<String> ids = new ArrayList<>();
        for (FindWorksDetailBean bean : adapter.getData()) {
            ids.add(bean.getId());
        }
        return ids;
    }

    @Test
    public void feedVideoPagerPagesAndLikesCollectsFollowsShares() {
        Members.fresh();
        FindVideoTikTokActivity.startActivity(host(), "2002");
        FindVideoTikTokActivity screen = SnsUi.open(FindVideoTikTokActivity.class);
        FindVideoDetailView first = page(screen, 0, "30秒看完故宫雪景");
        Screens.record(screen, "find-video-pager");
        RecyclerView pager = screen.findViewById(R.id.recyclerview);
        List<String> ids = ids((FindVideoTikTokAdapter) pager.getAdapter());
        // The opened works is page 0; others, including 2004 and 2006, follow, and 2002 appears
        // only once.
        assertEquals("2002", ids.get(0));
        assertTrue(ids.toString(), ids.containsAll(Arrays.asList("2004", "2006")));
        assertEquals(ids.toString(), ids.indexOf("2002"), ids.lastIndexOf("2002"));
        Backend.waitFor("first plays", () -> first.getVideoView().isPlaying());

        // Read before any tap, so each count below is this value plus one.
        FindWorksDetailBean before = api().getFindWorksDetail("2002").blockingFirst().getData();
        tap(first.findViewById(R.id.item_heart_layout));
        toast("点赞成功");
        assertEquals(String.valueOf(Integer.parseInt(before.getLike_number()) + 1), text(first, R.id.item_heart_counts));
        tap(first.findViewById(R.id.item_collect_layout));
        toast("收藏成功");
        assertEquals(String.valueOf(Integer.parseInt(before.getCollect_number()) + 1), text(first, R.id.item_collect_counts));
        tap(first.findViewById(R.id.item_focus_button));
        toast("关注成功");
        assertEquals("已关注", text(first, R.id.item_focus_button));
        FindWorksDetailBean after = api().getFindWorksDetail("2002").blockingFirst().getData();
        // The server must now flag like, collect and follow as set for this member.
        assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(after.getIs_like(), after.getIs_collect(), after.getIs_follow()));

        // Storage permissions are granted before the share tap, which must then end in the success
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(first.findViewById(R.id.title_black_right));
        toast("分享成功");

        // The next page's title is read before swiping, so page() can wait for it at position 1.
        String second = ((FindVideoTikTokAdapter) pager.getAdapter()).getData().get(1).getTitle();
        swipeUp(pager);
        FindVideoDetailView next = page(screen, 1, second);
        // The second player must play while the first has stopped.
        Backend.waitFor("second plays, first released", () -> next.getVideoView().isPlaying() && !first.getVideoView().isPlaying());
    }

    @Test
    public void videoCommentsAndGoodsSheets() {
        Members.fresh();
        FindVideoTikTokActivity.startActivity(host(), "2002");
        FindVideoTikTokActivity screen = SnsUi.open(FindVideoTikTokActivity.class);
        FindVideoDetailView video = page(screen, 0, "30秒看完故宫雪景");
        // The page's comment count before posting; the sheet and the page must both show one more
        // afterwards.
        int count = Integer.parseInt(text(video, R.id.item_comments_counts));

        tap(video.findViewById(R.id.item_comments_layout));
        View sheet = SnsUi.dialog(screen, FindVideoCommentListDialogFragment.class);
        Backend.waitFor("comments", () -> Screens.texts(sheet).contains("拍得太好了"));
        assertTrue(Screens.texts(sheet).contains("共" + count + "条评论"));
        // Tapping the sheet's edit box opens the composer dialog on top of the sheet.
        tap(sheet.findViewById(R.id.item_edit));
        View composer = SnsUi.dialog(screen, FindPostCommentDialogFragment.class);
        // The nanoTime suffix makes the text unique, so the sheet check can only match this
        // comment.
        String mine = "雪景好美" + System.nanoTime();
        ((EditText) composer.findViewById(R.id.item_edit)).setText(mine);
        // More than a second passes between typing and the post tap.
        SnsUi.pause(1100);
        SnsUi.tap(composer.findViewById(R.id.item_post));
        toast("恭喜你发布评论成功！");
        Backend.waitFor("new comment in the sheet", () -> Screens.texts(sheet).containsAll(Arrays.asList(mine, "共" + (count + 1) + "条评论")));
        Backend.waitFor("page count", () -> String.valueOf(count + 1).equals(text(video, R.id.item_comments_counts)));
        tap(sheet.findViewById(R.id.item_close));

        tap(video.findViewById(R.id.item_shopping));
        View goods = SnsUi.dialog(screen, FindVideoGoodsDialogFragment.class);
        // The goods sheet must list exactly one item, this one.
        Backend.waitFor("goods", () -> Screens.texts(goods).containsAll(Arrays.asList("共1件商品", "降噪蓝牙耳机 Pro")));
        Screens.record(screen, "find-video-goods");
        // Finds the RecyclerView in the sheet that holds this text, then taps its row.
        tap(row(SnsUi.find(goods, RecyclerView.class, "降噪蓝牙耳机 Pro"), "降噪蓝牙耳机 Pro"));
        // The product opens in ShareWebActivity with a url ending in goodDetail?id=3007.
        assertTrue(SnsUi.started(ShareWebActivity.class).getStringExtra("url").endsWith("goodDetail?id=3007"));
    }

    @Test
    public void userVideoPagerFromAUsersWorksShowsOnlyTheirVideos() {
        FindUserCenterActivity.startActivity(host(), "1001");
        FindUserCenterActivity user = SnsUi.open(FindUserCenterActivity.class);
        View decor = user.getWindow().getDecorView();
        Backend.waitFor("works", () -> SnsUi.find(decor, RecyclerView.class, "龙井村采茶vlog") != null);
        RecyclerView works = SnsUi.find(decor, RecyclerView.class, "龙井村采茶vlog");
        tap(row(works, "龙井村采茶vlog"));
        Intent open = SnsUi.started(FindUserVideoTikTokActivity.class);
        // The intent carries the works id and its member's id as extras.
        assertEquals(Arrays.asList("2004", "1001"), Arrays.asList(open.getStringExtra("id"), open.getStringExtra("member_id")));

        // Built from the captured intent, so the activity receives exactly the extras sent.
        FindUserVideoTikTokActivity screen = Robolectric.buildActivity(FindUserVideoTikTokActivity.class, open).setup().get();
        FindVideoDetailView video = page(screen, 0, "龙井村采茶vlog");
        Screens.record(screen, "find-user-video-pager");
        RecyclerView pager = screen.findViewById(R.id.recyclerview);
        List<FindWorksDetailBean> pages = ((FindVideoTikTokAdapter) pager.getAdapter()).getData();
        assertEquals("2004", pages.get(0).getId());
        // Every page must belong to member 1001, the opened works being first.
        for (FindWorksDetailBean bean : pages) {
            assertEquals("1001", bean.getMember_id());
        }
        Backend.waitFor("plays", () -> video.getVideoView().isPlaying());
    }

    @Test
    public void olderVideoDetailShowsTheWorksLikesAndOpensComments() {
        Members.fresh();
        FindVideoDetailActivity.startActivity(host(), "2006");
        FindVideoDetailActivity screen = SnsUi.open(FindVideoDetailActivity.class);
        View decor = screen.getWindow().getDecorView();
        Backend.waitFor("video detail", () -> "三分钟学会葱油拌面".equals(text(decor, R.id.item_title)));
        assertEquals("美食小鱼", text(decor, R.id.item_name));
        Screens.record(screen, "find-video-detail");
        FindWorksDetailBean before = api().getFindWorksDetail("2006").blockingFirst().getData();
        assertEquals(before.getLike_number(), text(decor, R.id.item_heart_counts));
        // This works shows no shopping entry.
        assertFalse(decor.findViewById(R.id.item_shopping).isShown());

        tap(decor.findViewById(R.id.item_heart_layout));
        toast("点赞成功");
        assertEquals(String.valueOf(Integer.parseInt(before.getLike_number()) + 1), text(decor, R.id.item_heart_counts));
        assertEquals(1, api().getFindWorksDetail("2006").blockingFirst().getData().getIs_like());

        tap(decor.findViewById(R.id.item_comments_layout));
        View sheet = SnsUi.dialog(screen, FindVideoCommentListDialogFragment.class);
        // The sheet's total must equal the comment number read before the like.
        Backend.waitFor("comment sheet", () -> Screens.texts(sheet).contains("共" + before.getComment_number() + "条评论"));
    }
}

/*
 * Robolectric tests that drive the works detail screen against the running backend. Each test
 * starts from a fresh member, opens a works by id, taps controls and then checks both the screen
 * and the backend data read back through the API. Helpers open the detail and wait for its text,
 * read counts, wait for toasts and post through the comment composer.
 */
package com.ixvazo.mall.find;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.FindWorksDetailBean;
import com.ixvazo.mall.bean.ReplyCommentListBean;
import com.ixvazo.mall.bean.User;
import com.ixvazo.mall.testutil.Backend;
import com.ixvazo.mall.testutil.EndScreens;
import com.ixvazo.mall.testutil.Members;
import com.ixvazo.mall.testutil.Screens;
import com.ixvazo.mall.testutil.SnsUi;
import com.ixvazo.mall.ui.find.main.activity.FindImgTextDetailActivity;
import com.ixvazo.mall.ui.find.main.activity.FindReplyListActivity;
import com.ixvazo.mall.ui.find.main.fragment.FindCommetReportDialogFragment;
import com.ixvazo.mall.ui.find.main.fragment.FindPostCommentDialogFragment;
import com.ixvazo.mall.ui.find.main.fragment.FindReplyDialogFragment;
import com.ixvazo.mall.ui.mall.web.ShareWebActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.ixvazo.mall.testutil.SnsUi.api;
import static com.ixvazo.mall.testutil.SnsUi.row;
import static com.ixvazo.mall.testutil.SnsUi.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The image-text detail (works, goods, like, collect, follow, share) and its comments and the reply list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1500dp") // a tall screen, so the comments below the works are laid out without scrolling
public class FindDetailTest {
    @Rule
    public final EndScreens endScreens = new EndScreens();

    /**
     * Started once for the class, before any test opens a screen that calls it.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static FindImgTextDetailActivity detail(String id, String shows) {
        // The detail is started from a plain set-up Activity through the screen's own start
        // helper, then picked up by SnsUi.open; waiting for the shown text means the works data is
        // bound before the caller reads it.
        FindImgTextDetailActivity.startActivity(org.robolectric.Robolectric.setupActivity(android.app.Activity.class), id);
        FindImgTextDetailActivity screen = SnsUi.open(FindImgTextDetailActivity.class);
        Backend.waitFor("detail " + id, () -> Screens.texts(screen.getWindow().getDecorView()).contains(shows));
        return screen;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static FindWorksDetailBean backendWorks(String id) {
        // Reads the works straight from the API with a blocking call, so assertions compare the
        // screen with what the backend holds at that moment.
        return api().getFindWorksDetail(id).blockingFirst().getData();
    }

    private static void toast(String expected) {
        // Only the latest toast is checked, so the wait passes at once if the previous step
        // already left the same text.
        Backend.waitFor("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static RecyclerView comments(FindImgTextDetailActivity screen) {
        // The comments are the recyclerview nested in the content-and-comments container, not the
        // goods list.
        return screen.findViewById(R.id.item_content_and_comments_container).findViewById(R.id.recyclerview);
    }

    /** Writes and sends a comment in the open composer (its send button throttles taps to one a second). */
    private static void post(FindImgTextDetailActivity screen, String content) {
        View composer = SnsUi.dialog(screen, FindPostCommentDialogFragment.class);
        ((EditText) composer.findViewById(R.id.item_edit)).setText(content);
        // A pause of 1100 ms leaves a margin over the one-second throttle, so the send is not
        // dropped right after an earlier tap such as the empty send in the comments test.
        SnsUi.pause(1100);
        SnsUi.tap(composer.findViewById(R.id.item_post));
        // Waiting for the success toast means the helper returns only after the post went through.
        toast("恭喜你发布评论成功！");
    }

    @Test
    public void imageTextDetailShowsWorksAndGoodsAndTogglesLikeCollectFollowAndShares() {
        // The assertions below expect this member to start with no like, collect or follow on
        // works 2001.
        Members.fresh();
        FindImgTextDetailActivity screen = detail("2001", "杭州必吃的五家小馆");
        Screens.record(screen, "find-imgtext-detail");
        // Read once before any tap, and the later expected counts are derived from it: for
        // example, 12 likes must show as 13 after the like and as 12 again after the unlike.
        FindWorksDetailBean before = backendWorks("2001");
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList("从河坊街到南宋御街，这五家小馆每一家都值得专门跑一趟。",
                "1/2", "美食", "旅行", "杭州", "河坊街", "美食小鱼", "+ 关注", "西湖龙井 明前特级 250g", "作品详情")));
        assertEquals(before.getComment_number(), text(screen, R.id.item_comments_counts));
        assertEquals(before.getCollect_number(), text(screen, R.id.item_collect_counts));
        int likes = Integer.parseInt(before.getLike_number());
        assertEquals(String.valueOf(likes), text(screen, R.id.item_heart_counts));

        RecyclerView goods = screen.findViewById(R.id.item_goods_list);
        // Tapping a goods row opens the web page for that goods, which the test checks by the url
        // extra ending in its id.
        tap(row(goods, "西湖龙井 明前特级 250g"));
        Intent page = SnsUi.started(ShareWebActivity.class);
        assertTrue(page.getStringExtra("url").endsWith("goodDetail?id=3001"));

        tap(screen.findViewById(R.id.item_heart_layout));
        toast("点赞成功");
        assertEquals(String.valueOf(likes + 1), text(screen, R.id.item_heart_counts));
        assertTrue(screen.findViewById(R.id.item_heart_ic).isSelected());
        assertEquals(1, backendWorks("2001").getIs_like());
        // A second tap on the same layout undoes the like, both on screen and in the backend.
        tap(screen.findViewById(R.id.item_heart_layout));
        toast("取消点赞 成功");
        assertEquals(String.valueOf(likes), text(screen, R.id.item_heart_counts));
        assertEquals(0, backendWorks("2001").getIs_like());

        tap(screen.findViewById(R.id.item_collect_layout));
        toast("收藏成功");
        assertEquals(String.valueOf(Integer.parseInt(before.getCollect_number()) + 1), text(screen, R.id.item_collect_counts));
        assertEquals(1, backendWorks("2001").getIs_collect());

        // The same TextView is checked after the tap, so the follow button changes its own text
        // rather than being replaced.
        TextView follow = SnsUi.find(screen.getWindow().getDecorView(), TextView.class, "+ 关注");
        tap(follow);
        toast("关注成功");
        assertEquals("已关注", follow.getText().toString());
        assertEquals(1, backendWorks("2001").getIs_follow());

        // Storage permissions are granted before the share tap, and the test then expects the
        // share to end in its success toast.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The share button is the title bar's right image inside the detail's toolbar view.
        tap(screen.findViewById(R.id.item_toolbar_view).findViewById(R.id.title_right_img));
        toast("分享成功");
    }

    @Test
    public void commentsPostReplyAndDeleteOwnWithTheCountFollowing() {
        User me = Members.fresh();
        // Works 2003 already has the comment shown here, and the test waits for it before reading
        // the count.
        FindImgTextDetailActivity screen = detail("2003", "风景好美，周末就去！");
        int count = Integer.parseInt(text(screen, R.id.item_comments_counts));

        tap(screen.findViewById(R.id.item_go_comment));
        View composer = SnsUi.dialog(screen, FindPostCommentDialogFragment.class);
        // An empty send is refused with a prompt and posts nothing.
        SnsUi.tap(composer.findViewById(R.id.item_post));
        toast("请先输入评论内容哦~");
        // The nanoTime suffix keeps the text unique, so the row lookup finds only this comment.
        String mine = "我也想去" + System.nanoTime();
        post(screen, mine);
        RecyclerView list = comments(screen);
        Backend.waitFor("my comment listed", () -> row(list, mine) != null);
        assertEquals(String.valueOf(count + 1), text(screen, R.id.item_comments_counts));
        tap(row(list, mine).findViewById(R.id.item_main_praise_layout));
        toast("点赞成功");
        // A new comment starts at zero likes, so one like shows 1.
        assertEquals("1", ((TextView) row(list, mine).findViewById(R.id.item_main_praise_counts)).getText().toString());

        tap(row(list, mine));
        View sheet = SnsUi.dialog(screen, FindReplyDialogFragment.class);
        // Tapping your own comment opens a sheet that quotes it as nickname : text and offers 删除.
        assertTrue(Screens.texts(sheet).containsAll(Arrays.asList(me.getMember_nickname() + " : " + mine, "删除")));
        tap(sheet.findViewById(R.id.item_reply));
        String reply = "回复自己" + System.nanoTime();
        post(screen, reply);
        // The reply appears inside the row of the comment it answers, and the counter counts it
        // too, reaching count + 2.
        Backend.waitFor("reply under my comment", () -> row(list, mine) != null && Screens.texts(row(list, mine)).contains(reply));
        assertEquals(String.valueOf(count + 2), text(screen, R.id.item_comments_counts));

        tap(row(list, mine));
        tap(SnsUi.dialog(screen, FindReplyDialogFragment.class).findViewById(R.id.item_delete));
        // The delete asks for confirmation in an AlertDialog, and the positive button confirms it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(confirm.getWindow().getDecorView()).contains("确定要删除该评论吗?"));
        SnsUi.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        toast("删除评论成功");
        // Deleting the comment also removes its reply: the counter goes from count + 2 back to
        // count, while the older comment stays listed.
        Backend.waitFor("my comment gone", () -> row(list, mine) == null && row(list, "风景好美，周末就去！") != null);
        Backend.waitFor("count back", () -> String.valueOf(count).equals(text(screen, R.id.item_comments_counts)));
    }

    @Test
    public void replyListLikesAReplyAndReportsIt() {
        Members.fresh();
        FindImgTextDetailActivity screen = detail("2003", "风景好美，周末就去！");
        RecyclerView list = comments(screen);
        View first = row(list, "风景好美，周末就去！");
        // Comment 5001 on works 2003, page 1, read from the API; its last reply is the one shown
        // under the comment in the list.
        ReplyCommentListBean thread = api().getWorksReplyCommentsList("2003", "5001", 1).blockingFirst().getData();
        ReplyCommentListBean.ReplyListsBean latest = thread.getReply_lists().get(thread.getReply_lists().size() - 1);
        int mainLikes = Integer.parseInt(thread.getLike_count());
        int replyLikes = Integer.parseInt(latest.getLike_count());

        // liking the reply shown under the comment changes that reply, not the comment
        tap(first.findViewById(R.id.item_child_praise_layout));
        toast("点赞成功");
        assertEquals(String.valueOf(replyLikes + 1), ((TextView) first.findViewById(R.id.item_replay_praise_counts)).getText().toString());
        // For example, a reply at 3 likes shows 4, while the comment's own count stays unchanged.
        assertEquals(String.valueOf(mainLikes), ((TextView) first.findViewById(R.id.item_main_praise_counts)).getText().toString());
        // A full rebind shows that the new count comes from the adapter's data, not only from the
        // view that was tapped.
        list.getAdapter().notifyDataSetChanged();
        Backend.waitFor("rebound", () -> row(list, "风景好美，周末就去！") != null);
        View rebound = row(list, "风景好美，周末就去！");
        assertEquals(String.valueOf(replyLikes + 1), ((TextView) rebound.findViewById(R.id.item_replay_praise_counts)).getText().toString());
        assertEquals(String.valueOf(mainLikes), ((TextView) rebound.findViewById(R.id.item_main_praise_counts)).getText().toString());

        tap(rebound.findViewById(R.id.item_replay_more_button));
        Intent open = SnsUi.started(FindReplyListActivity.class);
        // The more button opens the reply list for this comment by its id.
        assertEquals("5001", open.getStringExtra("comment_id"));
        // Built from the captured intent, because under Robolectric a started activity is only
        // recorded and not run.
        FindReplyListActivity replies = org.robolectric.Robolectric.buildActivity(FindReplyListActivity.class, open).setup().get();
        View root = replies.getWindow().getDecorView();
        Backend.waitFor("reply list", () -> Screens.texts(root).contains(latest.getContent()));
        Screens.record(replies, "find-reply-list");
        // The header shows the comment and the total as 共N条回复, where N is reply_count from the
        // API.
        assertTrue(Screens.texts(root).containsAll(Arrays.asList("风景好美，周末就去！", "共" + thread.getReply_count() + "条回复")));

        RecyclerView replyRows = SnsUi.find(root, RecyclerView.class, latest.getContent());
        View replyRow = row(replyRows, latest.getContent());
        tap(replyRow.findViewById(R.id.item_praise_layout));
        // The reply was liked in the comment list, so tapping here unlikes it: the count returns
        // to its starting value and is_like becomes 0 at the same index in the backend.
        toast("取消点赞 成功");
        assertEquals(String.valueOf(replyLikes), ((TextView) replyRow.findViewById(R.id.item_praise_counts)).getText().toString());
        assertEquals(0, api().getWorksReplyCommentsList("2003", "5001", 1).blockingFirst().getData().getReply_lists()
                .get(thread.getReply_lists().size() - 1).getIs_like());

        tap(replyRow);
        // Report is reached from the sheet opened by tapping the reply row, and it opens its own
        // dialog.
        tap(SnsUi.dialog(replies, FindReplyDialogFragment.class).findViewById(R.id.item_report));
        View report = SnsUi.dialog(replies, FindCommetReportDialogFragment.class);
        tap(report.findViewById(R.id.item_submit));
        // An empty report is refused; with text, it goes through.
        toast("请先填写举报内容哦~");
        ((EditText) report.findViewById(R.id.item_edit)).setText("广告");
        tap(report.findViewById(R.id.item_submit));
        toast("举报成功 谢谢你的反馈~");

        // a sheet made from a name and a text holds no comment: reply and report only close it
        for (int item : new int[]{R.id.item_reply, R.id.item_report}) {
            FindReplyDialogFragment.newInstance("美食小鱼", latest.getContent()).show(replies.getSupportFragmentManager(), "name-only");
            tap(SnsUi.dialog(replies, FindReplyDialogFragment.class).findViewById(item));
            // Each pass waits until the tagged sheet is removed before it opens the next one.
            Backend.waitFor("sheet closed", () -> replies.getSupportFragmentManager().findFragmentByTag("name-only") == null);
        }
    }
}

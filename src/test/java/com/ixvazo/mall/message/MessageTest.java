/*
 * Exercises the find community's messages against the test backend: unread counts and dots on the
 * message tab, the new-follower, like and comment lists, the helper chat, and the login prompt
 * when a token is refused. Other members' actions are made through Members.as with their accounts,
 * so each list has real rows to show. Every test except the refused-token one starts with
 * Members.fresh. Message lists are opened through their own static startActivity from a bare host
 * activity, and the member is logged out after each test.
 */
package com.ixvazo.mall.message;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.FindPublishBean;
import com.ixvazo.mall.bean.User;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.testutil.Backend;
import com.ixvazo.mall.testutil.EndScreens;
import com.ixvazo.mall.testutil.Members;
import com.ixvazo.mall.testutil.Screens;
import com.ixvazo.mall.ui.MainActivity;
import com.ixvazo.mall.ui.find.main.activity.FindImgTextDetailActivity;
import com.ixvazo.mall.ui.find.main.fragment.FindReplyDialogFragment;
import com.ixvazo.mall.ui.find.message.activity.CommentReplyActivity;
import com.ixvazo.mall.ui.find.message.activity.FabulousActivity;
import com.ixvazo.mall.ui.find.message.activity.HelperActivity;
import com.ixvazo.mall.ui.find.message.activity.NewFollowActivity;
import com.ixvazo.mall.ui.find.user.activity.FindUserCenterActivity;
import com.ixvazo.mall.ui.mall.login.LoginActivity;
import com.ixvazo.mall.widget.TipsRadioButton;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages: the tab's counts and dots, new followers, likes, comment replies and the helper chat. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    @Rule
    public final EndScreens endScreens = new EndScreens();

    /**
     * The Robolectric application, whose shadow records started activities that are read with
     * getNextStartedActivity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void setUp() {
        Members.clicksEnabled();
    }

    @After
    public void tearDown() {
        // Logging out after each test keeps one test's member from carrying into the next.
        UserManager.logout();
    }

    @Test
    public void messageTabCountsUnreadAndClearsDotsOnceRead() throws Exception {
        User me = Members.fresh();
        // Two other members follow the fresh member, which is why the follow count below reads 2.
        Members.as("13800000002", api -> Members.ok(api.followUser(me.getMember_id()).blockingFirst()));
        Members.as("13800000003", api -> Members.ok(api.followUser(me.getMember_id()).blockingFirst()));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The message tab's badge flag turns on once the unread counts arrive.
        Backend.waitFor("tab badge", () -> tipOn(main));

        Members.click(main.findViewById(R.id.tab_message));
        TextView follows = main.findViewById(R.id.message_notice_count);
        Backend.waitFor("counts", () -> follows.isShown());
        assertEquals("2", follows.getText().toString());
        // Nobody has liked or commented, so those two counts stay hidden.
        assertFalse(main.findViewById(R.id.message_fabulous_count).isShown());
        assertFalse(main.findViewById(R.id.message_comment_count).isShown());
        assertEquals("成长小助手", text(main, R.id.message_help_name));
        assertEquals("本周精选动态", text(main, R.id.message_help_msg));
        assertTrue(main.findViewById(R.id.message_help_new).isShown());

        Members.click(main.findViewById(R.id.message_notice));
        NewFollowActivity followers = Screens.next(NewFollowActivity.class);
        // The follower row appearing shows that the follower list has loaded, and opening it reads
        // the follows.
        Backend.waitFor("followers read", () -> Members.find(followers.getWindow().getDecorView(), "美食小鱼") != null);
        Members.click(main.findViewById(R.id.message_help));
        HelperActivity helper = Screens.next(HelperActivity.class);
        Backend.waitFor("helper read", () -> Members.find(helper.getWindow().getDecorView(), "欢迎来到发现社区") != null);
        // MainActivity is paused and resumed so its tab reflects the reads; after that the follow
        // count, the helper dot and the tab badge must all be off.
        controller.pause().resume();
        Backend.waitFor("dots cleared", () -> !follows.isShown() && !main.findViewById(R.id.message_help_new).isShown() && !tipOn(main));
    }

    @Test
    public void newFollowersListFollowBackAndOpenTheirPage() {
        User me = Members.fresh();
        Activity empty = open(NewFollowActivity.class);
        // Before anyone follows, the list shows its empty text.
        Backend.waitFor("empty", () -> Members.find(empty.getWindow().getDecorView(), "暂时没有好友关注哦") != null);

        Members.as("13800000002", api -> Members.ok(api.followUser(me.getMember_id()).blockingFirst()));
        Activity list = open(NewFollowActivity.class);
        View root = list.getWindow().getDecorView();
        // The follower appears under its nickname; its member id 1002 is checked below.
        Backend.waitFor("follower", () -> Members.find(root, "美食小鱼") != null);
        TextView button = list.findViewById(R.id.item_new_follow_btn);
        assertEquals("+ 关注", button.getText().toString());
        Members.click(button);
        // The button switches to the mutual-follow text once the follow-back call returns, and the
        // backend then reports is_follow as 1 for that member.
        Backend.waitFor("followed back", () -> "互相关注".equals(button.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Members.ok(Members.api().getOtherUserInfo("1002").blockingFirst()).getIs_follow());

        // Tapping the follower's row opens their user centre, with the member id in the "id"
        // extra.
        Members.tapRow(root, "美食小鱼");
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(FindUserCenterActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("1002", page.getStringExtra("id"));
    }

    @Test
    public void likesAndCollectsOfMyWorksAreListedAndOpenTheWorks() {
        Members.fresh();
        // One image works is published, and another member then likes and collects it, which gives
        // two rows under the same nickname.
        String works = String.valueOf(publishImageWorks("点赞测试"));
        Members.as("13800000002", api -> {
            Members.ok(api.goWorksLike(works).blockingFirst());
            Members.ok(api.goWorksCollect(works).blockingFirst());
        });
        Activity list = open(FabulousActivity.class);
        View root = list.getWindow().getDecorView();
        Backend.waitFor("likes", () -> Screens.texts(root).contains("收藏了您的动态"));
        List<String> texts = Screens.texts(root);
        assertTrue(texts.toString(), texts.contains("赞了您的动态"));
        assertEquals(2, Collections.frequency(texts, "美食小鱼"));

        // Clicking the works item opens the image-text detail screen.
        Members.click(list.findViewById(R.id.item_fabulous_article));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(FindImgTextDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void commentsOnMyWorksAreListedWithAReplyButton() {
        Members.fresh();
        String works = String.valueOf(publishImageWorks("评论测试"));
        // Another member comments on the works, so the reply list has one row showing the comment
        // text and the commenter's name.
        Members.as("13800000003", api -> Members.ok(api.addComment(works, "0", "0", "求地址呀").blockingFirst()));
        FragmentActivity list = (FragmentActivity) open(CommentReplyActivity.class);
        View root = list.getWindow().getDecorView();
        Backend.waitFor("comment", () -> Members.find(root, "求地址呀") != null);
        assertTrue(Screens.texts(root).contains("阿杰拍视频"));

        Members.click(list.findViewById(R.id.item_msg_reply_reply));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the fragment transaction run; the reply dialog is added under an empty
        // tag, so it is looked up by that tag.
        assertTrue(list.getSupportFragmentManager().findFragmentByTag("") instanceof FindReplyDialogFragment);
    }

    @Test
    public void helperChatSendsTextButNotAnEmptyOne() {
        Members.fresh();
        HelperActivity.startActivity(host(), "成长小助手");
        HelperActivity chat = Screens.next(HelperActivity.class);
        View root = chat.getWindow().getDecorView();
        Backend.waitFor("welcome", () -> Members.find(root, "欢迎来到发现社区") != null);

        Members.click(chat.findViewById(R.id.helper_send));
        // With the input empty, pressing send only shows a toast.
        assertEquals("发送的内容不能为空", ShadowToast.getTextOfLatestToast());
        EditText input = chat.findViewById(R.id.helper_et);
        input.setText("什么时候发货？");
        Members.click(chat.findViewById(R.id.helper_send));
        View list = chat.findViewById(R.id.recyclerview);
        Backend.waitFor("sent", () -> Members.find(list, "什么时候发货？") != null);
        // A sent message also clears the input.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void aRefusedTokenAsksToLogInAgain() {
        User stale = new User();
        stale.setMember_id("1001");
        stale.setToken("expired-token");
        // The stored user's token is refused by the server, so the likes list's first request
        // fails, the user is cleared and the screen offers a login.
        UserManager.setUser(stale);
        Activity list = open(FabulousActivity.class);
        View root = list.getWindow().getDecorView();
        Backend.waitFor("login prompt", () -> Members.find(root, "您还没有登录哦~") != null);
        assertNull(UserManager.getUser());
        Members.click(Members.find(root, "立即登录"));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ steps

    private Activity host() {
        // A bare activity, built and set up on each call, that serves as the Context for the
        // static starts.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts a message list the way the message tab does (its static startActivity). */
    private Activity open(Class<? extends Activity> screen) {
        try {
            // Reflection calls the screen's public static startActivity(Context); if a screen
            // lacks it, the test fails with an AssertionError that wraps the cause.
            screen.getMethod("startActivity", android.content.Context.class).invoke(null, host());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return Screens.next(screen);
    }

    /** Publishes an image works as the logged-in member through the backend; returns its id. */
    private static int publishImageWorks(String title) {
        FindPublishBean bean = new FindPublishBean();
        bean.setTitle(title);
        // Type 1 with a single image URL; the backend returns the new works id, which callers turn
        // into a string for the API calls.
        bean.setType(1);
        bean.setImageurl(Collections.singletonList("works_c_8bc34a.png"));
        return Members.ok(Members.api().findPublish(bean).blockingFirst());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean tipOn(MainActivity main) throws Exception {
        // The badge state is held in TipsRadioButton's private mTipOn field, so it is read by
        // reflection from the message tab's button.
        Field f = TipsRadioButton.class.getDeclaredField("mTipOn");
        f.setAccessible(true);
        return f.getBoolean(main.findViewById(R.id.tab_message));
    }
}

/*
 * Robolectric tests of the live room: opening it from the home live block, danmu and like messages
 * that travel through an in-process IM server, and the branches where login or room info arrive
 * late. Rooms open in two steps: the app's startActivity helper records an intent, and open()
 * builds LiveActivity from that intent so its extras are the app's own. Viewer is a second IM
 * client, for member 1002 in group 8801, that keeps every group message it hears as an ImMsgBean,
 * so a test can check what the room sent. Which rooms exist is up to the backend: 6001 plays, 6002
 * shows the not-started tips and 99999 has no room info.
 */
package com.ixvazo.mall.live;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.beetle.im.GroupMessageObserver;
import com.beetle.im.IMLocalServer;
import com.beetle.im.IMMessage;
import com.beetle.im.IMService;
import com.google.gson.Gson;
import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.ImMsgBean;
import com.ixvazo.mall.bean.event.LoginSuccessEvent;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.testutil.EndScreens;
import com.ixvazo.mall.testutil.Members;
import com.ixvazo.mall.testutil.Backend;
import com.ixvazo.mall.testutil.Screens;
import com.ixvazo.mall.ui.mall.live.activity.InputActivity;
import com.ixvazo.mall.ui.mall.live.activity.LiveActivity;
import com.ixvazo.mall.ui.mall.login.LoginActivity;
import com.ixvazo.mall.ui.mall.web.ShareWebActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live room from the home live block, danmu and likes through the IM replacement, and the
 * branches they rest on (login first, sending before the IM join, IM auth answering before room info).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveRoomTest {
    @Rule
    public final EndScreens endScreens = new EndScreens();

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Intent started(Class<?> expected) {
        // Takes the next intent recorded by the shadow application and fails with the expected
        // class name when no activity was started.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the room the app asked for, as Android would. */
    private LiveActivity open(Intent intent) {
        // setup() runs create, start and resume, so the room starts loading its info and joining
        // IM at once.
        return Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
    }

    private LiveActivity room(int id) {
        // Starts from a throwaway caller activity, as a view in the app would, then builds the
        // room from the intent that was recorded.
        LiveActivity.startActivity(LiveHubTest.caller(), id);
        return open(started(LiveActivity.class));
    }

    /** The danmu list exists once the room has joined its IM group. */
    private static RecyclerView joinedDanmu(LiveActivity room) {
        RecyclerView danmu = room.findViewById(R.id.live_danmu_view);
        // The adapter is what shows the join happened; if the room never joins, the wait times
        // out.
        Backend.waitFor("IM group joined", () -> danmu.getAdapter() != null);
        return danmu;
    }

    /** Another viewer's IM client on the in-process IM server, hearing the group's messages. */
    static class Viewer implements GroupMessageObserver {
        /**
         * Filled by onGroupMessages in arrival order, one entry per group message, including the
         * viewer's own member's messages delivered by the server.
         */
        final List<ImMsgBean> heard = new ArrayList<>();
        final IMService im;

        Viewer() throws Exception {
            // Reflection with access forced builds an IMService instance of the viewer's own,
            // apart from the one the room uses.
            Constructor<IMService> k = IMService.class.getDeclaredConstructor();
            k.setAccessible(true);
            // member 1002, who joined room 6001's IM group (8801) as the app joins it
            String[] token = new String[1];
            // Members.as runs the block as member 1002, and the one-slot array carries that
            // member's backend token out of the lambda.
            Members.as("13800000002", api -> {
                Members.ok(api.addImGroup(8801, 1002).blockingFirst());
                token[0] = UserManager.getUser().getToken();
            });
            im = k.newInstance();
            // The IM token is the member's backend token with the im- prefix.
            im.setToken("im-" + token[0]);
            im.start();
            // The observer is added only after start, so messages sent before this line are not
            // recorded.
            im.addGroupObserver(this);
        }

        /**
         * Both the text and the like flag must match; a like carries empty text, so heard("",
         * true) finds a like.
         */
        boolean heard(String text, boolean like) {
            for (ImMsgBean b : heard) {
                if (b.isLike() == like && text.equals(b.getConten())) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onGroupMessages(List<IMMessage> msgs) {
            for (IMMessage m : msgs) {
                // Each message content is the JSON of an ImMsgBean, the same form the test itself
                // sends.
                heard.add(new Gson().fromJson(m.content, ImMsgBean.class));
            }
        }

        /**
         * Only group messages are recorded; notifications, acks and failures are ignored.
         */
        @Override
        public void onGroupNotification(String msg) {
        }

        @Override
        public void onGroupMessageACK(IMMessage msg) {
        }

        @Override
        public void onGroupMessageFailure(IMMessage msg) {
        }
    }

    private static int number(TextView v) {
        // Throws NumberFormatException on empty text, which is why the like test first waits for
        // the count to appear.
        return Integer.parseInt(v.getText().toString());
    }

    @Test
    public void roomFromHomeLiveBlockShowsPlayerGoodsAndShares() {
        // Signed in first, so the room joins its IM group without asking for login.
        LiveHubTest.login();
        View main = LiveHubTest.mallHome();
        LiveHubTest.click(main.findViewById(R.id.home_live_img));
        LiveActivity a = open(started(LiveActivity.class));

        View shop = a.findViewById(R.id.live_shop_view);
        Backend.waitFor("room info", () -> shop.getVisibility() == View.VISIBLE);
        // The player has begun once its progress bar is gone.
        Backend.waitFor("player began", () -> a.findViewById(R.id.living_pb).getVisibility() == View.GONE);
        joinedDanmu(a);
        Screens.record(a, "live-room");
        // A playing room hides the overlay that the not-started room 6002 shows.
        assertEquals(View.GONE, a.findViewById(R.id.living_cons).getVisibility());
        assertTrue(number((TextView) a.findViewById(R.id.live_like_number)) > 0);
        assertTrue(Screens.texts(shop).contains("西湖龙井 明前特级 250g"));

        // the gift button hides and shows the goods card; the card opens the goods page
        LiveHubTest.click(a.findViewById(R.id.live_input_liwu));
        assertEquals(View.GONE, shop.getVisibility());
        LiveHubTest.click(a.findViewById(R.id.live_input_liwu));
        assertEquals(View.VISIBLE, shop.getVisibility());
        LiveHubTest.click(shop);
        Intent goods = started(ShareWebActivity.class);
        assertTrue(goods.getStringExtra("url").endsWith("goodDetail?id=" + goods.getStringExtra("id")));

        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LiveHubTest.click(a.findViewById(R.id.live_input_share));
        // Sharing succeeds once the storage permissions above are granted; success shows only as a
        // toast.
        Backend.waitFor("shared", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        LiveHubTest.click(a.findViewById(R.id.live_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void danmuAndLikesReachTheGroupAndTheBackend() throws Exception {
        LiveHubTest.login();
        // The IM server is reset before the viewer connects, and the viewer is made before the
        // room opens, so it is listening when the room sends.
        IMLocalServer.reset();
        Viewer other = new Viewer();
        LiveActivity a = room(6001);
        RecyclerView danmu = joinedDanmu(a);
        TextView likes = a.findViewById(R.id.live_like_number);

        // another viewer's words show in the danmu list
        IMMessage m = new IMMessage();
        m.sender = 1002;
        m.receiver = 8801;
        m.content = new Gson().toJson(new ImMsgBean("路人", "你好", false));
        // Delivered by the server straight to group 8801 as if member 1002 had sent it; the room
        // shows it as sender name, colon, text.
        IMLocalServer.deliverGroupMessage(m);
        Backend.waitFor("other's danmu", () -> Screens.texts(danmu).contains("路人:你好"));

        // typed text comes back from the input screen, shows here and reaches the other viewer
        LiveHubTest.click(a.findViewById(R.id.live_input_text));
        InputActivity input = Screens.next(InputActivity.class);
        EditText editor = input.findViewById(R.id.input_editor);
        editor.setText("大家好");
        // The send action on the editor both sends and closes the input screen, which is why the
        // activity is finishing right after.
        editor.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(input.isFinishing());
        // Only the suffix is checked, since the row starts with the signed-in member's name;
        // exactly two rows means the delivered message plus this one.
        Backend.waitFor("my danmu", () -> Screens.texts(danmu).size() == 2 && Screens.texts(danmu).get(1).endsWith(":大家好"));
        Backend.waitFor("the other viewer hears it", () -> other.heard("大家好", false));

        // closing without sending keeps a draft; empty text is not sent
        LiveHubTest.click(a.findViewById(R.id.live_input_text));
        input = Screens.next(InputActivity.class);
        ((EditText) input.findViewById(R.id.input_editor)).setText("草稿");
        // Closing without sending keeps the typed text as a draft for the next opening.
        LiveHubTest.click(input.findViewById(R.id.input_cons));
        LiveHubTest.click(a.findViewById(R.id.live_input_text));
        input = Screens.next(InputActivity.class);
        editor = input.findViewById(R.id.input_editor);
        assertEquals("草稿", editor.getText().toString());
        editor.setText("  ");
        // Text of only spaces is dropped, so the counts below stay at two.
        editor.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Backend.waitFor("idle", () -> true);
        assertEquals(2, danmu.getAdapter().getItemCount());
        // Two messages heard: the one the server delivered and the one typed above.
        assertEquals(2, other.heard.size());

        // a like goes to the group and to the backend, whose count the room polls
        Backend.waitFor("like count", () -> likes.getText().length() > 0);
        int before = number(likes);
        LiveHubTest.click(a.findViewById(R.id.live_dianzan));
        Backend.waitFor("the other viewer sees a heart", () -> other.heard("", true));
        // The room learns the new count by polling the backend, so the wait ends only when the
        // shown number is the old one plus one.
        Backend.waitFor("polled like count", () -> number(likes) == before + 1);

        // Stops the viewer's own IM client, which the room's teardown does not touch.
        other.im.stop();
    }

    @Test
    public void loginIsAskedFirstAndJoinsAfterLogin() {
        UserManager.logout();
        LiveActivity a = room(6002);
        // Room info has arrived once the tips show the not-started text.
        Backend.waitFor("room info", () -> "直播未开始".equals(((TextView) a.findViewById(R.id.living_tips)).getText().toString()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.living_cons).getVisibility());
        LiveHubTest.click(a.findViewById(R.id.live_dianzan));
        // Signed out, both the like and the text input send the member to login instead of acting.
        started(LoginActivity.class);
        LiveHubTest.click(a.findViewById(R.id.live_input_text));
        started(LoginActivity.class);

        LiveHubTest.login();
        // The room joins its IM group when it receives this event; setting the user alone is not
        // enough.
        EventBus.getDefault().post(new LoginSuccessEvent());
        joinedDanmu(a);
    }

    @Test
    public void sendingBeforeTheJoinFailsAndLateRoomInfoStillJoins() {
        LiveHubTest.login();
        // room info fails (no such room) while the IM auth answers: nothing can be sent yet
        LiveActivity a = room(99999);
        Backend.waitFor("error view", () -> a.findViewById(R.id.my_empty_view).getVisibility() == View.VISIBLE);
        // The error view shows only that room info failed; a fixed wait of 1500 ms of wall-clock
        // time, with the looper running, gives the IM auth answer time to be handled.
        long settle = System.currentTimeMillis() + 1500;
        Backend.waitFor("IM auth answered", () -> System.currentTimeMillis() > settle);
        LiveHubTest.click(a.findViewById(R.id.live_dianzan));
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
        // No adapter on the danmu list means the room has not joined any group.
        assertEquals(null, a.<RecyclerView>findViewById(R.id.live_danmu_view).getAdapter());

        // room info answering after the IM auth joins the group; a like while the join is on its way fails too
        a.getDataSucess(RetrofitHelper.getInstance().getService().getLiveInfoDae(6001, 0).blockingFirst().getData());
        // Cleared so the next assertion sees the toast from this like and not the earlier one.
        ShadowToast.reset();
        LiveHubTest.click(a.findViewById(R.id.live_dianzan));
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
        // The join that started with the late room info still completes.
        joinedDanmu(a);
    }
}

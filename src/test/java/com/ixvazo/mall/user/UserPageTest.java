/*
 * Drives the user pages under Robolectric against the shared test backend. The pages covered are
 * the user tab in MainActivity, another member's page, the fans and following lists, nickname and
 * signature editing, and the phone-change screens. Each test logs in a seeded member by phone or
 * makes a fresh one, and may set up follow relations through the API, including as other members
 * via Members.as. It then clicks through real activities, waiting for on-screen text. Follow state
 * is checked both on screen and through getOtherUserInfo on the backend. Private helpers open the
 * user tab or a member's page, find a list row's follow button and click "保存".
 */
package com.ixvazo.mall.user;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.FindUserBean;
import com.ixvazo.mall.bean.User;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.testutil.Backend;
import com.ixvazo.mall.testutil.EndScreens;
import com.ixvazo.mall.testutil.Members;
import com.ixvazo.mall.testutil.Screens;
import com.ixvazo.mall.ui.MainActivity;
import com.ixvazo.mall.ui.find.user.activity.CheckPhoneActivity;
import com.ixvazo.mall.ui.find.user.activity.FindUserCenterActivity;
import com.ixvazo.mall.ui.find.user.activity.UpdateLabelActivity;
import com.ixvazo.mall.ui.find.user.activity.UpdateNameActivity;
import com.ixvazo.mall.ui.find.user.activity.UpdatePhoneActivity;
import com.ixvazo.mall.ui.find.user.activity.UserFansListActivity;
import com.ixvazo.mall.ui.find.user.activity.UserFocusListActivity;
import com.ixvazo.mall.ui.find.user.activity.UserInfoActivity;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** User pages: my tab, another member's page, fans and following lists, profile editing, change-phone screens. */
@RunWith(RobolectricTestRunner.class)
public class UserPageTest {
    /**
     * Rule from the test utilities, applied around every test.
     */
    @Rule
    public final EndScreens endScreens = new EndScreens();

    /**
     * Application context used to build the explicit intents for the phone screens.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void setUp() {
        // Enables clicks through Members before each test.
        Members.clicksEnabled();
    }

    @After
    public void tearDown() {
        // Logs out after each test so the next one starts with no member signed in.
        UserManager.logout();
    }

    @Test
    public void myTabShowsProfileCountsAndWorksCollectsLikes() {
        Members.login("13800000003");
        // The counts on the tab are compared with the backend's own user info, not with fixed
        // numbers.
        FindUserBean me = Members.ok(Members.api().getUserInfo().blockingFirst());
        MainActivity main = userTab(Robolectric.buildActivity(MainActivity.class).setup());
        assertEquals("阿杰拍视频", text(main, R.id.user_name));
        assertEquals("记录生活的每一帧", text(main, R.id.user_sign));
        assertEquals(me.getFans_number(), text(main, R.id.user_fans_counts));
        assertEquals(me.getFollow_number(), text(main, R.id.user_foucs_counts));
        assertEquals(me.getLike_number(), text(main, R.id.user_like_counts));
        View pager = main.findViewById(R.id.user_viewpager);
        Backend.waitFor("works", () -> Members.find(pager, "降噪耳机一个月使用体验") != null);

        ((ViewPager) pager).setCurrentItem(1);
        Backend.waitFor("collects", () -> Members.find(pager, "杭州必吃的五家小馆") != null);
        ((ViewPager) pager).setCurrentItem(2);
        Backend.waitFor("likes", () -> Members.find(pager, "三分钟学会葱油拌面") != null);
    }

    @Test
    public void anotherMembersPageFollowsAndUnfollows() {
        User me = Members.fresh();
        Activity page = userPage(me.getMember_id());
        // On the member's own page the follow button is gone. On member 1003's page it toggles
        // between "+ 关注" and "已关注", and each toggle is checked against is_follow 1 and then 0 on
        // the backend.
        assertEquals(View.GONE, page.findViewById(R.id.item_focus_button).getVisibility()); // not on my own page

        page = userPage("1003");
        assertEquals("阿杰拍视频", text(page, R.id.user_name));
        TextView follow = page.findViewById(R.id.item_focus_button);
        assertEquals("+ 关注", follow.getText().toString());
        Members.click(follow);
        Backend.waitFor("followed", () -> "已关注".equals(follow.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Members.ok(Members.api().getOtherUserInfo("1003").blockingFirst()).getIs_follow());
        Members.click(follow);
        Backend.waitFor("unfollowed", () -> "+ 关注".equals(follow.getText().toString()));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Members.ok(Members.api().getOtherUserInfo("1003").blockingFirst()).getIs_follow());
    }

    /** Turning the phone remakes a member's page from its saved state: it holds one user page, not a second on top. */
    @Test
    public void aTurnedMembersPageHoldsOneUserPage() {
        // A throwaway activity starts the page, and the intent it started is fed to a controller.
        // recreate then rebuilds the page from saved state, which must leave exactly one fragment.
        FindUserCenterActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get(), "1003");
        ActivityController<FindUserCenterActivity> turned = Robolectric.buildActivity(FindUserCenterActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().recreate();
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void myFansShowWhetherIFollowBackAndCanBeFollowedBack() {
        User me = Members.fresh();
        // The member follows 1003, and two seeded members follow back. So the fan shown as "阿杰拍视频"
        // is mutual and "美食小鱼" still offers to follow back.
        Members.ok(Members.api().followUser("1003").blockingFirst());
        Members.as("13800000002", api -> Members.ok(api.followUser(me.getMember_id()).blockingFirst()));
        Members.as("13800000003", api -> Members.ok(api.followUser(me.getMember_id()).blockingFirst()));
        MainActivity main = userTab(Robolectric.buildActivity(MainActivity.class).setup());
        Members.click(main.findViewById(R.id.user_fans_layout));
        UserFansListActivity fans = Screens.next(UserFansListActivity.class);
        View root = fans.getWindow().getDecorView();
        Backend.waitFor("fans", () -> Members.find(root, "美食小鱼") != null && Members.find(root, "阿杰拍视频") != null);
        assertTrue(Screens.texts(root).contains("我的粉丝"));
        assertEquals("+ 关注", button(root, "美食小鱼").getText().toString());
        assertEquals("互相关注", button(root, "阿杰拍视频").getText().toString());

        // Following back from the fans list changes the row to mutual, and the backend then
        // reports is_follow 1 for member 1002.
        Members.click(button(root, "美食小鱼"));
        Backend.waitFor("followed back", () -> "互相关注".equals(button(root, "美食小鱼").getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Members.ok(Members.api().getOtherUserInfo("1002").blockingFirst()).getIs_follow());
    }

    @Test
    public void myFollowingShowsMutualRowsAndUnfollowsAfterConfirming() {
        User me = Members.fresh();
        // The member follows two people, but only one follows back. That gives one "已关注" row and
        // one "互相关注" row.
        Members.ok(Members.api().followUser("1002").blockingFirst());
        Members.ok(Members.api().followUser("1003").blockingFirst());
        Members.as("13800000003", api -> Members.ok(api.followUser(me.getMember_id()).blockingFirst()));
        MainActivity main = userTab(Robolectric.buildActivity(MainActivity.class).setup());
        Members.click(main.findViewById(R.id.user_foucs_layout));
        UserFocusListActivity following = Screens.next(UserFocusListActivity.class);
        View root = following.getWindow().getDecorView();
        Backend.waitFor("following", () -> Members.find(root, "美食小鱼") != null && Members.find(root, "阿杰拍视频") != null);
        assertTrue(Screens.texts(root).contains("我的关注"));
        assertEquals("已关注", button(root, "美食小鱼").getText().toString());
        assertEquals("互相关注", button(root, "阿杰拍视频").getText().toString());

        Members.click(button(root, "美食小鱼"));
        // Unfollowing first shows an AlertDialog. Only its positive button sends the request, and
        // then that row leaves the list while the other stays.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        Members.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Backend.waitFor("unfollowed", () -> Members.find(root, "美食小鱼") == null);
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(Members.find(root, "阿杰拍视频"));
    }

    @Test
    public void profileNicknameAndSignatureAreCheckedSavedAndShownOnMyTab() {
        Members.fresh();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = userTab(controller);
        Members.click(main.findViewById(R.id.user_edit));
        UserInfoActivity info = Screens.next(UserInfoActivity.class);
        // A fresh member's nickname starts with "用户", which shows the profile has loaded.
        Backend.waitFor("profile", () -> text(info, R.id.user_info_name).startsWith("用户"));

        Members.click(info.findViewById(R.id.user_update_nickname));
        UpdateNameActivity name = Screens.next(UpdateNameActivity.class);
        EditText nameInput = name.findViewById(R.id.update_name_et);
        // The nickname must not be empty and may be at most 6 characters, so the 7-character name
        // is refused. "修改成功" comes only after a valid save.
        nameInput.setText("");
        save(name);
        assertEquals("你还没有输入昵称哦", ShadowToast.getTextOfLatestToast());
        nameInput.setText("一二三四五六七");
        save(name);
        assertEquals("昵称长度不能超过6位哦", ShadowToast.getTextOfLatestToast());
        nameInput.setText("林间小鹿");
        save(name);
        Backend.waitFor("name saved", () -> name.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Hands the editor's result back to the profile screen, which shows the new value without
        // reloading.
        Members.returnResult(info, name);
        assertEquals("林间小鹿", text(info, R.id.user_info_name));

        Members.click(info.findViewById(R.id.user_update_label));
        UpdateLabelActivity sign = Screens.next(UpdateLabelActivity.class);
        EditText signInput = sign.findViewById(R.id.update_label_et);
        // The signature is limited to 30 characters. This text has 31 and is refused, each check
        // shown only as a toast.
        signInput.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一");
        save(sign);
        assertEquals("签名长度不能超过30位哦", ShadowToast.getTextOfLatestToast());
        signInput.setText("慢慢走，欣赏啊");
        // The counter shows characters left: 30 minus the 7 of "慢慢走，欣赏啊" gives 23.
        assertEquals("23", text(sign, R.id.update_label_describe));
        save(sign);
        Backend.waitFor("signature saved", () -> sign.isFinishing());
        Members.returnResult(info, sign);
        assertEquals("慢慢走，欣赏啊", text(info, R.id.user_info_label));

        info.finish();
        // Pausing and resuming MainActivity makes the user tab reload, so it shows the saved
        // nickname and signature.
        controller.pause().resume();
        Backend.waitFor("my tab updated", () -> "林间小鹿".equals(text(main, R.id.user_name))
                && "慢慢走，欣赏啊".equals(text(main, R.id.user_sign)));
    }

    @Test
    public void changePhoneScreensOpenWithTheirTitles() {
        Members.fresh();
        // Both phone screens are opened with plain intents. They must show their titles and no
        // dialog.
        Activity check = Robolectric.buildActivity(CheckPhoneActivity.class,
                new Intent(app, CheckPhoneActivity.class)).setup().get();
        assertTrue(Screens.texts(check.getWindow().getDecorView()).contains("验证原手机"));
        Activity update = Robolectric.buildActivity(UpdatePhoneActivity.class,
                new Intent(app, UpdatePhoneActivity.class)).setup().get();
        assertTrue(Screens.texts(update.getWindow().getDecorView()).contains("更新手机号"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ------------------------------------------------------------------ steps

    private MainActivity userTab(ActivityController<MainActivity> controller) {
        // Clicks the bottom user tab and waits until the name text exists and is filled, so
        // callers can read the profile at once.
        MainActivity main = controller.get();
        Members.click(main.findViewById(R.id.tab_user));
        Backend.waitFor("my tab", () -> main.findViewById(R.id.user_name) != null
                && text(main, R.id.user_name).length() > 0);
        return main;
    }

    private Activity userPage(String id) {
        // A bare activity serves as the starter. The page counts as loaded once the user name is
        // filled.
        FindUserCenterActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get(), id);
        Activity page = Screens.next(FindUserCenterActivity.class);
        Backend.waitFor("user page", () -> text(page, R.id.user_name).length() > 0);
        return page;
    }

    /** The follow button in the list row that shows this name. */
    private static TextView button(View list, String name) {
        // Walks up from the text view holding the name, through its parents, until it reaches the
        // view that contains a follow button: the row.
        View row = Members.find(list, name);
        while (row.findViewById(R.id.item_focus_button) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.item_focus_button);
    }

    private static void save(Activity editor) {
        // Editors are saved by clicking the view whose text is "保存".
        Members.click(Members.find(editor.getWindow().getDecorView(), "保存"));
    }

    private static String text(Activity a, int id) {
        // Reads a TextView's text as a String; the view must exist and be a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}

/*
 * Checks the mall user centre against the test backend: what it shows when logged out, when logged
 * in, and when the server rejects the token, where each entry leads, and the invite and shop QR
 * posters. Expected values come from calling the same backend API as the logged-in member, so the
 * assertions compare screen text with live server data instead of fixed numbers. Where the test
 * can, it reaches the centre the way a user does, through the mall tab of MainActivity, and it
 * takes each started screen with Screens.next.
 */
package com.ixvazo.mall.mall;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.QRBean;
import com.ixvazo.mall.bean.User;
import com.ixvazo.mall.bean.UserCenterBean;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.net.WebManager;
import com.ixvazo.mall.testutil.Backend;
import com.ixvazo.mall.testutil.EndScreens;
import com.ixvazo.mall.testutil.Members;
import com.ixvazo.mall.testutil.Screens;
import com.ixvazo.mall.ui.MainActivity;
import com.ixvazo.mall.ui.mall.login.LoginActivity;
import com.ixvazo.mall.ui.mall.main.fragment.HomeTabFragment;
import com.ixvazo.mall.ui.mall.user.activity.MQRActivity;
import com.ixvazo.mall.ui.mall.user.activity.MallUserCenterActivity;
import com.ixvazo.mall.ui.mall.user.activity.RegisterQrActivity;
import com.ixvazo.mall.ui.mall.user.activity.TravelOrderActivity;
import com.ixvazo.mall.ui.mall.user.activity.UserInviteActivity;
import com.ixvazo.mall.ui.mall.user.activity.UserSettingActivity;
import com.ixvazo.mall.ui.mall.web.WebActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static com.ixvazo.mall.mall.MallHomeTest.app;
import static com.ixvazo.mall.mall.MallHomeTest.click;
import static com.ixvazo.mall.mall.MallHomeTest.host;
import static com.ixvazo.mall.mall.MallHomeTest.started;
import static com.ixvazo.mall.mall.MallHomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user centre from the mall tab (data, entries, login asked), invite and QR posters.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserCentreTest {
    @Rule
    public final EndScreens endScreens = new EndScreens();

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Reads a view's current text; if the id is not a TextView, the cast throws
     * ClassCastException.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The one-slot array is passed to mallTab and is not read again here; clicking the tab's user
     * item is what opens the centre.
     */
    private static MallUserCenterActivity openFromMallTab() {
        MainActivity[] m = new MainActivity[1];
        HomeTabFragment tab = MallHomeTest.mallTab(m);
        click(tab.getView().findViewById(R.id.item_go_shopping_user));
        return Screens.next(MallUserCenterActivity.class);
    }

    @Test
    public void loggedOutCentreShowsPlaceholdersAndAsksForLoginForAllButSettings() {
        // Logging out first makes the centre show its placeholders, with "--" for counts that have
        // no data.
        UserManager.logout();
        MallUserCenterActivity centre = openFromMallTab();
        Screens.record(centre, "mall-user-centre-out");
        assertEquals("点击登录后查看更多", text(centre, R.id.user_name));
        assertEquals("--", text(centre, R.id.user_balance_counts));
        assertEquals("--", text(centre, R.id.user_youhuiquan_counts));
        // Each guarded entry starts the login screen instead of its page; settings opens without a
        // login.
        click(centre.findViewById(R.id.user_order_all));
        started(LoginActivity.class);
        click(centre.findViewById(R.id.user_invite_normal));
        started(LoginActivity.class);
        click(centre.findViewById(R.id.user_bg));
        started(LoginActivity.class);
        click(centre.findViewById(R.id.user_setting));
        started(UserSettingActivity.class);
    }

    @Test
    public void loggedInCentreShowsTheMembersDataAndEachEntryOpensItsPage() {
        Members.login("13800000001");
        MallUserCenterActivity centre = openFromMallTab();
        // The same centre data is fetched straight from the backend as the logged-in member to
        // build the expected texts.
        UserCenterBean me = Members.ok(Members.api().getUserCenterData().blockingFirst());
        // The nickname appearing is the sign that the asynchronous load has filled the screen, so
        // the other fields are read only after it.
        waitFor("user data", () -> me.getUserInfo().getMember_nickname().equals(text(centre, R.id.user_name)));
        Screens.record(centre, "mall-user-centre");
        // Balance and earnings show with a currency sign in front; the other counts show as the
        // raw strings from the server.
        assertEquals("￥" + me.getPrice(), text(centre, R.id.user_balance_counts));
        assertEquals(me.getCoupon(), text(centre, R.id.user_youhuiquan_counts));
        assertEquals(me.getPacket(), text(centre, R.id.user_redbag_counts));
        assertEquals(me.getConsumer_money(), text(centre, R.id.user_xiaofeijin_counts));
        assertEquals("￥" + me.getTotal_income(), text(centre, R.id.user_earnings));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.user_xiaofeijin).getVisibility());

        // Each row is a view id and the exact URL its click must hand to WebActivity. Order tabs
        // add 1, 2 or 4 to the order URL while the all-orders entry adds nothing, and the
        // money-bag URL ends with the consumer money value.
        Object[][] pages = {
                {R.id.user_order_daifukuan, WebManager.getH5UserOrder() + "1"},
                {R.id.user_order_daifahuo, WebManager.getH5UserOrder() + "2"},
                {R.id.user_order_daipingjia, WebManager.getH5UserOrder() + "4"},
                {R.id.user_order_all, WebManager.getH5UserOrder()},
                {R.id.user_money_bag, WebManager.getH5UserMoneybag() + me.getConsumer_money()},
                {R.id.user_youhuiquan, WebManager.getH5UserCoupons()},
                {R.id.user_redbag, WebManager.getH5UserRedbag()},
                {R.id.user_qiandao, WebManager.getH5UserSign()},
                {R.id.user_order_shouhuo, WebManager.getH5UserAfterSale()},
        };
        for (Object[] p : pages) {
            click(centre.findViewById((Integer) p[0]));
            assertEquals(p[1], started(WebActivity.class).getStringExtra("url"));
        }
        // The earnings entry also asks the web screen to refresh on start, through the
        // isRefreshInit extra.
        click(centre.findViewById(R.id.user_earnings_check));
        Intent store = started(WebActivity.class);
        assertEquals(WebManager.getH5UserStore(), store.getStringExtra("url"));
        assertTrue(store.getBooleanExtra("isRefreshInit", false));
        click(centre.findViewById(R.id.user_huodong));
        started(TravelOrderActivity.class);
        click(centre.findViewById(R.id.user_invite_plus));
        started(MQRActivity.class);
        click(centre.findViewById(R.id.title_right_img));
        started(UserSettingActivity.class);
    }

    @Test
    public void aStaleLoginIsDroppedAndTheCentreFallsBackToLoggedOut() {
        // The stored user carries a token the server does not accept; it is set straight into
        // UserManager, with no login.
        User stale = new User();
        stale.setMember_id("1004");
        stale.setToken("token-expired");
        UserManager.setUser(stale);
        MallUserCenterActivity.startActivity(host());
        MallUserCenterActivity centre = Screens.next(MallUserCenterActivity.class);
        // Once the server rejects the token, the centre clears the stored user and then shows the
        // logged-out name.
        waitFor("logged out", () -> UserManager.getUser() == null);
        assertEquals("点击登录后查看更多", text(centre, R.id.user_name));
    }

    @Test
    public void invitePosterAndShopQrShowTheMembersQrAndShare() {
        Members.login("13800000001");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The expected invite name is read with QR type 1; the shop QR below is read with type 0.
        QRBean invite = Members.ok(Members.api().getQRData(1).blockingFirst());

        UserInviteActivity.startActivity(host());
        UserInviteActivity start = Screens.next(UserInviteActivity.class);
        click(start.findViewById(R.id.item_go_invite));
        RegisterQrActivity qr = Screens.next(RegisterQrActivity.class);
        // The QR image counts as loaded only once its drawable is a bitmap, which happens after
        // the poster data arrives.
        waitFor("invite QR", () -> ((ImageView) qr.findViewById(R.id.register_qr_img)).getDrawable() instanceof BitmapDrawable);
        Screens.record(qr, "mall-invite-qr");
        // The heading is the inviter's name followed by a fixed invitation text.
        assertEquals(invite.getName() + "邀请你加入苼爱", text(qr, R.id.register_qr_name));
        ShadowToast.reset();
        click(qr.findViewById(R.id.register_qr_share));
        waitFor("poster shared", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        MQRActivity.startActivity(host());
        MQRActivity shop = Screens.next(MQRActivity.class);
        waitFor("shop QR", () -> ((ImageView) shop.findViewById(R.id.qr_img)).getDrawable() instanceof BitmapDrawable);
        Screens.record(shop, "mall-shop-qr");
        assertEquals(Members.ok(Members.api().getQRData(0).blockingFirst()).getName(), text(shop, R.id.qr_name));
        ShadowToast.reset();
        click(shop.findViewById(R.id.qr_share));
        waitFor("QR shared", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.qr_share).getVisibility());
        // The back button finishes the shop QR screen.
        click(shop.findViewById(R.id.qr_title_back));
        assertTrue(shop.isFinishing());

        // without a login the poster data is refused and the screen offers to retry
        UserManager.logout();
        RegisterQrActivity.startActivity(host());
        RegisterQrActivity refused = Screens.next(RegisterQrActivity.class);
        // Both conditions are polled together because the refusal arrives asynchronously: a view
        // is found for the empty text and the QR image has no drawable.
        waitFor("error view", () -> Members.find(refused.getWindow().getDecorView(), "") != null
                && ((ImageView) refused.findViewById(R.id.register_qr_img)).getDrawable() == null);
        ShadowToast.reset();
        click(refused.findViewById(R.id.register_qr_share));
        // With no poster data, the share fails at once, and the refused request leaves no stored
        // user.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertNull(UserManager.getUser());
    }
}

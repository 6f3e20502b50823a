/*
 * Drives the mall's web screens under Robolectric against the test backend, which is started once
 * for the class. It covers goods and shopping-car pages, the JavaScript bridge registered as
 * "androidapp", sharing, and the pay result screens. Each test opens a screen from a host activity
 * and takes it with Screens.next. It then reaches the screen's WebView through its shadow to read
 * loaded URLs, count reloads, and call the page client and the bridge directly. Login state lives
 * in UserManager, and the stub share outcome is a system property that is cleared after every
 * test.
 */
package com.ixvazo.mall.mall;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.app.AppConstant;
import com.ixvazo.mall.bean.event.LoginSuccessEvent;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.net.WebJsInterface;
import com.ixvazo.mall.net.WebManager;
import com.ixvazo.mall.testutil.Backend;
import com.ixvazo.mall.testutil.EndScreens;
import com.ixvazo.mall.testutil.Members;
import com.ixvazo.mall.testutil.Screens;
import com.ixvazo.mall.ui.MainActivity;
import com.ixvazo.mall.ui.mall.login.LoginActivity;
import com.ixvazo.mall.ui.mall.pay.Paychenggong_Activity;
import com.ixvazo.mall.ui.mall.pay.Payloser_Activity;
import com.ixvazo.mall.ui.mall.web.ShareWebActivity;
import com.ixvazo.mall.ui.mall.web.WebActivity;
import com.ixvazo.mall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static com.ixvazo.mall.mall.MallHomeTest.app;
import static com.ixvazo.mall.mall.MallHomeTest.click;
import static com.ixvazo.mall.mall.MallHomeTest.host;
import static com.ixvazo.mall.mall.MallHomeTest.find;
import static com.ixvazo.mall.mall.MallHomeTest.started;
import static com.ixvazo.mall.mall.MallHomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods and H5 pages over the AgentWeb replacement and the "androidapp" bridge, share (poster, messages,
 * share count and lottery), pay result screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MallWebTest {
    @Rule
    public final EndScreens endScreens = new EndScreens();

    @BeforeClass
    public static void backend() {
        // Runs once before any test in the class; the page URLs below are checked to point at the
        // server named by the mall.server property.
        Backend.start();
    }

    @After
    public void clear() {
        // A stub share outcome set by one test must not reach the next, because the share stub
        // reads this property on every share.
        System.clearProperty("stub.share.result");
    }

    /**
     * Looks up the WebView in the activity's view tree with find and returns its shadow, which
     * records loaded URLs, reload counts, the web client and the registered JavaScript interfaces.
     */
    private static ShadowWebView web(android.app.Activity a) {
        return shadowOf(find(a.getWindow().getDecorView(), WebView.class, null));
    }

    private static void grantStorage() {
        // Storage permissions are granted on the shadowed application before tests that render and
        // share a poster.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Scans every dialog Robolectric has seen shown and returns the first AlertDialog that is
     * still showing and whose message matches the text exactly, or null; waitFor polls it because
     * the dialog appears after background work.
     */
    private static AlertDialog dialogSaying(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                TextView m = d.findViewById(android.R.id.message);
                // A dialog without the standard message view is skipped rather than making the
                // lookup fail.
                if (m != null && message.equals(m.getText().toString())) {
                    return (AlertDialog) d;
                }
            }
        }
        return null;
    }

    @Test
    public void goodsPageHandsTheUserToThePageReloadsAfterLoginAndSharesThePosterForALottery() {
        UserManager.logout();
        grantStorage();
        // The goods page URL is the H5 goods base followed by the goods id, so id 3001 gives the
        // base plus "3001".
        String url = WebManager.getH5GoodsDetail() + "3001";
        // The base must lie under the test server's wap path, so the page and its requests reach
        // the test backend.
        assertTrue(url.startsWith(System.getProperty("mall.server") + "wap/"));
        ShareWebActivity.startActivity(host(), url, "3001");
        ShareWebActivity page = Screens.next(ShareWebActivity.class);
        ShadowWebView web = web(page);
        // Opening the screen loads exactly that URL and registers the bridge under the name the
        // page script uses.
        assertEquals(url, web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("androidapp") instanceof WebJsInterface);

        // logging in reloads the page, and the loaded page is handed the member's token
        String token = Members.fresh().getToken();
        // The reload count is taken before the event, so the wait checks for exactly one new
        // reload rather than any earlier one.
        int reloads = web.getReloadInvocations();
        // The open page reacts to the login event posted on the default EventBus; the event itself
        // carries no data.
        EventBus.getDefault().post(new LoginSuccessEvent());
        waitFor("reload", () -> web.getReloadInvocations() == reloads + 1);
        // The shadow does not run page callbacks, so the test calls onPageFinished itself; the
        // client then loads a javascript: URL that passes the token as a quoted literal, for
        // example 'abc' for token abc.
        web.getWebViewClient().onPageFinished(find(page.getWindow().getDecorView(), WebView.class, null), url);
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith("javascript:")
                && web.getLastLoadedUrl().contains("'" + token + "'"));

        // pulling the page down at its top reloads it
        View pull = page.findViewById(R.id.refreshLayout);
        long down = android.os.SystemClock.uptimeMillis();
        // The press lands at (100,100). Twenty moves of 40 px then reach y=900 at 200 ms, and the
        // release at 300 ms ends an 800 px downward drag.
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0);
        pull.dispatchTouchEvent(press);
        // Robolectric's web view keeps a 0x0 frame, so the layout's hit test misses it: it is handed the press itself
        find(pull, WebView.class, null).dispatchTouchEvent(press);
        for (int i = 1; i <= 20; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 100, 100 + i * 40, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_UP, 100, 900, 0));
        // Counted from the same baseline, this is the second reload: one from the login and one
        // from the pull.
        waitFor("reload on pull", () -> web.getReloadInvocations() == reloads + 2);

        // the page's own share: the goods poster is rendered and shared; the first share of the day offers the lucky wheel
        ((WebJsInterface) web.getJavascriptInterface("androidapp")).Sharegoods(url);
        String offer = "恭喜你获得1次抽奖机会，是否立即前往抽奖页面？";
        // No stub outcome is set in this test, and the dialog text must match in full.
        waitFor("lottery offer", () -> dialogSaying(offer) != null);
        // After this single share the server counts one share for the member, which is the case
        // that yields the offer.
        assertEquals(1, Members.ok(Members.api().checkNumber().blockingFirst()).getShare());
        click(dialogSaying(offer).getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling the main looper runs the work the click posted before the started activity is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The lottery opens in a plain WebActivity at the app's fixed lottery URL.
        assertEquals(AppConstant.LUCKY_HOST, started(WebActivity.class).getStringExtra("url"));
    }

    /** A link to another site: that page is handed no user data, and the bridge ignores it until the shop's page is back. */
    @Test
    public void anotherSitesPageGetsNeitherTheUserNorTheBridge() {
        // Members.fresh leaves a member logged in, as the isLogin check below confirms, so the
        // shop page would normally receive this token.
        String token = Members.fresh().getToken();
        String url = WebManager.getH5ShoppingCar();
        WebActivity.startActivity(host(), url);
        WebView view = find(Screens.next(WebActivity.class).getWindow().getDecorView(), WebView.class, null);
        ShadowWebView web = shadowOf(view);
        WebJsInterface js = (WebJsInterface) web.getJavascriptInterface("androidapp");
        String other = "https://other.example/page";
        // Both client callbacks are fired by hand with a foreign URL, mimicking a link followed
        // off the shop.
        web.getWebViewClient().onPageStarted(view, other, null);
        web.getWebViewClient().onPageFinished(view, other);
        // No javascript: call that carries the token was loaded for the foreign page.
        assertFalse(web.getLastLoadedUrl().contains(token));
        // While a foreign page is current, getToken returns an empty string instead of the token.
        assertEquals("", js.getToken());
        // On the shop's page BackLogin logs out; here it must be ignored, so the member is still
        // logged in after the posted work runs.
        js.BackLogin();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(UserManager.isLogin());

        web.getWebViewClient().onPageStarted(view, url, null); // back on the shop's page
        // Starting the shop's URL again is enough for the bridge to serve the token, without any
        // finished load.
        assertEquals(token, js.getToken());
    }

    @Test
    public void shareReportsSuccessFailureAndCancelAndUnknownGoodsFails() {
        // A known member is logged in before the cart page whose bridge does the sharing is
        // opened.
        Members.login("13800000003");
        grantStorage();
        WebActivity.startActivity(host(), WebManager.getH5ShoppingCar());
        WebActivity cart = Screens.next(WebActivity.class);
        WebJsInterface js = (WebJsInterface) web(cart).getJavascriptInterface("androidapp");
        // Each row pairs a stub outcome, read by the share stub from the system property, with the
        // toast the page must show: complete, error and cancel map to the success, failure and
        // cancel messages.
        String[][] outcomes = {{"complete", "分享成功"}, {"error", "分享失败"}, {"cancel", "取消分享"}};
        for (String[] o : outcomes) {
            System.setProperty("stub.share.result", o[0]);
            // Toasts are reset before each share, so the wait sees this share's message and not
            // the previous one.
            ShadowToast.reset();
            js.Sharegoods(WebManager.getH5GoodsDetail() + "3002");
            waitFor(o[1], () -> o[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        // The property is also cleared here, so the link share below runs with the default
        // outcome, which the test expects to succeed.
        System.clearProperty("stub.share.result");

        // a page without goods shares its own link; goods the server doesn't know cannot be shared
        ShareWebActivity.startActivity(host(), WebManager.getH5Find() + "1");
        ShareWebActivity article = Screens.next(ShareWebActivity.class);
        ShadowToast.reset();
        click(article.findViewById(R.id.title_right_img));
        waitFor("shared link", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // Goods id 9999 is unknown to the test server, so this share reports failure even though
        // no failure stub is set.
        ShareWebActivity.startActivity(host(), WebManager.getH5GoodsDetail() + "9999", "9999");
        ShareWebActivity unknown = Screens.next(ShareWebActivity.class);
        ShadowToast.reset();
        click(unknown.findViewById(R.id.title_right_img));
        waitFor("share failed", () -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));

        // the page's own login request logs out and opens the login screen
        js.BackLogin();
        waitFor("login", () -> UserManager.getUser() == null);
        started(LoginActivity.class);
    }

    @Test
    public void weChatPayResultsOpenTheResultScreensWhichLeadToTheUserTab() {
        WebActivity.startActivity(host(), WebManager.getH5ShoppingCar());
        Screens.next(WebActivity.class);
        // The pay entry screen is only created; onResp is called on it directly, and errCode 0
        // counts as paid.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        entry.onResp(paid);
        waitFor("paid", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // The success screen's intent is taken first, and the loop then drains any further starts
        // so the checks below see only the result screen's own starts.
        Intent success = started(Paychenggong_Activity.class);
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // pages still open from earlier tests answer the same event
        }
        // The success screen is built from that intent and brought to resumed, so its confirm
        // button responds.
        Paychenggong_Activity ok = Robolectric.buildActivity(Paychenggong_Activity.class, success).setup().get();
        Screens.record(ok, "mall-pay-success");
        click(ok.findViewById(R.id.pay_quding));
        // The confirm button returns to MainActivity with params 3, the user tab, and the success
        // screen finishes itself.
        assertEquals(3, started(MainActivity.class).getIntExtra("params", 0));
        assertTrue(ok.isFinishing());

        WXPayEntryActivity entry2 = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp failed = new PayResp();
        // errCode -1 counts as failure, and its toast is already there when checked, with no wait.
        failed.errCode = -1;
        entry2.onResp(failed);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Payloser_Activity lost = Robolectric.buildActivity(Payloser_Activity.class, started(Payloser_Activity.class)).setup().get();
        Screens.record(lost, "mall-pay-failed");
        click(lost.findViewById(R.id.pay_quding));
        assertEquals(3, started(MainActivity.class).getIntExtra("params", 0));

        // a cancelled pay only says so
        WXPayEntryActivity entry3 = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp cancelled = new PayResp();
        // errCode -2 counts as a cancel: the pay entry screen shows a toast and finishes itself.
        cancelled.errCode = -2;
        entry3.onResp(cancelled);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(entry3.isFinishing());
    }
}

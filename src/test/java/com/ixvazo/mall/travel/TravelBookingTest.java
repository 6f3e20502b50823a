package com.ixvazo.mall.travel;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.TravelOrderListBean;
import com.ixvazo.mall.bean.User;
import com.ixvazo.mall.net.ApiService;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.testutil.Backend;
import com.ixvazo.mall.testutil.EndScreens;
import com.ixvazo.mall.testutil.Screens;
import com.ixvazo.mall.ui.MainActivity;
import com.ixvazo.mall.ui.mall.login.LoginActivity;
import com.ixvazo.mall.ui.mall.main.view.ItemHomeGuideView;
import com.ixvazo.mall.ui.mall.travel.activity.PreviewImageActivity;
import com.ixvazo.mall.ui.mall.travel.activity.TravelApplyComfirmActivity;
import com.ixvazo.mall.ui.mall.travel.activity.TravelApplyEditActivity;
import com.ixvazo.mall.ui.mall.travel.activity.TravelCommentsListActivity;
import com.ixvazo.mall.ui.mall.travel.activity.TravelDetailActivity;
import com.ixvazo.mall.ui.mall.travel.activity.TravelHomeActivity;
import com.ixvazo.mall.ui.mall.travel.activity.TravelPayActivity;
import com.ixvazo.mall.ui.mall.travel.activity.TravelPayResultActivity;
import com.ixvazo.mall.ui.mall.travel.view.ItemTravelHomeView;
import com.ixvazo.mall.ui.mall.travel.view.TravelCommentView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import cn.bingoogolapple.bgabanner.BGABanner;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Travel booking: the list (mall guide entry, discover tab), the detail (banner, video, info, first comments,
 * share), all comments, image preview, the sign-up form and its checks, confirm, pay (Alipay and
 * WeChat leave the order unpaid, balance pays it). Member 1003 books; amounts are PLUS prices (x0.90).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TravelBookingTest {
    @Rule
    public final EndScreens endScreens = new EndScreens();

    /**
     * The title of item 4001: row 0 of the list, the detail of 4001 and the order a booking makes
     * all show it.
     */
    static final String WEST_LAKE = "西湖冬日徒步·九溪十八涧";

    @BeforeClass
    public static void backend() {
        // Backend.start does nothing once the system property is set, so each test class can call
        // it.
        Backend.start();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** An activity to start screens from, as the program's callers do. */
    static android.app.Activity host() {
        // The bare Activity is set up fully; the activity starts made from it are recorded on the
        // application's shadow, where Screens.next and started() read them.
        return org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    static ApiService api() {
        return RetrofitHelper.getInstance().getService();
    }

    /**
     * Stores the user directly, with no request, unlike Members.login, which goes through the SMS
     * login.
     */
    static void login(String id) {
        User u = new User();
        u.setMember_id(id);
        u.setToken("token-" + id);
        UserManager.setUser(u);
    }

    /** The first view of the type under root that shows the text (any, when text is null). */
    static <T extends View> T find(View root, Class<T> type, String text) {
        // Matching uses Screens.texts, which only lists whole texts of shown views: "旅游" must be
        // the full text of a TextView inside the view, and a hidden root matches only when text is
        // null.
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

    static String text(android.app.Activity a, int id) {
        // Throws if the id is missing or isn't a TextView, so a wrong layout fails here rather
        // than in an assertion.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Intent started(Class<?> expected) {
        // getNextStartedActivity removes the intent it returns; unlike SnsUi.started, a permission
        // request is not skipped and fails the class check.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the main looper with the clock moving on (timers, delayed posts) until the condition holds. */
    static void waitTimed(String what, Callable<Boolean> condition) {
        // Each round moves the clock 100 ms on top of waitFor's own 20 ms, so a task posted 1 s
        // ahead runs after about nine rounds.
        Backend.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** A tap, then the main looper runs (ButterKnife lets the next click through only after its post has run). */
    static void tap(View v) {
        // Only posted tasks run here; a request the click sends is not awaited, so callers follow
        // with waitFor or awaitNext.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void settle() {
        // Runs what the last step posted before the EndScreens rule pauses and destroys the
        // screens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void toast(String expected) {
        // Only the latest toast counts; the three messages in the wrong-input loop differ, so each
        // wait needs the toast of its own submit.
        Backend.waitFor("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    static TravelDetailActivity openDetail(String itemId) {
        TravelDetailActivity.startActivity(host(), itemId);
        TravelDetailActivity d = Screens.next(TravelDetailActivity.class);
        // The title stays empty until the detail answer is shown, so a filled title means the item
        // loaded.
        Backend.waitFor("detail " + itemId, () -> text(d, R.id.item_title).length() > 0);
        return d;
    }

    static ViewGroup rowOf(TravelApplyEditActivity form, int price) {
        // price is the position of a ticket row in the price container, 0 being the first one (the
        // adult ticket on the confirm screen).
        return (ViewGroup) ((ViewGroup) form.findViewById(R.id.apply_price_container)).getChildAt(price);
    }

    /** Taps "+" on the price row: one more person row for that ticket. */
    static void addPerson(TravelApplyEditActivity form, int price) {
        // Child 2 of the picker is "+"; child 0 is "-", which the form test uses to remove a
        // person row again.
        tap(((ViewGroup) rowOf(form, price).findViewById(R.id.item_picker)).getChildAt(2));
    }

    static void fill(TravelApplyEditActivity form, int person, String name, String phone) {
        // person indexes rows of apply_info_container; setText fills the fields without typing.
        View row = ((ViewGroup) form.findViewById(R.id.apply_info_container)).getChildAt(person);
        ((EditText) row.findViewById(R.id.item_name)).setText(name);
        ((EditText) row.findViewById(R.id.item_phone)).setText(phone);
    }

    static TravelApplyEditActivity openForm(TravelDetailActivity detail) {
        // When no user is logged in, this tap starts LoginActivity instead and Screens.next fails.
        tap(detail.findViewById(R.id.item_go_apply));
        TravelApplyEditActivity form = Screens.next(TravelApplyEditActivity.class);
        // The price rows come from a request, so the form is usable only once the container has
        // children.
        Backend.waitFor("price rows", () -> ((ViewGroup) form.findViewById(R.id.apply_price_container)).getChildCount() > 0);
        return form;
    }

    /** Detail -> form with one adult -> confirm screen. */
    static TravelApplyComfirmActivity confirmOneAdult(String name) {
        TravelApplyEditActivity form = openForm(openDetail("4001"));
        addPerson(form, 0);
        // An 11-digit phone passes the format check that rejects "1391234" in the form test.
        fill(form, 0, name, "13912345678");
        tap(form.findViewById(R.id.item_submit_apply));
        // Submitting waits on a request before the confirm screen starts, so awaitNext waits for
        // the intent instead of reading it at once.
        TravelApplyComfirmActivity confirm = Screens.awaitNext(TravelApplyComfirmActivity.class);
        Backend.waitFor("confirm", () -> text(confirm, R.id.item_order_price).length() > 0);
        return confirm;
    }

    static TravelOrderListBean newestUnpaid() {
        // Blocks on the request; tests call it right after submitting an order and compare its
        // title, amount and id.
        return api().getTravelOrderList(1, 1, 10).blockingFirst().getData().get(0);
    }

    static BigDecimal balance() {
        // BigDecimal keeps the subtraction in the pay test exact: the balance before minus 179.10,
        // with no float rounding.
        return new BigDecimal(api().getUserCenterData().blockingFirst().getData().getPrice());
    }

    @Test
    public void listOpensFromDiscoverTabAndMallGuide() {
        MainActivity.startActivity(host());
        MainActivity main = Screens.next(MainActivity.class);
        View decor = main.getWindow().getDecorView();
        ViewPager discover = main.findViewById(R.id.find_main_viewpager);
        // The discover pager is read only after its adapter has all 4 pages; page 3 holds the
        // travel list.
        Backend.waitFor("discover pages", () -> discover.getAdapter() != null && discover.getAdapter().getCount() == 4);
        discover.setCurrentItem(3);
        Backend.waitFor("discover travel list", () -> find(discover, ItemTravelHomeView.class, WEST_LAKE) != null);

        // The mall tab shows the guide entries; the one reading "旅游" opens TravelHomeActivity.
        tap(main.findViewById(R.id.tab_mall));
        Backend.waitFor("guide 旅游", () -> find(decor, ItemHomeGuideView.class, "旅游") != null);
        tap(find(decor, ItemHomeGuideView.class, "旅游"));
        TravelHomeActivity list = Screens.next(TravelHomeActivity.class);
        View rows = list.getWindow().getDecorView();
        Backend.waitFor("travel list", () -> Screens.filledList(rows) != null);
        Screens.record(list, "travel-list");
        RecyclerView rv = Screens.filledList(rows);
        // Per row: title, price and badge; the free item shows "免费", and its badge and the last
        // row's say sign-up closed or not yet open.
        String[][] expected = {{WEST_LAKE, "¥99.00", "我要报名"}, {"千岛湖环湖骑行两日游", "¥599.00", "我要报名"},
                {"龙井村采茶体验（公益）", "免费", "已结束"}, {"莫干山民宿周末游", "¥880.00", "未开始"}};
        for (int i = 0; i < expected.length; i++) {
            String[] e = expected[i];
            // The list only has views for laid-out rows, so each row is scrolled into place before
            // find can see it.
            rv.scrollToPosition(i);
            Backend.waitFor(e[0], () -> find(rv, ItemTravelHomeView.class, e[0]) != null);
            ItemTravelHomeView row = find(rv, ItemTravelHomeView.class, e[0]);
            assertTrue(Screens.texts(row).containsAll(asList(e)));
            if (i < 2) {
                // a row opens its detail; so does the open sign-up badge
                tap(i == 0 ? row.findViewById(R.id.item_travel_type) : row);
                assertEquals(i == 0 ? "4001" : "4002", started(TravelDetailActivity.class).getStringExtra("item_id"));
            }
        }
    }

    @Test
    public void detailShowsVideoInfoFirstCommentsAndShares() {
        // Granted up front so the share tap does not start a permission request ahead of the
        // share.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TravelDetailActivity d = openDetail("4001");
        Screens.record(d, "travel-detail");
        List<String> shown = Screens.texts(d.getWindow().getDecorView());
        // The detail uses the fullwidth "￥", while the list rows use "¥".
        assertTrue(shown.toString(), shown.containsAll(asList("￥99.00", WEST_LAKE, "浙江杭州九溪烟树停车场集合", "PLUS会员享9折",
                "领队很专业，风景超美", "路线难度适中，推荐", "我要报名")));
        assertEquals(View.VISIBLE, d.findViewById(R.id.item_fenlei_layout).getVisibility());
        assertNotNull(find(d.findViewById(R.id.item_banner), IjkVideoView.class, null));
        // the video page stays until the user turns it: the banner doesn't play by itself
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, ((BGABanner) d.findViewById(R.id.item_banner)).getCurrentItem());

        tap(d.findViewById(R.id.title_black_right));
        // The clock moves while waiting, so delayed steps on the share path run before the toast
        // is read.
        waitTimed("share", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // no comments: the tip; sign-up not open yet: the button says so and is off
        TravelDetailActivity quiet = openDetail("4002");
        // 4002 has no comments: the tip shows and the comment section is gone; "1/1" means one
        // banner page.
        assertEquals(View.VISIBLE, quiet.findViewById(R.id.item_no_comment_tips).getVisibility());
        assertEquals(View.GONE, quiet.findViewById(R.id.item_fenlei_layout).getVisibility());
        assertEquals("1/1", text(quiet, R.id.item_text_indicator));
        // 4004 is the list's not-yet-open item; its button says so and is disabled.
        TravelDetailActivity later = openDetail("4004");
        assertEquals("报名未开始", text(later, R.id.item_go_apply));
        assertFalse(later.findViewById(R.id.item_go_apply).isEnabled());
    }

    @Test
    public void allCommentsListsTheItemsCommentsNewestFirst() {
        TravelDetailActivity d = openDetail("4001");
        tap(d.findViewById(R.id.item_all_comments));
        TravelCommentsListActivity all = Screens.next(TravelCommentsListActivity.class);
        View decor = all.getWindow().getDecorView();
        Backend.waitFor("comments", () -> find(decor, TravelCommentView.class, "领队很专业，风景超美") != null);
        Screens.record(all, "travel-comments");
        List<String> shown = Screens.texts(Screens.filledList(decor));
        // Screens.texts keeps layout order, so the newer comment's smaller index means it is
        // listed first.
        assertTrue(shown.indexOf("路线难度适中，推荐") < shown.indexOf("领队很专业，风景超美"));
        assertTrue(shown.containsAll(asList("美食小鱼", "阿杰拍视频")));
    }

    @Test
    public void bannerImageOpensThePreview() {
        TravelDetailActivity d = openDetail("4001");
        // The image tag moves the banner from the video page 0 to page 1, the first image.
        tap(d.findViewById(R.id.item_img_tag));
        BGABanner banner = d.findViewById(R.id.item_banner);
        Backend.waitFor("image page", () -> banner.getCurrentItem() == 1);
        tap(banner.getItemView(1));
        Intent intent = started(PreviewImageActivity.class);
        assertEquals(2, intent.getStringArrayExtra("params").length);
        PreviewImageActivity preview = org.robolectric.Robolectric.buildActivity(PreviewImageActivity.class, intent).setup().get();
        ViewPager pager = preview.findViewById(R.id.preview_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("1/2", text(preview, R.id.item_text_indicator));
        pager.setCurrentItem(1);
        assertEquals("2/2", text(preview, R.id.item_text_indicator));
        View decor = preview.getWindow().getDecorView();
        Backend.waitFor("image shown", () -> {
            // Lays the window out at 720x1280 each round, the size Screens.record falls back to,
            // before checking that an image is set.
            decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 720, 1280);
            return find(pager, ImageViewTouch.class, null).getDrawable() != null;
        });
        Screens.record(preview, "travel-preview");
    }

    @Test
    public void signUpFormAsksForLoginThenChecksEachPerson() {
        // Logged out, the sign-up tap opens login; after the token login the same detail is tapped
        // again in openForm.
        UserManager.logout();
        TravelDetailActivity d = openDetail("4001");
        tap(d.findViewById(R.id.item_go_apply));
        started(LoginActivity.class);
        login("1003");
        TravelApplyEditActivity form = openForm(d);
        // The person section stays hidden until a ticket is picked, and submitting with none only
        // shows a toast.
        assertEquals(View.GONE, form.findViewById(R.id.apply_info_all_layout).getVisibility());
        tap(form.findViewById(R.id.item_submit_apply));
        toast("请选勾选要购买的票种");

        // One adult and one of the second ticket give 2 person rows; "-" on the second ticket
        // takes one away.
        addPerson(form, 0);
        addPerson(form, 1);
        ViewGroup people = form.findViewById(R.id.apply_info_container);
        assertEquals(2, people.getChildCount());
        tap(((ViewGroup) rowOf(form, 1).findViewById(R.id.item_picker)).getChildAt(0));
        assertEquals(1, people.getChildCount());
        Screens.record(form, "travel-form");

        String[][] wrong = {{"", "13912345678", "姓名不能为空"}, {"王五", "", "手机号不能为空"}, {"王五", "1391234", "手机号格式不正确"}};
        for (String[] w : wrong) {
            fill(form, 0, w[0], w[1]);
            tap(form.findViewById(R.id.item_submit_apply));
            toast(w[2]);
            // No intent queued after a rejected submit: the checks stop the form before it starts
            // the confirm screen.
            assertEquals(null, shadowOf(app()).peekNextStartedActivity());
        }
        fill(form, 0, "王五", "13912345678");
        tap(form.findViewById(R.id.item_submit_apply));
        TravelApplyComfirmActivity confirm = Screens.awaitNext(TravelApplyComfirmActivity.class);
        Backend.waitFor("confirm", () -> text(confirm, R.id.item_order_price).length() > 0);
    }

    @Test
    public void confirmShowsThePriceAndMakesTheOrder() {
        login("1003");
        TravelApplyComfirmActivity confirm = confirmOneAdult("赵六");
        Screens.record(confirm, "travel-confirm");
        List<String> shown = Screens.texts(confirm.getWindow().getDecorView());
        // 199.00 for one adult at the PLUS price of x0.90 gives 179.10 to pay.
        assertTrue(shown.toString(), shown.containsAll(asList("￥179.10", "PLUS会员享9折", "成人", "￥199.00×1人")));
        View person = ((ViewGroup) confirm.findViewById(R.id.apply_info_container)).getChildAt(0);
        assertEquals("赵六", ((EditText) person.findViewById(R.id.item_name)).getText().toString());
        assertFalse(person.findViewById(R.id.item_name).isEnabled());

        tap(confirm.findViewById(R.id.item_submit_order));
        TravelPayActivity pay = Screens.next(TravelPayActivity.class);
        Backend.waitFor("pay info", () -> text(pay, R.id.item_price_real).length() > 0);
        assertEquals("￥179.10支付", text(pay, R.id.item_go_pay));
        assertEquals("￥199.00", text(pay, R.id.item_price_all));
        TravelOrderListBean order = newestUnpaid();
        assertEquals(WEST_LAKE, order.getTitle());
        assertEquals("179.10", order.getPay_amount());
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaidBalancePaysIt() {
        login("1003");
        TravelApplyComfirmActivity confirm = confirmOneAdult("孙七");
        tap(confirm.findViewById(R.id.item_submit_order));
        TravelPayActivity pay = Screens.next(TravelPayActivity.class);
        Backend.waitFor("pay info", () -> text(pay, R.id.item_price_real).length() > 0);
        // The order id and balance are read before any payment so each method's effect can be
        // checked against them.
        String orderId = newestUnpaid().getOrder_id();
        BigDecimal before = balance();
        // toPlainString prints the balance with no exponent, as the label shows it.
        assertEquals("可用余额￥" + before.toPlainString(), text(pay, R.id.item_yue_balance));

        // Each check box picks the method that the following pay tap uses.
        tap(pay.findViewById(R.id.item_ali_check));
        tap(pay.findViewById(R.id.item_go_pay));
        toast("支付失败：6001");
        assertEquals(0, api().checkOrderStatus(orderId).blockingFirst().getData().getPay_status());

        tap(pay.findViewById(R.id.item_wx_check));
        tap(pay.findViewById(R.id.item_go_pay));
        // Two seconds of clock let the WeChat path finish; the order stays unpaid and the pay
        // screen stays open with nothing started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, api().checkOrderStatus(orderId).blockingFirst().getData().getPay_status());
        assertFalse(pay.isFinishing());
        assertEquals(null, shadowOf(app()).peekNextStartedActivity());

        tap(pay.findViewById(R.id.item_balance_check));
        tap(pay.findViewById(R.id.item_go_pay));
        // Only balance pays: the result screen gets the order id, the order's status turns 1 and
        // the balance drops by exactly 179.10.
        TravelPayResultActivity result = Screens.awaitNext(TravelPayResultActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertEquals(orderId, result.getIntent().getStringExtra("order_id"));
        assertEquals(1, api().checkOrderStatus(orderId).blockingFirst().getData().getPay_status());
        assertEquals(before.subtract(new BigDecimal("179.10")), balance());
    }
}

/*
 * Drives the travel order screens end to end under Robolectric against the test backend started
 * once per class. Each test first logs in a member or makes a fresh one, and creates any orders it
 * needs directly through the app's API with newOrder and payFromBalance. It then opens the real
 * activities and taps through them, waiting on on-screen text. Results are checked three ways: in
 * the UI, in the latest toast and in the backend order read back through getTravelOrderDetails.
 * The static helpers find order-list tab pages, rows, the shared reason dialog and RecyclerView
 * children, and are shared by several tests.
 */
package com.ixvazo.mall.travel;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.TravelFillApplyBean;
import com.ixvazo.mall.bean.TravelOrderDetailsBean;
import com.ixvazo.mall.bean.TravelOrderListBean;
import com.ixvazo.mall.bean.TravelPayInfoBean;
import com.ixvazo.mall.testutil.Backend;
import com.ixvazo.mall.testutil.EndScreens;
import com.ixvazo.mall.testutil.Members;
import com.ixvazo.mall.testutil.Screens;
import com.ixvazo.mall.ui.mall.travel.activity.TravelCommentsListActivity;
import com.ixvazo.mall.ui.mall.travel.activity.TravelPayActivity;
import com.ixvazo.mall.ui.mall.travel.activity.TravelPayResultActivity;
import com.ixvazo.mall.ui.mall.travel.activity.TravelPostCommentActivity;
import com.ixvazo.mall.ui.mall.travel.view.TravelCommentView;
import com.ixvazo.mall.ui.mall.user.activity.MallUserCenterActivity;
import com.ixvazo.mall.ui.mall.user.activity.RefundActivity;
import com.ixvazo.mall.ui.mall.user.activity.TravelOrderActivity;
import com.ixvazo.mall.ui.mall.user.activity.TravelOrderDetailsActivity;
import com.ixvazo.mall.ui.mall.user.fragment.RefundDialogFragment;
import com.ixvazo.mall.ui.mall.user.view.ItemTravelOrderView;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static com.ixvazo.mall.travel.TravelBookingTest.api;
import static com.ixvazo.mall.travel.TravelBookingTest.app;
import static com.ixvazo.mall.travel.TravelBookingTest.find;
import static com.ixvazo.mall.travel.TravelBookingTest.host;
import static com.ixvazo.mall.travel.TravelBookingTest.login;
import static com.ixvazo.mall.travel.TravelBookingTest.started;
import static com.ixvazo.mall.travel.TravelBookingTest.text;
import static com.ixvazo.mall.travel.TravelBookingTest.tap;
import static com.ixvazo.mall.travel.TravelBookingTest.toast;
import static com.ixvazo.mall.travel.TravelBookingTest.waitTimed;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Travel orders: pay result, post a comment with images, my orders by status (from the user centre),
 * order details after a payment, cancel with a reason, refund with a reason; and paying an order from the
 * list with consumer money, while a member without money can't choose balance or consumer money. Orders are made
 * fresh through the app's ApiService (member 1003); the comment goes on the seeded order 7002 of member 1001.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TravelOrderTest {
    /**
     * Rule from the test utilities, applied around every test.
     */
    @Rule
    public final EndScreens endScreens = new EndScreens();

    /**
     * The backend is started once for the whole class, before any test calls the API or opens a
     * screen.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Runs what is still queued on the main looper after each test, so late callbacks finish
     * inside the test that caused them.
     */
    @After
    public void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Signs up for the item with one person per price id (tour/order/submit): an unpaid order. */
    static TravelPayInfoBean newOrder(String itemId, String... priceIds) {
        // Source 1 and one InfoBean per price id make the form. Two ids mean two people on one
        // order, so the total is the sum of both prices.
        TravelFillApplyBean form = new TravelFillApplyBean();
        form.setItem_id(itemId);
        form.setSource(1);
        List<TravelFillApplyBean.InfoBean> people = new ArrayList<>();
        for (String priceId : priceIds) {
            TravelFillApplyBean.InfoBean p = new TravelFillApplyBean.InfoBean();
            // The size is read before add. The first person is therefore "周1" with mobile
            // 13911110000 and the second is "周2" with 13911110001; the details test looks for the
            // first pair.
            p.setName("周" + (people.size() + 1));
            p.setMobile("1391111000" + people.size());
            p.setPrice_id(priceId);
            people.add(p);
        }
        form.setInfo(people);
        // blockingFirst waits for the API call, so the order exists on the backend before any
        // screen is opened.
        return Members.ok(api().getTravelPayInfo(form).blockingFirst());
    }

    static void payFromBalance(TravelPayInfoBean order) {
        // Pays the order straight through goTravelPay with its item id, order id and order sn, so
        // tests that need a paid order skip the pay screen.
        Members.ok(api().goTravelPay(4, order.getItem_id(), order.getOrder_id(), order.getOrder_sn()).blockingFirst());
    }

    /**
     * Reads the order back from the backend so a test can check status codes, such as 3 after
     * cancelling or 4 after a refund request, independently of the UI.
     */
    static TravelOrderDetailsBean backendOrder(String orderId) {
        return Members.ok(api().getTravelOrderDetails(orderId).blockingFirst());
    }

    static TravelOrderDetailsActivity openDetails(String orderId) {
        // Starts details from the host activity and waits until the status text is filled, which
        // shows the details call has returned.
        TravelOrderDetailsActivity.startActivity(host(), orderId);
        TravelOrderDetailsActivity d = Screens.next(TravelOrderDetailsActivity.class);
        Backend.waitFor("order details", () -> text(d, R.id.travel_order_type).length() > 0);
        return d;
    }

    /** The page of the order list for a tab (0 all ... 5 attended). */
    static View tab(TravelOrderActivity orders, int tab) {
        // The tag follows the "android:switcher:<pager id>:<position>" form that
        // FragmentPagerAdapter gives its pages, so only tabs the pager has already created can be
        // found.
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.travel_vp + ":" + tab).getView();
    }

    static ItemTravelOrderView firstRow(View page) {
        // Returns null while the page's list is not yet filled, which lets callers use it inside
        // waitFor conditions.
        RecyclerView list = Screens.filledList(page);
        return list == null ? null : find(list, ItemTravelOrderView.class, null);
    }

    /** Picks a reason row of the dialog the activity shows (with typed text for row 4) and confirms. */
    static void chooseReason(FragmentActivity a, int row, String typed) {
        // Waits until a RefundDialogFragment is added and its Dialog exists, because the row views
        // are looked up in that dialog's window.
        Backend.waitFor("reason dialog", () -> dialog(a) != null && dialog(a).getDialog() != null);
        View d = dialog(a).getDialog().getWindow().getDecorView();
        // Rows are numbered from 1, so row 4 taps refund_rl04. The typed text is set after tapping
        // the row and before confirming; null leaves the edit field untouched.
        int[] rows = {R.id.refund_rl01, R.id.refund_rl02, R.id.refund_rl03, R.id.refund_rl04};
        tap(d.findViewById(rows[row - 1]));
        if (typed != null) {
            ((EditText) d.findViewById(R.id.refund_edit)).setText(typed);
        }
        tap(d.findViewById(R.id.refund_confirm));
    }

    static DialogFragment dialog(FragmentActivity a) {
        // Scans the activity's fragments and returns the first RefundDialogFragment that is added,
        // or null when none is. Cancel in details and refund both use this dialog.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof RefundDialogFragment && f.isAdded()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** Taps the list's i-th shown row (or the view with that id in it). */
    static void tapChild(RecyclerView list, int i, int... id) {
        // A RecyclerView that has not been laid out has no children. It is measured at 720 wide
        // and at most 1280 high and then laid out, so for example getChildAt(2) exists before
        // tapping.
        if (list.getChildCount() <= i) {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 720, list.getMeasuredHeight());
        }
        // With no id the whole row is tapped; otherwise only the first id is used, to find a view
        // inside that row.
        tap(id.length == 0 ? list.getChildAt(i) : list.getChildAt(i).findViewById(id[0]));
    }

    @Test
    public void resultScreenOpensTheOrderAndShares() {
        login("1003");
        // Storage permissions are granted up front for the share action.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TravelPayInfoBean order = newOrder("4001", "11");
        payFromBalance(order);
        TravelPayResultActivity.startActivity(host(), order.getItem_id(), order.getOrder_id());
        TravelPayResultActivity result = Screens.next(TravelPayResultActivity.class);
        Screens.record(result, "travel-result");
        tap(result.findViewById(R.id.result_share));
        // waitTimed polls until the share toast appears. Tapping result_see must then finish the
        // result screen and open details, where the paid order reads "待参加" and shows its order sn.
        waitTimed("share", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(result.findViewById(R.id.result_see));
        assertTrue(result.isFinishing());
        TravelOrderDetailsActivity details = Screens.next(TravelOrderDetailsActivity.class);
        Backend.waitFor("details", () -> "待参加".equals(text(details, R.id.travel_order_type)));
        assertTrue(Screens.texts(details.getWindow().getDecorView()).contains(order.getOrder_sn()));
    }

    @Test
    public void commentWithImagesIsPostedAndListed() throws Exception {
        // Member 1001's seeded order 7002 awaits a comment. Submitting with empty text must only
        // toast and stay on the screen.
        login("1001");
        TravelOrderDetailsActivity details = openDetails("7002");
        assertEquals("待评价", text(details, R.id.travel_order_type));
        assertEquals("去评价", text(details, R.id.travel_order_bottom_btn02));
        tap(details.findViewById(R.id.travel_order_bottom_btn02));
        TravelPostCommentActivity post = Screens.next(TravelPostCommentActivity.class);
        tap(post.findViewById(R.id.item_submit));
        toast("评价的内容不能为空哦~");

        // two pictures picked through the Matisse replacement from a folder
        File dir = new File(app().getCacheDir(), "travel-pick");
        // Writes two 64x64 PNG files, one red and one blue, named from the colour's hex value
        // (Color.RED gives "pffff0000.png"), into a cache folder for the stub picker to list.
        dir.mkdirs();
        for (int c : new int[]{Color.RED, Color.BLUE}) {
            Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            new Canvas(b).drawColor(c);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "p" + Integer.toHexString(c) + ".png"))) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The property points MatisseActivity at that folder. It is cleared in finally so it
        // cannot reach later tests even if picking fails.
        System.setProperty(MatisseActivity.STUB_DIR_PROPERTY, dir.getPath());
        try {
            RecyclerView grid = post.findViewById(R.id.item_img_recyclerview);
            // The first grid cell holds the add control. The test waits for a started activity
            // before taking it as the picker.
            tapChild(grid, 0, R.id.item_add_layout);
            Backend.waitFor("picker", () -> shadowOf(app()).peekNextStartedActivity() != null);
            MatisseActivity pick = Screens.next(MatisseActivity.class);
            View decor = pick.getWindow().getDecorView();
            // The picker lists 3 items for the 2 files; rows 1 and 2 are selected, so the confirm
            // button reads "确定(2/6)".
            Backend.waitFor("pictures", () -> Screens.filledList(decor) != null && Screens.filledList(decor).getAdapter().getItemCount() == 3);
            tapChild(Screens.filledList(decor), 1);
            tapChild(Screens.filledList(decor), 2);
            tap(Members.find(decor, "确定(2/6)"));
            // Hands the picker's result back to the post screen, which then holds 3 grid items.
            Members.returnResult(post, pick);
        } finally {
            System.clearProperty(MatisseActivity.STUB_DIR_PROPERTY);
        }
        RecyclerView grid = post.findViewById(R.id.item_img_recyclerview);
        assertEquals(3, grid.getAdapter().getItemCount());
        Screens.record(post, "travel-post-comment");

        // The nanoTime suffix makes the text differ between runs, so the list lookup below finds
        // this comment and not one from an earlier run.
        String words = "采茶很有意思，下次还来 " + System.nanoTime() % 1000;
        ((EditText) post.findViewById(R.id.item_content_edit)).setText(words);
        tap(post.findViewById(R.id.item_submit));
        try {
            waitTimed("posted", post::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("comment not posted; the screen said: " + ShadowToast.getTextOfLatestToast(), e);
        }
        assertEquals("评价发布成功", ShadowToast.getTextOfLatestToast());
        // After posting, the backend moves the order to status 6, and item 4003's comment list
        // shows the text with both pictures.
        assertEquals(6, backendOrder("7002").getOrder_status());

        TravelCommentsListActivity.startActivity(host(), "4003");
        TravelCommentsListActivity all = Screens.next(TravelCommentsListActivity.class);
        View list = all.getWindow().getDecorView();
        Backend.waitFor("new comment listed", () -> find(list, TravelCommentView.class, words) != null);
        RecyclerView pics = find(list, TravelCommentView.class, words).findViewById(R.id.item_pic_container);
        assertEquals(2, pics.getAdapter().getItemCount());
    }

    @Test
    public void ordersByStatusFromUserCentrePayFromTheList() {
        login("1003");
        // Price id 12 alone makes an order of 89.10 (99.00 at 0.90). The order is reached through
        // the user centre's entry to the order list.
        TravelPayInfoBean order = newOrder("4001", "12");
        MallUserCenterActivity.startActivity(host());
        MallUserCenterActivity centre = Screens.next(MallUserCenterActivity.class);
        tap(centre.findViewById(R.id.user_huodong));
        TravelOrderActivity orders = Screens.next(TravelOrderActivity.class);
        Backend.waitFor("all and unpaid tabs", () -> firstRow(tab(orders, 0)) != null && firstRow(tab(orders, 1)) != null);
        Screens.record(orders, "travel-orders");
        List<String> row = Screens.texts(firstRow(tab(orders, 0)));
        assertTrue(row.toString(), row.containsAll(asList("待付款", TravelBookingTest.WEST_LAKE, "儿童x1", "89.10", "取消报名", "立即付款")));
        // The "all" tab and tab 1 must show the same newest unpaid row. Tabs 2 to 5 may be empty
        // but must not show the unpaid status.
        assertEquals(row, Screens.texts(firstRow(tab(orders, 1))));
        for (int t = 2; t <= 5; t++) {
            View page = tab(orders, t);
            assertTrue("tab " + t, firstRow(page) == null || !Screens.texts(page).contains("待付款"));
        }

        // The consumer-money balance is read before paying, so the expected drop can be computed:
        // balance minus 89.10.
        BigDecimal consumer = new BigDecimal(api().getUserCenterData().blockingFirst().getData().getConsumer_money());
        tap(firstRow(tab(orders, 0)).findViewById(R.id.item_travel_order_right_btn));
        TravelPayActivity pay = Screens.next(TravelPayActivity.class);
        Backend.waitFor("pay info", () -> text(pay, R.id.item_price_real).length() > 0);
        // Pays with consumer money from the pay screen opened by the row's right button. The
        // backend status becomes 1, and the list, still open below, refreshes tab 0 to "待参加" and
        // shows the amount in tab 2.
        tap(pay.findViewById(R.id.item_xiaofeijin_check));
        tap(pay.findViewById(R.id.item_go_pay));
        Screens.awaitNext(TravelPayResultActivity.class);
        assertEquals(1, backendOrder(order.getOrder_id()).getOrder_status());
        assertEquals(consumer.subtract(new BigDecimal("89.10")),
                new BigDecimal(api().getUserCenterData().blockingFirst().getData().getConsumer_money()));
        Backend.waitFor("lists refreshed", () -> Screens.texts(firstRow(tab(orders, 0))).contains("待参加")
                && Screens.texts(firstRow(tab(orders, 2))).contains("89.10"));
    }

    @Test
    public void memberWithoutMoneyCannotChooseBalanceOrConsumerMoney() {
        // A fresh member has no balance and no consumer money. On the pay screen both checks are
        // disabled and the remaining payment check is selected by default.
        Members.fresh();
        TravelPayInfoBean order = newOrder("4002", "21");
        TravelPayActivity.startActivity(host(), order.getOrder_id(), order.getOrder_sn());
        TravelPayActivity pay = Screens.next(TravelPayActivity.class);
        Backend.waitFor("pay info", () -> text(pay, R.id.item_price_real).length() > 0);
        assertEquals("可用余额￥0.00", text(pay, R.id.item_yue_balance));
        assertFalse(pay.findViewById(R.id.item_balance_check).isEnabled());
        assertFalse(pay.findViewById(R.id.item_xiaofeijin_check).isEnabled());
        assertTrue(pay.findViewById(R.id.item_wx_check).isSelected());
    }

    @Test
    public void detailsShowAnOrderThenThePaymentMade() {
        login("1003");
        // Price ids 11 and 12 give 199.00 + 99.00 = 298.00, times 0.90 = 268.20. These, along with
        // person "周1", are the texts asserted on the details screen.
        TravelPayInfoBean order = newOrder("4001", "11", "12");
        TravelOrderDetailsActivity details = openDetails(order.getOrder_id());
        Screens.record(details, "travel-order-details");
        List<String> shown = Screens.texts(details.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(asList("待付款", "成人", "¥199.00x1人", "儿童", "¥99.00x1人",
                "PLUS会员享9折", "x0.90", "订单总额", "¥298.00", "实际总额", "¥268.20", "周1", "13911110000", "取消报名", "立即付款")));

        tap(details.findViewById(R.id.travel_order_bottom_btn02));
        TravelPayActivity pay = Screens.next(TravelPayActivity.class);
        Backend.waitFor("pay info", () -> text(pay, R.id.item_price_real).length() > 0);
        // Pays by balance. The details screen stays open underneath and must refresh to the paid
        // status, with only the refund button left.
        tap(pay.findViewById(R.id.item_balance_check));
        tap(pay.findViewById(R.id.item_go_pay));
        Screens.awaitNext(TravelPayResultActivity.class);
        Backend.waitFor("details show paid", () -> "待参加".equals(text(details, R.id.travel_order_type)));
        assertEquals("申请退款", text(details, R.id.travel_order_bottom_btn02));
        assertEquals(View.GONE, details.findViewById(R.id.travel_order_bottom_btn01).getVisibility());
    }

    @Test
    public void cancelWithAReasonChangesDetailsBackendAndLists() {
        login("1003");
        TravelPayInfoBean order = newOrder("4002", "21");
        TravelOrderActivity.startActivity(host());
        TravelOrderActivity orders = Screens.next(TravelOrderActivity.class);
        Backend.waitFor("orders", () -> firstRow(tab(orders, 0)) != null);
        // Opening the first row of the "all" tab must start details with this new order's id in
        // the "order_id" extra.
        tapChild(Screens.filledList(tab(orders, 0)), 0);
        TravelOrderDetailsActivity details = Screens.next(TravelOrderDetailsActivity.class);
        assertEquals(order.getOrder_id(), details.getIntent().getStringExtra("order_id"));
        Backend.waitFor("details", () -> "待付款".equals(text(details, R.id.travel_order_type)));

        tap(details.findViewById(R.id.travel_order_bottom_btn01));
        // Picks reason row 4 and types a custom reason. The typed text is not shown on details,
        // and the backend remark stays empty, while the status becomes 3 and the bottom bar is
        // hidden.
        chooseReason(details, 4, "临时有事");
        toast("报名已取消");
        Backend.waitFor("cancelled", () -> "已取消".equals(text(details, R.id.travel_order_type)));
        assertEquals(View.GONE, details.findViewById(R.id.travel_order_bottom_rl).getVisibility());
        assertFalse(Screens.texts(details.getWindow().getDecorView()).contains("临时有事"));
        TravelOrderDetailsBean held = backendOrder(order.getOrder_id());
        assertEquals(3, held.getOrder_status());
        assertEquals("", held.getRemark());
        Backend.waitFor("list shows cancelled", () -> Screens.texts(firstRow(tab(orders, 0))).contains("已取消"));
    }

    @Test
    public void refundNeedsAReasonThenTheOrderIsRefunding() {
        login("1003");
        // A single adult at 199.00 paid at 0.90 gives the refund figures: discount 19.90, paid
        // 179.10, penalty 0.00.
        TravelPayInfoBean order = newOrder("4001", "11");
        payFromBalance(order);
        TravelOrderDetailsActivity details = openDetails(order.getOrder_id());
        assertEquals("申请退款", text(details, R.id.travel_order_bottom_btn02));
        tap(details.findViewById(R.id.travel_order_bottom_btn02));
        RefundActivity refund = Screens.next(RefundActivity.class);
        Backend.waitFor("refund info", () -> text(refund, R.id.refund_name).length() > 0);
        Screens.record(refund, "travel-refund");
        assertTrue(Screens.texts(refund.findViewById(R.id.refund_details)).containsAll(asList("订单总额", "199.00", "优惠金额", "19.90",
                "实付金额", "179.10", "违约金", "0.00", "退款金额")));

        // Submitting before a reason is chosen only toasts. Row 1 then fills refund_reason, and a
        // second submit finishes the screen.
        tap(refund.findViewById(R.id.refund_submit));
        toast("请选择原因哦");
        tap(refund.findViewById(R.id.refund_rl));
        chooseReason(refund, 1, null);
        assertEquals("我不想去了", text(refund, R.id.refund_reason));
        tap(refund.findViewById(R.id.refund_submit));
        Backend.waitFor("refund asked", refund::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        // Details, still open, refresh to "退款中" with the amounts. The backend status is 4, and the
        // list fetched with 3, 1, 10 has this order first.
        Backend.waitFor("details refunding", () -> "退款中".equals(text(details, R.id.travel_order_type)));
        assertTrue(Screens.texts(details.getWindow().getDecorView()).containsAll(asList("-¥0.00", "¥179.10", "待处理")));
        assertEquals(4, backendOrder(order.getOrder_id()).getOrder_status());
        List<TravelOrderListBean> refunds = Members.ok(api().getTravelOrderList(3, 1, 10).blockingFirst());
        assertEquals(order.getOrder_id(), refunds.get(0).getOrder_id());
    }
}

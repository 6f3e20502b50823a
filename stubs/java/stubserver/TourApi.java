/*
 * Serves travel-item routes on a MallServer, reading and changing the tour, order and user JSON
 * objects kept in Db. The constructor first turns each tour's relative start_days and days into
 * formatted start and end times, then prices every seeded order, so later handlers can compare
 * dates and read stored amounts. In the sign-up flow, checkForm validates the body and the
 * remaining capacity, and confirm prices a draft without storing it. Submit then stores an order,
 * paying a free one at once; pay deducts balance or consumer money, or answers a pay request;
 * cancel, refund and addComment move order_status forward. Handlers for an existing order find it
 * through myOrder, which tries order_id, then order_sn, and rejects another member's order. Seats
 * taken are base_people plus the info entries of every order that is not cancelled, refunding or
 * refunded.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Db.arr;
import static stubserver.Db.i;
import static stubserver.Db.money;
import static stubserver.Db.s;
import static stubserver.Db.url;

/**
 * Travel routes of the stand-in server (see {@link MallServer}): items, sign-up, orders, payment,
 * cancel, refund and comments. Keys follow TravelHomeBean, TravelDetailBean, TravelCommentBean,
 * TravelShareBean, TravelEditInfoBean, TravelComfirmInfoBean, TravelPayInfoBean, TravelOrderBean,
 * OrderStatus, TravelOrderListBean, TravelOrderDetailsBean, RefundDetailsBean.
 * <p>
 * Order status: 0 unpaid, 1 paid (to attend), 2 to comment, 3 cancelled, 4 refunding,
 * 5 refunded, 6 attended (commented), 8 group not formed. way_pay: 1 WeChat, 3 Alipay,
 * 4 balance, 5 consumer money. WeChat and Alipay answer a pay request and leave the order unpaid;
 * only the balance and consumer money pay an order.
 */
final class TourApi {
    private static final String DATE = "yyyy-MM-dd HH:mm";
    private final Db db;

    TourApi(Db db) {
        this.db = db;
        // seed dates are relative: start_days from today (01:00 UTC, 09:00 in China), lasting days
        for (JsonObject t : db.tours.values()) {
            long start = (db.startTs / 86400 + t.get("start_days").getAsLong()) * 86400 + 3600;
            t.addProperty("start_time", new SimpleDateFormat(DATE).format(new Date(start * 1000)));
            t.addProperty("end_time", new SimpleDateFormat(DATE).format(new Date((start + t.get("days").getAsLong() * 86400 - 3600) * 1000)));
        }
        for (JsonObject o : db.orders.values()) price(o, db.tours.get(s(o, "item_id")), db.user(s(o, "member_id")));
    }

    void register(MallServer s) {
        s.on("tour/item/lists", false, this::list);
        s.on("tour/item/detail", false, this::detail);
        s.on("tour/item/comment", false, this::comments);
        s.on("tour/item/share_item", false, this::share);
        s.on("tour/item/sign_up", true, this::editInfo);
        s.on("tour/sign_up/submit", true, this::confirm);
        s.on("tour/order/submit", true, this::submit);
        s.on("tour/order/ordersubmit", true, this::payInfoById);
        s.on("tour/order/pay", true, this::pay);
        s.on("tour/order/checkOrder", true, this::checkOrder);
        s.on("tour/order/cancelOrder", true, this::cancel);
        s.on("tour/order/refund_info", true, this::refundInfo);
        s.on("tour/order/refund", true, this::refund);
        s.on("tour/member/mytourLists", true, this::orders);
        s.on("tour/member/mytourDetail", true, this::orderDetail);
        s.on("tour/member/addComment", true, this::addComment);
    }

    // ------------------------------------------------------------------ items

    private JsonObject tour(MallServer.Req r, String key) {
        JsonObject t = db.tours.get(r.p(key, ""));
        if (t == null) throw new MallServer.Fail(404, "活动不存在");
        return t;
    }

    private int signedUp(JsonObject t) {
        int n = i(t, "base_people");
        for (JsonObject o : db.orders.values()) {
            int st = i(o, "order_status");
            if (s(o, "item_id").equals(s(t, "id")) && st != 3 && st != 4 && st != 5) n += arr(o, "info").size();
        }
        return n;
    }

    private String lowestPrice(JsonObject t) {
        BigDecimal low = null;
        for (JsonElement e : arr(t, "prices")) {
            BigDecimal p = money(s(e.getAsJsonObject(), "price"));
            if (low == null || p.compareTo(low) < 0) low = p;
        }
        return money(low == null ? BigDecimal.ZERO : low);
    }

    private void place(JsonObject o, JsonObject t) {
        o.addProperty("title", s(t, "title"));
        o.addProperty("cover_url", s(t, "cover_url"));
        o.addProperty("start_time", s(t, "start_time"));
        o.addProperty("end_time", s(t, "end_time"));
        o.addProperty("destination_province", s(t, "destination_province"));
        o.addProperty("destination_city", s(t, "destination_city"));
        o.addProperty("destination_address", s(t, "destination_address"));
    }

    /** TravelHomeBean (and the head of TravelDetailBean). */
    private JsonObject itemBean(MallServer.Req r, JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(t, "id"));
        place(o, t);
        o.addProperty("cover_url", url(r, s(t, "cover_url")));
        o.addProperty("price", lowestPrice(t));
        o.addProperty("plus_sales", i(t.getAsJsonObject("sales"), "plus"));
        o.addProperty("status", i(t, "status"));
        o.addProperty("signup_status", i(t, "signup_status"));
        o.addProperty("max_people", i(t, "max_people"));
        o.addProperty("total_people", signedUp(t));
        o.addProperty("is_fill", signedUp(t) >= i(t, "max_people") ? 1 : 0);
        return o;
    }

    private Object list(MallServer.Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject t : Db.page(new ArrayList<>(db.tours.values()), r.i("page", 1), r.i("limit", 10))) a.add(itemBean(r, t));
        return a;
    }

    /** TravelCommentBean. */
    private JsonObject commentBean(MallServer.Req r, JsonObject c) {
        JsonObject u = db.user(s(c, "member_id"));
        JsonObject o = new JsonObject();
        o.addProperty("member_avator", url(r, s(u, "member_avator")));
        o.addProperty("member_nickname", s(u, "member_nickname"));
        o.addProperty("create_time", Db.fmt(Db.ts(c)));
        o.addProperty("content", s(c, "content"));
        JsonArray imgs = new JsonArray();
        for (JsonElement e : arr(c, "multi_img")) imgs.add(url(r, e.getAsString()));
        o.add("multi_img", imgs);
        return o;
    }

    private List<JsonObject> commentsOf(JsonObject t) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(t, "comments")) l.add(e.getAsJsonObject());
        Db.newestFirst(l);
        return l;
    }

    private JsonObject sales(JsonObject t) {
        JsonObject sales = new JsonObject();
        sales.addProperty("remark", s(t.getAsJsonObject("sales"), "remark"));
        sales.addProperty("plus", i(t.getAsJsonObject("sales"), "plus"));
        return sales;
    }

    /** TravelDetailBean. */
    private Object detail(MallServer.Req r) {
        JsonObject t = tour(r, "item_id");
        JsonObject o = itemBean(r, t);
        o.addProperty("content_url", Db.link(r, s(t, "content_url")));
        o.addProperty("video_url", url(r, s(t, "video_url")));
        JsonArray images = new JsonArray();
        for (JsonElement e : arr(t, "images")) {
            JsonObject im = new JsonObject();
            im.addProperty("big_url", url(r, e.getAsString()));
            images.add(im);
        }
        o.add("images", images);
        JsonArray cs = new JsonArray();
        for (JsonObject c : Db.page(commentsOf(t), 1, 3)) cs.add(commentBean(r, c));
        o.add("comment", cs);
        o.addProperty("comment_count", arr(t, "comments").size());
        o.add("sales", sales(t));
        return o;
    }

    private Object comments(MallServer.Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject c : Db.page(commentsOf(tour(r, "item_id")), r.i("page", 1), r.i("limit", 10))) a.add(commentBean(r, c));
        return a;
    }

    /** TravelShareBean. */
    private Object share(MallServer.Req r) {
        JsonObject t = tour(r, "item_id");
        JsonObject o = new JsonObject();
        o.addProperty("title", s(t, "title"));
        o.addProperty("price", lowestPrice(t));
        o.addProperty("start_time", s(t, "start_time"));
        o.addProperty("url", r.base + "wap/index.html#/tour/detail?id=" + s(t, "id"));
        o.addProperty("cover_url", url(r, s(t, "cover_url")));
        return o;
    }

    private JsonObject priceBean(JsonObject p, int number) {
        JsonObject o = p.deepCopy();
        o.addProperty("number", number);
        return o;
    }

    /** TravelEditInfoBean: the item and its price options. */
    private Object editInfo(MallServer.Req r) {
        JsonObject t = tour(r, "item_id");
        JsonObject o = new JsonObject();
        o.addProperty("item_id", s(t, "id"));
        place(o, t);
        o.addProperty("cover_url", url(r, s(t, "cover_url")));
        JsonArray prices = new JsonArray();
        for (JsonElement e : arr(t, "prices")) prices.add(priceBean(e.getAsJsonObject(), 0));
        o.add("price", prices);
        o.add("sales", sales(t));
        return o;
    }

    // ------------------------------------------------------------------ sign-up and orders

    /** Checks a TravelFillApplyBean body and answers the item. */
    private JsonObject checkForm(MallServer.Req r) {
        r.me();
        JsonObject t = tour(r, "item_id");
        if (i(t, "status") == 2 || i(t, "signup_status") != 1) throw new MallServer.Fail(400, "当前活动不可报名");
        JsonArray info = r.json.has("info") && r.json.get("info").isJsonArray() ? r.json.getAsJsonArray("info") : new JsonArray();
        if (info.size() == 0) throw new MallServer.Fail(400, "请填写报名信息");
        for (JsonElement e : info) {
            JsonObject p = e.getAsJsonObject();
            if (s(p, "name").trim().isEmpty()) throw new MallServer.Fail(400, "请填写报名人姓名");
            if (!s(p, "mobile").trim().matches("1\\d{10}")) throw new MallServer.Fail(400, "请填写正确的手机号");
            if (priceOf(t, s(p, "price_id")) == null) throw new MallServer.Fail(400, "请选择报名类型");
        }
        if (signedUp(t) + info.size() > i(t, "max_people")) throw new MallServer.Fail(400, "报名人数已满");
        return t;
    }

    private static JsonObject priceOf(JsonObject t, String id) {
        for (JsonElement e : arr(t, "prices")) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** Works out an order's amounts from its sign-up info (PLUS members get the item's rate). */
    private void price(JsonObject o, JsonObject t, JsonObject u) {
        BigDecimal payable = BigDecimal.ZERO;
        for (JsonElement e : arr(o, "info")) payable = payable.add(money(s(priceOf(t, s(e.getAsJsonObject(), "price_id")), "price")));
        BigDecimal rate = BigDecimal.ONE;
        JsonObject sales = t.getAsJsonObject("sales");
        if (i(u, "isVip") == 1 && i(sales, "plus") == 1) rate = new BigDecimal(s(sales, "rate"));
        BigDecimal pay = payable.multiply(rate);
        o.addProperty("payable_amount", money(payable));
        o.addProperty("pay_amount", money(pay));
        o.addProperty("tour_sales_amount", money(payable.subtract(pay)));
        o.addProperty("discount_rate", rate.toPlainString());
        // the discount note the details screen shows beside "x" + discount_rate
        o.addProperty("remark", rate.compareTo(BigDecimal.ONE) == 0 ? "" : s(sales, "remark"));
        o.addProperty("is_free", money(pay).equals("0.00") ? 1 : 0);
    }

    private JsonArray priceData(JsonObject o, JsonObject t) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement e : arr(o, "info")) counts.merge(s(e.getAsJsonObject(), "price_id"), 1, Integer::sum);
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Integer> c : counts.entrySet()) a.add(priceBean(priceOf(t, c.getKey()), c.getValue()));
        return a;
    }

    /** TravelComfirmInfoBean: what the sign-up will cost; nothing is stored yet. */
    private Object confirm(MallServer.Req r) {
        JsonObject t = checkForm(r);
        JsonObject draft = new JsonObject();
        draft.add("info", r.json.getAsJsonArray("info").deepCopy());
        price(draft, t, r.me());
        JsonObject o = new JsonObject();
        o.addProperty("item_id", s(t, "id"));
        place(o, t);
        o.addProperty("cover_url", url(r, s(t, "cover_url")));
        o.addProperty("pay_amount", s(draft, "pay_amount"));
        o.addProperty("payable_amount", s(draft, "payable_amount"));
        o.add("price", priceData(draft, t));
        o.add("signup_info", draft.getAsJsonArray("info"));
        o.add("sales", sales(t));
        return o;
    }

    /** TravelPayInfoBean of an order; is_pay 1 = still to pay. */
    private JsonObject payInfo(JsonObject o) {
        JsonObject u = db.user(s(o, "member_id"));
        BigDecimal pay = money(s(o, "pay_amount"));
        JsonObject p = new JsonObject();
        p.addProperty("order_id", s(o, "order_id"));
        p.addProperty("order_sn", s(o, "order_sn"));
        p.addProperty("item_id", s(o, "item_id"));
        p.addProperty("payable_amount", s(o, "payable_amount"));
        p.addProperty("tour_sales_amount", s(o, "tour_sales_amount"));
        p.addProperty("pay_amount", s(o, "pay_amount"));
        p.addProperty("is_pay", i(o, "order_status") == 0 ? 1 : 0);
        p.addProperty("member_balance", s(u, "money"));
        p.addProperty("is_pay_balance", money(s(u, "money")).compareTo(pay) >= 0 ? 1 : 0);
        p.addProperty("member_consume", s(u, "consumer_money"));
        p.addProperty("is_pay_consume", money(s(u, "consumer_money")).compareTo(pay) >= 0 ? 1 : 0);
        return p;
    }

    /** Makes the order (a free one is paid at once) and answers its TravelPayInfoBean. */
    private Object submit(MallServer.Req r) {
        JsonObject t = checkForm(r);
        JsonObject u = r.me();
        JsonObject o = new JsonObject();
        String id = db.newId();
        o.addProperty("order_id", id);
        o.addProperty("order_sn", "T" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        o.addProperty("member_id", s(u, "member_id"));
        o.addProperty("item_id", s(t, "id"));
        o.addProperty("source", r.i("source", 0));
        o.add("info", r.json.getAsJsonArray("info").deepCopy());
        price(o, t, u);
        boolean free = i(o, "is_free") == 1;
        o.addProperty("order_status", free ? 1 : 0);
        o.addProperty("pay_status", free ? 1 : 0);
        o.addProperty("ts", db.now());
        db.orders.put(id, o);
        return payInfo(o);
    }

    private JsonObject myOrder(MallServer.Req r) {
        JsonObject o = db.orders.get(r.p("order_id", ""));
        if (o == null) {
            String sn = r.p("order_sn", "");
            for (JsonObject x : db.orders.values()) if (s(x, "order_sn").equals(sn)) o = x;
        }
        if (o == null || !s(o, "member_id").equals(s(r.me(), "member_id"))) throw new MallServer.Fail(404, "订单不存在");
        return o;
    }

    private Object payInfoById(MallServer.Req r) {
        return payInfo(myOrder(r));
    }

    private void markPaid(JsonObject o, int way) {
        o.addProperty("order_status", 1);
        o.addProperty("pay_status", 1);
        o.addProperty("pay_way", way);
        o.addProperty("pay_ts", db.now());
        o.addProperty("transaction_id", "TX" + s(o, "order_sn"));
    }

    /**
     * TravelOrderBean. Balance (4) and consumer money (5) pay at once from the member's money and
     * refuse when it is short; WeChat (1) and Alipay (3) answer a pay request only.
     */
    private Object pay(MallServer.Req r) {
        JsonObject o = myOrder(r);
        if (i(o, "order_status") != 0) throw new MallServer.Fail(400, "订单状态已变化，无需支付");
        int way = r.i("way_pay", 0);
        JsonObject u = r.me();
        BigDecimal pay = money(s(o, "pay_amount"));
        JsonObject res = new JsonObject();
        res.addProperty("order_no", s(o, "order_sn"));
        if (way == 4 || way == 5) {
            String field = way == 4 ? "money" : "consumer_money";
            BigDecimal have = money(s(u, field));
            if (have.compareTo(pay) < 0) throw new MallServer.Fail(400, way == 4 ? "余额不足" : "消费金不足");
            u.addProperty(field, money(have.subtract(pay)));
            markPaid(o, way);
        } else if (way == 1) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wx-stub-appid");
            wx.addProperty("partnerid", "1900000109");
            wx.addProperty("prepayid", "wx" + s(o, "order_sn"));
            wx.addProperty("noncestr", Long.toHexString(db.now() * 31 + o.hashCode()));
            wx.addProperty("timestamp", String.valueOf(db.now()));
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("sign", Integer.toHexString(s(o, "order_sn").hashCode()).toUpperCase());
            res.add("weixinpay", wx);
        } else if (way == 3) {
            res.addProperty("alipay", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + s(o, "order_sn")
                    + "&total_amount=" + s(o, "pay_amount") + "&sign=stub");
        } else {
            throw new MallServer.Fail(400, "请选择支付方式");
        }
        return res;
    }

    /** OrderStatus {order_id, pay_status}. */
    private Object checkOrder(MallServer.Req r) {
        JsonObject o = myOrder(r);
        JsonObject res = new JsonObject();
        res.addProperty("order_id", s(o, "order_id"));
        res.addProperty("pay_status", i(o, "pay_status"));
        return res;
    }

    /** Cancels an unpaid (or free) sign-up. */
    private Object cancel(MallServer.Req r) {
        JsonObject o = myOrder(r);
        int st = i(o, "order_status");
        if (!(st == 0 || (st == 1 && i(o, "is_free") == 1))) throw new MallServer.Fail(400, "当前订单不可取消");
        o.addProperty("order_status", 3);
        // the app sends the reason as "remark"; kept apart from the order's discount note (remark)
        o.addProperty("cancel_reason", r.p("remark", ""));
        return 1;
    }

    private long startOf(JsonObject t) {
        try {
            return new SimpleDateFormat(DATE).parse(s(t, "start_time")).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** 20% penalty within three days of the start, none before. */
    private BigDecimal penalty(JsonObject o) {
        JsonObject t = db.tours.get(s(o, "item_id"));
        if (i(o, "order_status") == 8 || startOf(t) - db.now() > 3 * 86400) return BigDecimal.ZERO;
        return money(s(o, "pay_amount")).multiply(new BigDecimal("0.20"));
    }

    private boolean refundable(JsonObject o) {
        int st = i(o, "order_status");
        if (i(o, "is_free") == 1) return false;
        return st == 8 || (st == 1 && startOf(db.tours.get(s(o, "item_id"))) - db.now() > 86400);
    }

    /** RefundDetailsBean {item{...}, order{amounts}, itemId}. */
    private Object refundInfo(MallServer.Req r) {
        JsonObject o = myOrder(r);
        JsonObject t = db.tours.get(s(o, "item_id"));
        JsonObject item = new JsonObject();
        place(item, t);
        item.addProperty("cover_url", url(r, s(t, "cover_url")));
        JsonObject ord = new JsonObject();
        ord.addProperty("payable_amount", s(o, "payable_amount"));
        ord.addProperty("tour_sales_amount", s(o, "tour_sales_amount"));
        ord.addProperty("pay_amount", s(o, "pay_amount"));
        BigDecimal pen = penalty(o);
        ord.addProperty("penalty_amount", money(pen));
        ord.addProperty("refund_amount", money(money(s(o, "pay_amount")).subtract(pen)));
        JsonObject res = new JsonObject();
        res.add("item", item);
        res.add("order", ord);
        res.addProperty("itemId", s(t, "id"));
        res.addProperty("item_id", s(t, "id"));
        return res;
    }

    /** Asks for a refund: the order becomes "refunding" with a pending refund record. */
    private Object refund(MallServer.Req r) {
        JsonObject o = myOrder(r);
        if (!refundable(o)) throw new MallServer.Fail(400, "当前订单不可退款");
        if (r.p("remark", "").trim().isEmpty()) throw new MallServer.Fail(400, "请选择退款原因");
        BigDecimal pen = penalty(o);
        JsonObject ref = new JsonObject();
        ref.addProperty("transaction_id", s(o, "transaction_id").isEmpty() ? "TX" + s(o, "order_sn") : s(o, "transaction_id"));
        ref.addProperty("create_time", Db.fmt(db.now()));
        ref.addProperty("penalty_amount", money(pen));
        ref.addProperty("refund_amount", money(money(s(o, "pay_amount")).subtract(pen)));
        ref.addProperty("refund_status", 1);
        ref.addProperty("remark", r.p("remark", ""));
        o.add("refund", ref);
        o.addProperty("order_status", 4);
        return 1;
    }

    private static final Map<Integer, List<Integer>> TABS = new LinkedHashMap<>();

    static {
        TABS.put(1, Arrays.asList(0));
        TABS.put(2, Arrays.asList(1, 8));
        TABS.put(3, Arrays.asList(4, 5, 7));
        TABS.put(4, Arrays.asList(2));
        TABS.put(5, Arrays.asList(6));
    }

    /** List of TravelOrderListBean for a tab: 0 all, 1 unpaid, 2 to attend, 3 refunds, 4 to comment, 5 attended. */
    private Object orders(MallServer.Req r) {
        String me = s(r.me(), "member_id");
        List<Integer> want = TABS.get(r.i("status", 0));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : db.orders.values()) {
            if (s(o, "member_id").equals(me) && (want == null || want.contains(i(o, "order_status")))) mine.add(o);
        }
        // orders made within the same second: the later one first
        java.util.Collections.reverse(mine);
        Db.newestFirst(mine);
        JsonArray a = new JsonArray();
        for (JsonObject o : Db.page(mine, r.i("page", 1), r.i("limit", 10))) {
            JsonObject t = db.tours.get(s(o, "item_id"));
            JsonObject b = new JsonObject();
            b.addProperty("id", s(t, "id"));
            b.addProperty("item_id", s(t, "id"));
            b.addProperty("order_id", s(o, "order_id"));
            b.addProperty("order_sn", s(o, "order_sn"));
            place(b, t);
            b.addProperty("cover_url", url(r, s(t, "cover_url")));
            b.addProperty("pay_amount", s(o, "pay_amount"));
            b.addProperty("order_status", i(o, "order_status"));
            b.add("priceData", priceData(o, t));
            a.add(b);
        }
        return a;
    }

    /** TravelOrderDetailsBean. */
    private Object orderDetail(MallServer.Req r) {
        JsonObject o = myOrder(r);
        JsonObject t = db.tours.get(s(o, "item_id"));
        JsonObject b = new JsonObject();
        b.addProperty("id", s(t, "id"));
        b.addProperty("item_id", s(t, "id"));
        b.addProperty("order_id", s(o, "order_id"));
        b.addProperty("order_sn", s(o, "order_sn"));
        place(b, t);
        b.addProperty("cover_url", url(r, s(t, "cover_url")));
        b.addProperty("order_status", i(o, "order_status"));
        b.addProperty("is_free", i(o, "is_free"));
        b.addProperty("is_refund", refundable(o) ? 1 : 0);
        b.add("priceData", priceData(o, t));
        b.addProperty("remark", s(o, "remark"));
        b.addProperty("discount_rate", s(o, "discount_rate"));
        b.addProperty("payable_amount", s(o, "payable_amount"));
        b.addProperty("tour_sales_amount", s(o, "tour_sales_amount"));
        b.addProperty("pay_amount", s(o, "pay_amount"));
        b.addProperty("create_time", Db.fmt(Db.ts(o)));
        JsonArray signUp = new JsonArray();
        for (JsonElement e : arr(o, "info")) {
            JsonObject p = new JsonObject();
            p.addProperty("realname", s(e.getAsJsonObject(), "name"));
            p.addProperty("mobile", s(e.getAsJsonObject(), "mobile"));
            signUp.add(p);
        }
        b.add("signUp", signUp);
        if (o.has("refund")) b.add("refund", o.get("refund").deepCopy());
        return b;
    }

    /** Posts a TravelCommentPostBean for an attended trip; the order becomes "attended". */
    private Object addComment(MallServer.Req r) {
        JsonObject o = myOrder(r);
        if (i(o, "order_status") != 2) throw new MallServer.Fail(400, "当前订单不可评价");
        String content = r.p("content", "").trim();
        if (content.isEmpty()) throw new MallServer.Fail(400, "请输入评价内容");
        JsonObject c = new JsonObject();
        c.addProperty("member_id", s(o, "member_id"));
        c.addProperty("content", content);
        JsonArray imgs = new JsonArray();
        if (r.json.has("multi_img") && r.json.get("multi_img").isJsonArray()) r.json.getAsJsonArray("multi_img").forEach(imgs::add);
        c.add("multi_img", imgs);
        c.addProperty("ts", db.now());
        arr(db.tours.get(s(o, "item_id")), "comments").add(c);
        o.addProperty("order_status", 6);
        return "评价成功";
    }
}

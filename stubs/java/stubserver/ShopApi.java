/*
 * Builds the JSON answers for the start, login, mall and live routes: register binds each path to
 * a handler on MallServer with a per-route flag, and each handler reads parameters from
 * MallServer.Req and returns a JsonObject, JsonArray, string, boolean or number, or throws
 * MallServer.Fail with a code and message. Data comes from the shared Db: seed JSON for splash,
 * version, home, coupons, topics and gifts, plus the users, goods, orders, works, comments and
 * lives collections, which handlers such as login, bindMobile, setLike, shareAddTimes and
 * addMember change in place. Seed records are deep-copied before their media and link fields are
 * rewritten through url and link, so those rewrites leave the seed as it was. Login and bindMobile
 * check the SMS code Db holds for the phone, so sendCode must come first; bindMobile keeps the
 * code and login removes it. IM groups joined through addMember are listed by imGroups for a token
 * carrying the prefix that liveAuth adds.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Db.arr;
import static stubserver.Db.i;
import static stubserver.Db.link;
import static stubserver.Db.s;
import static stubserver.Db.url;

/**
 * Start, login, mall, live and poster routes of the stand-in server (see {@link MallServer}).
 * Keys follow the app's beans: SplashBean, MessageNumberBean (in SnsApi), UserCenterBean, User,
 * HomeBean and its parts, YouhuiquanEntity, SpikeBean, TabGoodsEnity.DataBean, shopsEnity, FindBean,
 * FindPinlunEntity, LiveManBean, LiveInfoBean, LiveImBean, LiveBackBean, QRBean, NumberBean,
 * PlusGiftsBean, AppUpdateBean.
 */
final class ShopApi {
    private final Db db;
    private final SnsApi sns;

    ShopApi(Db db, SnsApi sns) {
        this.db = db;
        this.sns = sns;
    }

    void register(MallServer s) {
        // start
        s.on("app/start_page", false, this::splash);
        s.on("shop/v1/version", false, this::version);
        s.on("shop/v1/center/userCenter", true, this::userCenter);
        // login
        s.on("api/v1/member/sendCode", false, this::sendCode);
        s.on("api/v1/member/login", false, this::login);
        s.on("shop/v1/checkOpenidIsBind", false, this::checkOpenid);
        s.on("shop/v1/weChatLogin", false, this::weChatLogin);
        s.on("shop/v1/bindMobile", false, this::bindMobile);
        // mall
        s.on("shop/v1/index", false, this::home);
        s.on("shop/v1/search", false, this::categoryGoods);
        s.on("shop/v1/goods/{id}", false, this::goodsDetail);
        s.on("shop/v1/getCoupon", true, this::coupons);
        s.on("shop/v1/seckill", false, this::spike);
        s.on("shop/v1/getFindList", false, this::findList);
        s.on("shop/v1/getFindComment", false, this::findComment);
        s.on("shop/v1/setLike", true, this::setLike);
        s.on("shop/v1/poster", true, this::poster);
        s.on("shop/v1/shareAddTimes", true, this::shareAddTimes);
        s.on("shop/v1/myTimes", true, this::myTimes);
        s.on("api/v1/member/gifts", false, this::gifts);
        // live
        s.on("shop/v1/liveList", false, this::liveList);
        s.on("shop/v1/liveDetail", false, this::liveDetail);
        s.on("shop/v1/liveAuth", true, this::liveAuth);
        s.on("shop/v1/addmember", true, this::addMember);
        s.on("im/groups", false, this::imGroups);
        s.on("shop/v1/reminisceList", false, this::liveBackList);
    }

    // ------------------------------------------------------------------ start

    /** SplashBean: the ad shown on the splash screen. */
    private Object splash(MallServer.Req r) {
        JsonObject sp = db.seed.getAsJsonObject("splash");
        JsonObject o = new JsonObject();
        o.addProperty("id", i(sp, "id"));
        o.addProperty("title", s(sp, "title"));
        o.addProperty("image", url(r, s(sp, "image")));
        o.addProperty("link_url", link(r, s(sp, "link_url")));
        return o;
    }

    /**
     * AppUpdateBean for the client's {@code version}: nothing to do when it is the latest
     * (must 0, can_ingore "0"); otherwise must 1 below {@code force_below}, else can_ingore "1"
     * with the remark and the new version; must_url is the APK.
     */
    private Object version(MallServer.Req r) {
        JsonObject v = db.seed.getAsJsonObject("version");
        String client = r.p("version", "0");
        boolean older = compareVersions(client, s(v, "latest")) < 0;
        boolean force = older && compareVersions(client, s(v, "force_below")) < 0;
        JsonObject o = new JsonObject();
        o.addProperty("must", force ? 1 : 0);
        o.addProperty("must_url", older ? url(r, s(v, "apk")) : "");
        o.addProperty("can_ingore", older && !force ? "1" : "0");
        o.addProperty("can_ingore_remark", older ? s(v, "remark") : "");
        o.addProperty("can_ingore_version", older ? s(v, "latest") : client);
        return o;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            long p = k < x.length && !x[k].isEmpty() ? Long.parseLong(x[k]) : 0;
            long q = k < y.length && !y[k].isEmpty() ? Long.parseLong(y[k]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    /** UserCenterBean (also read as UserinfoEnity.DataBean: userInfo.member_nickname/avator). */
    private Object userCenter(MallServer.Req r) {
        JsonObject u = r.me();
        String me = s(u, "member_id");
        JsonObject info = new JsonObject();
        info.addProperty("member_id", me);
        info.addProperty("member_level", s(u, "member_level"));
        info.addProperty("member_avator", url(r, s(u, "member_avator")));
        info.addProperty("member_mobile", s(u, "member_mobile"));
        info.addProperty("member_nickname", s(u, "member_nickname"));
        info.addProperty("member_invite_code", s(u, "invite_code"));
        info.addProperty("member_password", "");
        JsonObject o = new JsonObject();
        o.add("userInfo", info);
        int unpaid = 0, toComment = 0;
        for (JsonObject ord : db.orders.values()) {
            if (!s(ord, "member_id").equals(me)) continue;
            if (i(ord, "order_status") == 0) unpaid++;
            if (i(ord, "order_status") == 2) toComment++;
        }
        o.addProperty("obligation", unpaid);
        o.addProperty("waitSend", 0);
        o.addProperty("receiving", 0);
        o.addProperty("waitEvaluate", toComment);
        o.addProperty("isVip", i(u, "isVip"));
        o.addProperty("recruit_member", s(u, "recruit_member").isEmpty() ? "0" : s(u, "recruit_member"));
        o.addProperty("total_income", s(u, "total_income").isEmpty() ? "0.00" : s(u, "total_income"));
        o.addProperty("is_rangking", i(u, "is_rangking"));
        o.addProperty("coupon", String.valueOf(arr(u, "coupons").size()));
        o.addProperty("packet", s(u, "packet").isEmpty() ? "0.00" : s(u, "packet"));
        o.addProperty("price", s(u, "money"));
        o.addProperty("consumer_money", s(u, "consumer_money"));
        return o;
    }

    // ------------------------------------------------------------------ login

    /** The User bean the app stores after login. */
    static JsonObject userBean(MallServer.Req r, JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("member_id", s(u, "member_id"));
        o.addProperty("member_mobile", s(u, "member_mobile"));
        o.addProperty("member_nickname", s(u, "member_nickname"));
        o.addProperty("member_avator", url(r, s(u, "member_avator")));
        o.addProperty("member_level", s(u, "member_level"));
        o.addProperty("mood", s(u, "mood"));
        o.addProperty("isVip", i(u, "isVip"));
        o.addProperty("isNew", i(u, "isNew"));
        o.addProperty("shop_id", i(u, "shop_id"));
        o.addProperty("invite_code", s(u, "invite_code"));
        o.addProperty("token", s(u, "token"));
        o.addProperty("user_token", s(u, "token"));
        return o;
    }

    private static String phone(MallServer.Req r, String key) {
        String p = r.p(key, "").trim();
        if (!p.matches("1\\d{10}")) throw new MallServer.Fail(400, "请输入正确的手机号");
        return p;
    }

    private Object sendCode(MallServer.Req r) {
        db.sendSms(phone(r, "member_mobile"));
        return "验证码已发送";
    }

    /** Checks the SMS code and issues a token; a new phone becomes a new user. */
    private Object login(MallServer.Req r) {
        String phone = phone(r, "member_mobile");
        if (!db.checkSms(phone, r.p("code"))) throw new MallServer.Fail(400, "验证码错误");
        db.smsCodes.remove(phone);
        JsonObject u = db.userByPhone(phone);
        if (u == null) u = db.newUser(phone, null, null);
        db.issueToken(u);
        return loggedIn(r, u);
    }

    /**
     * The User bean of a login. A new member's first login gives the welcome coupons (source_id 1),
     * which the app then shows in its dialog, and the member is new no more.
     */
    private JsonObject loggedIn(MallServer.Req r, JsonObject u) {
        JsonObject o = userBean(r, u);
        if (i(u, "isNew") == 1) {
            for (JsonElement e : db.seed.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (s(c, "source_id").equals("1")) arr(u, "coupons").add(i(c, "id"));
            }
            u.addProperty("isNew", 0);
        }
        return o;
    }

    private JsonObject userByUnionid(String unionid) {
        if (unionid == null || unionid.isEmpty()) return null;
        for (JsonObject u : db.users.values()) if (unionid.equals(s(u, "unionid"))) return u;
        return null;
    }

    private Object checkOpenid(MallServer.Req r) {
        return userByUnionid(r.p("unionid")) != null;
    }

    private Object weChatLogin(MallServer.Req r) {
        JsonObject u = userByUnionid(r.p("unionid"));
        if (u == null) throw new MallServer.Fail(2140, "请先绑定手机号");
        db.issueToken(u);
        return loggedIn(r, u);
    }

    /**
     * Binds a WeChat unionid to a phone (a new phone becomes a user with the WeChat nickname and
     * avatar). The code is checked but kept: the app logs in with the same code right after.
     */
    private Object bindMobile(MallServer.Req r) {
        String phone = phone(r, "mobile");
        String unionid = r.p("unionid", "");
        if (unionid.isEmpty()) throw new MallServer.Fail(400, "缺少微信信息");
        if (!db.checkSms(phone, r.p("code"))) throw new MallServer.Fail(400, "验证码错误");
        JsonObject other = userByUnionid(unionid);
        JsonObject u = db.userByPhone(phone);
        if (other != null && other != u) throw new MallServer.Fail(400, "该微信已绑定其他手机号");
        if (u == null) u = db.newUser(phone, r.p("nickname"), r.p("avatar"));
        if (!s(u, "unionid").isEmpty() && !s(u, "unionid").equals(unionid))
            throw new MallServer.Fail(400, "该手机号已绑定其他微信");
        u.addProperty("unionid", unionid);
        return "绑定成功";
    }

    // ------------------------------------------------------------------ mall

    /** A goods record with every key the goods beans read (HomeShopBean, ListBean, BoomGoodsBean ...). */
    static JsonObject goodsBean(MallServer.Req r, JsonObject g) {
        JsonObject o = g.deepCopy();
        String img = url(r, s(g, "original_img"));
        o.addProperty("original_img", img);
        o.addProperty("LImg", img);
        o.addProperty("lImg", img);
        o.addProperty("l_img", img);
        o.addProperty("goods_img", img);
        o.addProperty("video", url(r, s(g, "video")));
        o.addProperty("share_link", r.base + "wap/index.html#/mall/goodDetail?id=" + s(g, "goods_id"));
        JsonArray imgs = new JsonArray();
        for (JsonElement e : arr(g.deepCopy(), "images")) imgs.add(url(r, e.getAsString()));
        o.add("images", imgs);
        return o;
    }

    private JsonArray goodsList(MallServer.Req r, Iterable<JsonElement> ids) {
        JsonArray a = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject g = db.goods.get(id.getAsString());
            if (g != null) a.add(goodsBean(r, g));
        }
        return a;
    }

    private JsonArray ads(MallServer.Req r, JsonArray src) {
        JsonArray a = new JsonArray();
        for (JsonElement e : src) {
            JsonObject ad = e.getAsJsonObject().deepCopy();
            ad.addProperty("ad_code", url(r, s(ad, "ad_code")));
            ad.addProperty("android_link", link(r, s(ad, "android_link")));
            a.add(ad);
        }
        return a;
    }

    private JsonObject section(MallServer.Req r, JsonObject sec) {
        JsonObject o = new JsonObject();
        o.addProperty("name", s(sec, "name"));
        o.add("ad", ads(r, arr(sec.deepCopy(), "ad")));
        o.add("list", goodsList(r, arr(sec.deepCopy(), "goods")));
        return o;
    }

    /** HomeBean: top categories, banners, notices, news, guides, live block, goods sections; "like" pages by likep/likel. */
    private Object home(MallServer.Req r) {
        JsonObject h = db.seed.getAsJsonObject("home");
        JsonObject o = new JsonObject();
        o.add("category_top", db.seed.getAsJsonArray("categories").deepCopy());
        JsonArray banners = new JsonArray();
        for (JsonElement e : h.getAsJsonArray("banner")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("b_img", url(r, s(b, "b_img")));
            b.addProperty("b_link", link(r, s(b, "b_link")));
            banners.add(b);
        }
        o.add("banner", banners);
        o.add("notice", h.getAsJsonArray("notice").deepCopy());
        JsonArray news = new JsonArray();
        for (JsonElement e : h.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("link", link(r, s(n, "link")));
            news.add(n);
        }
        o.add("news", news);
        JsonArray guides = new JsonArray();
        for (JsonElement e : h.getAsJsonArray("guides")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("icon", url(r, s(g, "icon")));
            g.addProperty("link", link(r, s(g, "link")));
            guides.add(g);
        }
        o.add("guides", guides);
        JsonArray cats = new JsonArray();
        for (JsonElement e : h.getAsJsonArray("cat")) cats.add(section(r, e.getAsJsonObject()));
        o.add("cat", cats);
        o.add("appboomgoods", section(r, h.getAsJsonObject("appboomgoods")));
        o.add("appnewgoods", section(r, h.getAsJsonObject("appnewgoods")));
        JsonObject like = new JsonObject();
        like.addProperty("name", "猜你喜欢");
        like.add("ad", new JsonArray());
        List<JsonElement> all = new ArrayList<>();
        for (String id : db.goods.keySet()) all.add(new com.google.gson.JsonPrimitive(id));
        like.add("list", goodsList(r, Db.page(all, r.i("likep", 1), r.i("likel", 10))));
        o.add("like", like);
        // live block: the first live room and three ad groups
        JsonObject live = new JsonObject();
        JsonArray lives = new JsonArray();
        for (JsonObject l : db.lives) if (i(l, "status") != 3) {
            lives.add(liveItem(r, l));
            break;
        }
        live.add("list", lives);
        JsonArray groups = new JsonArray();
        for (JsonElement g : h.getAsJsonArray("live_ad")) groups.add(ads(r, g.getAsJsonArray()));
        live.add("ad", groups);
        o.add("live", live);
        o.add("seckil_goods", spikeBean(r, 1));
        return o;
    }

    /** TabGoodsEnity.DataBean: goods of one category (cat_id 0 = all), paged by page/rows. */
    private Object categoryGoods(MallServer.Req r) {
        int cat = r.i("cat_id", 0);
        String kw = r.p("keyword", "");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject g : db.goods.values()) {
            if (cat != 0 && i(g, "cat_id") != cat) continue;
            if (!kw.isEmpty() && !s(g, "goods_name").contains(kw)) continue;
            hits.add(g);
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : Db.page(hits, r.i("page", 1), r.i("rows", r.i("limit", 10)))) list.add(goodsBean(r, g));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", hits.size());
        o.addProperty("page", r.i("page", 1));
        return o;
    }

    /** shopsEnity data: {goods:{...}, simg} (read raw through OkHttpUtils by the share poster). */
    private Object goodsDetail(MallServer.Req r) {
        String id = r.path.substring(r.path.lastIndexOf('/') + 1);
        JsonObject g = db.goods.get(id);
        if (g == null) throw new MallServer.Fail(404, "商品不存在");
        JsonObject o = new JsonObject();
        JsonObject gb = goodsBean(r, g);
        o.add("goods", gb);
        o.addProperty("simg", s(gb, "original_img"));
        return o;
    }

    /** List of YouhuiquanEntity {money, condition, ...}; new users (source_id 1) get the welcome ones. */
    private Object coupons(MallServer.Req r) {
        List<String> sources = java.util.Arrays.asList(r.p("source_id", "").split(","));
        JsonArray a = new JsonArray();
        for (JsonElement e : db.seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (sources.contains(s(c, "source_id"))) a.add(c.deepCopy());
        }
        return a;
    }

    /** SpikeBean {additional{seckil_type,starttime,endtime,nowtime}, goods[...]}. Type 1 running, 2 next. */
    private JsonObject spikeBean(MallServer.Req r, int type) {
        long now = db.now();
        long hour = now - now % 3600;
        JsonObject add = new JsonObject();
        add.addProperty("seckil_type", String.valueOf(type));
        add.addProperty("starttime", String.valueOf(type == 1 ? hour : hour + 7200));
        add.addProperty("endtime", String.valueOf(type == 1 ? hour + 7200 : hour + 14400));
        add.addProperty("nowtime", String.valueOf(now));
        JsonObject o = new JsonObject();
        o.add("additional", add);
        JsonArray goods = new JsonArray();
        for (JsonElement id : db.seed.getAsJsonObject("home").getAsJsonArray("spike_goods")) {
            JsonObject g = db.goods.get(id.getAsString());
            if (g == null) continue;
            JsonObject gb = goodsBean(r, g);
            gb.addProperty("goods_id", s(g, "goods_id"));
            goods.add(gb);
        }
        o.add("goods", goods);
        return o;
    }

    private Object spike(MallServer.Req r) {
        JsonObject o = spikeBean(r, r.i("seckil_type", 1));
        JsonArray goods = o.getAsJsonArray("goods");
        List<JsonElement> all = new ArrayList<>();
        goods.forEach(all::add);
        JsonArray page = new JsonArray();
        for (JsonElement e : Db.page(all, r.i("page", 1), r.i("limit", 10))) page.add(e);
        o.add("goods", page);
        return o;
    }

    /**
     * FindBean {topic[{id,name}], list[FindWorksBean]}: the discovery topics, and with a limit the
     * works carrying the topic's tag (cat_id 0 = all works).
     */
    private Object findList(MallServer.Req r) {
        JsonArray topics = db.seed.getAsJsonArray("find_topics");
        JsonObject o = new JsonObject();
        o.add("topic", topics.deepCopy());
        String tag = null;
        for (JsonElement t : topics) if (i(t.getAsJsonObject(), "id") == r.i("cat_id", 0)) tag = s(t.getAsJsonObject(), "name");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject w : db.works) {
            if (i(w, "status") == 1 && (tag == null || Db.strings(arr(w, "tags")).contains(tag))) hits.add(w);
        }
        Db.newestFirst(hits);
        JsonArray list = new JsonArray();
        if (r.i("limit", 0) > 0) {
            for (JsonObject w : Db.page(hits, r.i("page", 1), r.i("limit", 10))) list.add(sns.worksBean(r, w, null));
        }
        o.add("list", list);
        return o;
    }

    private JsonObject findWorks(MallServer.Req r, String key) {
        JsonObject w = db.work(String.valueOf(r.i(key, 0)));
        if (w == null || i(w, "status") == 3) throw new MallServer.Fail(404, "内容不存在");
        return w;
    }

    /**
     * FindPinlunEntity data for a discovery item (a works): {goods[{goods_id}], comments_num,
     * content{like,isLike,simg}, comments[{mobile,comment,date}]}.
     */
    private Object findComment(MallServer.Req r) {
        JsonObject w = findWorks(r, "find_id");
        JsonObject o = new JsonObject();
        JsonArray goods = new JsonArray();
        for (JsonElement g : arr(w, "goods")) {
            JsonObject gb = new JsonObject();
            gb.addProperty("goods_id", g.getAsInt());
            goods.add(gb);
        }
        o.add("goods", goods);
        List<JsonObject> cs = new ArrayList<>();
        for (JsonObject c : db.comments) if (s(c, "works_id").equals(s(w, "id"))) cs.add(c);
        Db.newestFirst(cs);
        o.addProperty("comments_num", cs.size());
        JsonObject content = new JsonObject();
        content.addProperty("like", arr(w, "likes").size());
        content.addProperty("isLike", Db.has(arr(w, "likes"), r.meId()));
        content.addProperty("simg", url(r, s(w, "cover_url")));
        content.addProperty("title", s(w, "title"));
        content.addProperty("content", s(w, "content"));
        o.add("content", content);
        JsonArray list = new JsonArray();
        for (JsonObject c : Db.page(cs, r.i("page", 1), r.i("limit", 10))) {
            JsonObject cb = new JsonObject();
            cb.addProperty("mobile", s(db.user(s(c, "member_id")), "member_nickname"));
            cb.addProperty("comment", s(c, "content"));
            cb.addProperty("date", Db.fmt(Db.ts(c)));
            list.add(cb);
        }
        o.add("comments", list);
        return o;
    }

    /** Likes: type 1 a discovery item (toggles the works' like), 2 a live room, 3 a replay (each tap counts). */
    private Object setLike(MallServer.Req r) {
        String me = s(r.me(), "member_id");
        int type = r.i("type", 0), id = r.i("content_id", 0);
        if (type == 1) {
            JsonObject w = findWorks(r, "content_id");
            boolean on = Db.toggle(arr(w, "likes"), me);
            sns.event("like", me, s(w, "member_id"), s(w, "id"), null, on);
            return on ? "点赞成功" : "已取消点赞";
        }
        JsonObject l = db.live(id);
        if (l == null) throw new MallServer.Fail(404, "直播不存在");
        l.addProperty("like", i(l, "like") + 1);
        return "点赞成功";
    }

    /** QRBean {avatar, name, jump_link}: type 1 invite poster, other types the shop QR poster. */
    private Object poster(MallServer.Req r) {
        JsonObject u = r.me();
        JsonObject o = new JsonObject();
        o.addProperty("avatar", url(r, s(u, "member_avator")));
        o.addProperty("name", s(u, "member_nickname"));
        o.addProperty("jump_link", r.base + "wap/index.html#/" + (r.i("type", 1) == 1 ? "register" : "mall/store")
                + "?invite_code=" + s(u, "invite_code") + "&type=" + r.i("type", 1));
        o.addProperty("poster", url(r, "poster_" + r.i("type", 1) + "_c_f2a33a_750x1334.png"));
        return o;
    }

    /** 1 = the first share today (the app then offers the lucky wheel), 0 afterwards. */
    private Object shareAddTimes(MallServer.Req r) {
        JsonObject u = r.me();
        String today = Db.fmt(db.now()).substring(0, 10);
        boolean first = !today.equals(s(u, "share_day"));
        u.addProperty("share_day", today);
        if (first) u.addProperty("lucky_times", i(u, "lucky_times") + 1);
        return first ? 1 : 0;
    }

    /** NumberBean {times, share, sign, buy}: lucky-wheel chances. */
    private Object myTimes(MallServer.Req r) {
        JsonObject u = r.me();
        String today = Db.fmt(db.now()).substring(0, 10);
        JsonObject o = new JsonObject();
        o.addProperty("times", String.valueOf(i(u, "lucky_times")));
        o.addProperty("share", today.equals(s(u, "share_day")) ? 1 : 0);
        o.addProperty("sign", 0);
        o.addProperty("buy", 0);
        return o;
    }

    /** PlusGiftsBean {data[{gift_id, gift_name, gift_price, gift_cover}]}. */
    private Object gifts(MallServer.Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : db.seed.getAsJsonArray("gifts")) all.add(e.getAsJsonObject());
        JsonArray a = new JsonArray();
        for (JsonObject g : Db.page(all, r.i("page", 1), r.i("rows", 10))) {
            JsonObject c = g.deepCopy();
            c.addProperty("gift_cover", url(r, s(g, "gift_cover")));
            a.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("data", a);
        return o;
    }

    // ------------------------------------------------------------------ live

    /** LiveManBean.BannerBean.LivingBean (and the home live item): status 1 preview, 2 live, 4 replay. */
    private JsonObject liveItem(MallServer.Req r, JsonObject l) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i(l, "id"));
        o.addProperty("status", i(l, "status"));
        o.addProperty("type", i(l, "status") == 4 ? 1 : 0);
        o.addProperty("title", s(l, "title"));
        o.addProperty("desc", s(l, "desc"));
        o.addProperty("start_time", s(l, "start_time"));
        o.addProperty("end_time", s(l, "end_time"));
        o.addProperty("pre_watch", s(l, "pre_watch"));
        o.addProperty("cover_img", url(r, s(l, "cover_img")));
        o.addProperty("back_duration", s(l, "back_duration"));
        return o;
    }

    private JsonObject firstLive(MallServer.Req r, int status) {
        for (JsonObject l : db.lives) if (i(l, "status") == status) return liveItem(r, l);
        JsonObject none = new JsonObject();
        none.addProperty("id", -1);
        return none;
    }

    /** LiveManBean {banner{living, reminisce}, notice[previews], boom_goods[goods]}. */
    private Object liveList(MallServer.Req r) {
        JsonObject o = new JsonObject();
        JsonObject banner = new JsonObject();
        banner.add("living", firstLive(r, 2));
        banner.add("reminisce", firstLive(r, 4));
        o.add("banner", banner);
        JsonArray notice = new JsonArray();
        for (JsonObject l : db.lives) if (i(l, "status") == 1) notice.add(liveItem(r, l));
        o.add("notice", notice);
        o.add("boom_goods", goodsList(r, db.seed.getAsJsonObject("home").getAsJsonObject("appboomgoods").getAsJsonArray("goods")));
        return o;
    }

    /** LiveInfoBean of a room (type 0) or a replay (type 1: flv_url is the replay video). */
    private Object liveDetail(MallServer.Req r) {
        JsonObject l = db.live(r.i("id", -1));
        if (l == null) throw new MallServer.Fail(404, "直播不存在");
        boolean replay = r.i("type", 0) == 1;
        JsonObject o = liveItem(r, l);
        o.addProperty("like", i(l, "like"));
        String play = replay ? url(r, s(l, "back_url")) : link(r, s(l, "flv_url"));
        o.addProperty("flv_url", play);
        o.addProperty("video_url", play);
        o.addProperty("back_url", url(r, s(l, "back_url")));
        o.addProperty("share_link", r.base + "wap/index.html#/live?id=" + i(l, "id"));
        o.addProperty("im_roomid", i(l, "im_roomid"));
        JsonArray goods = new JsonArray();
        for (JsonElement id : arr(l, "goods")) {
            JsonObject g = db.goods.get(id.getAsString());
            if (g == null) continue;
            JsonObject gb = new JsonObject();
            gb.addProperty("goods_id", i(g, "goods_id"));
            gb.addProperty("goods_img", url(r, s(g, "original_img")));
            gb.addProperty("name", s(g, "goods_name"));
            gb.addProperty("price", s(g, "shop_price"));
            goods.add(gb);
        }
        o.add("goods", goods);
        return o;
    }

    /** LiveImBean {data{token, mid, name}}: the IM identity for the danmu group. */
    private Object liveAuth(MallServer.Req r) {
        JsonObject u = r.me();
        JsonObject d = new JsonObject();
        d.addProperty("token", "im-" + s(u, "token"));
        d.addProperty("mid", i(u, "member_id"));
        d.addProperty("name", s(u, "member_nickname"));
        d.addProperty("platformid", r.i("platformid", 2));
        JsonObject o = new JsonObject();
        o.add("data", d);
        return o;
    }

    /** Joins the member to a live room's IM group; LiveAddGroupBean has no fields. */
    private Object addMember(MallServer.Req r) {
        r.me();
        int group = r.i("groupid", 0);
        boolean found = false;
        for (JsonObject l : db.lives) {
            if (i(l, "im_roomid") == group) {
                found = true;
                JsonArray members = arr(l, "members");
                String mid = String.valueOf(r.i("mid", 0));
                if (!Db.has(members, mid)) members.add(mid);
            }
        }
        if (!found) throw new MallServer.Fail(404, "群组不存在");
        JsonObject o = new JsonObject();
        o.addProperty("groupid", group);
        return o;
    }

    /** For the IM stand-in (com.beetle.im): the IM groups the holder of a liveAuth IM token joined. */
    private Object imGroups(MallServer.Req r) {
        String token = r.p("token", "");
        JsonObject u = token.startsWith("im-") ? db.userByToken(token.substring(3)) : null;
        JsonArray a = new JsonArray();
        if (u == null) return a;
        for (JsonObject l : db.lives) {
            if (Db.has(arr(l, "members"), s(u, "member_id")) && !Db.has(a, s(l, "im_roomid"))) a.add(i(l, "im_roomid"));
        }
        return a;
    }

    /** List of LiveBackBean (replays), paged by page/pageSize. */
    private Object liveBackList(MallServer.Req r) {
        List<JsonObject> backs = new ArrayList<>();
        for (JsonObject l : db.lives) if (i(l, "status") == 4) backs.add(l);
        JsonArray a = new JsonArray();
        for (JsonObject l : Db.page(backs, r.i("page", 1), r.i("pageSize", 20))) a.add(liveItem(r, l));
        return a;
    }
}

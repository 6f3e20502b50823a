/*
 * Registers the discover, publish, message and user-page routes on a MallServer and answers them
 * from the shared Db records, which are JsonObjects that the handlers read and change in place.
 * MallServer runs each handler while it holds the Db lock, so none of them locks anything itself.
 * View builders such as worksBean and detailBean read those records and check their likes and
 * collects arrays against the caller's member id. Toggles add or remove an event that later feeds
 * the message lists, and those lists mark the items they return as sent and read on the user
 * record, which lowers the unread counts in messageCounts. Deleting a works only sets its status
 * to 3, which hides it from shownWorks and makes work() answer 404.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Db.arr;
import static stubserver.Db.has;
import static stubserver.Db.i;
import static stubserver.Db.s;
import static stubserver.Db.url;

/**
 * Discover, publish, message and user-page routes of the stand-in server (see {@link MallServer}).
 * Keys follow the beans FindMainListBean, FindWorksBean, FindWorksDetailBean, WorksCommentBean,
 * ReplyCommentListBean, OperateStatus, FindSuggestPesonBean, FindSearchUserBean, FindUserBean,
 * FindUserFansBean, FindUserFocusBean, FindAddLabelBean, FindAddShopBean, FindVideoTikTokBean,
 * VideoGoodsListBean, MessageNumberBean, CommentReplyBean, NewLikeBean, MessageFollowBean, HelperBean.
 * Works status: 1 shown, 3 deleted by its author.
 */
final class SnsApi {
    private static final String HELPER_NAME = "成长小助手";
    private static final String HELPER_AVATAR = "helper_c_ff7043.png";
    private final Db db;

    SnsApi(Db db) {
        this.db = db;
    }

    void register(MallServer s) {
        // feeds and works
        s.on("sns/v1/index", false, this::feed);
        s.on("sns/v1/updateLocation", true, this::updateLocation);
        s.on("sns/v1/daren", false, this::people);
        s.on("sns/v1/info", false, this::detail);
        s.on("sns/v1/worksGoods", false, this::worksGoods);
        s.on("sns/v1/work/video", false, this::videoPager);
        s.on("sns/v1/user/work/video", false, this::userVideoPager);
        s.on("sns/v1/search", false, this::search);
        s.on("sns/v1/like", true, this::like);
        s.on("sns/v1/collect", true, this::collect);
        s.on("sns/v1/follow", true, this::follow);
        // comments
        s.on("sns/v1/commentList", false, this::commentList);
        s.on("sns/v1/replyList", false, this::replyList);
        s.on("sns/v1/addcomment", true, this::addComment);
        s.on("sns/v1/likeComment", true, this::likeComment);
        s.on("sns/v1/comment/del", true, this::deleteComment);
        s.on("sns/v1/tipComment", true, this::report);
        // publish
        s.on("tour/member/upload", true, this::upload);
        s.on("vod/upload", false, this::uploadVideo);
        s.on("sns/v1/videotoken", true, this::videoSign);
        s.on("sns/v1/tags", false, this::tags);
        s.on("sns/v1/goodsLists", false, this::goodsForWorks);
        s.on("sns/v1/addworks", true, this::publish);
        s.on("sns/v1/user/work/del", true, this::deleteWorks);
        // messages
        s.on("sns/v1/message", true, this::messageCounts);
        s.on("sns/v1/message/comment", true, this::commentMessages);
        s.on("sns/v1/message/like", true, this::likeMessages);
        s.on("sns/v1/message/follow", true, this::followMessages);
        s.on("sns/v1/message/help", true, this::helperMessages);
        s.on("sns/v1/message/help/add", true, this::helperSend);
        // user pages
        s.on("sns/v1/user", true, r -> userInfo(r, r.me()));
        s.on("sns/v1/user/friend", false, r -> userInfo(r, userArg(r, "member_id")));
        s.on("sns/v1/userSave", true, this::saveUser);
        s.on("sns/v1/userWork", true, r -> worksOf(r, r.meId(), "works"));
        s.on("sns/v1/user/friend/work", false, r -> worksOf(r, s(userArg(r, "friend_id"), "member_id"), "works"));
        s.on("sns/v1/userLike", false, r -> worksOf(r, s(userArg(r, "member_id"), "member_id"), "likes"));
        s.on("sns/v1/userCollect", false, r -> worksOf(r, s(userArg(r, "member_id"), "member_id"), "collects"));
        s.on("sns/v1/userMyFollow", false, this::followingList);
        s.on("sns/v1/userFans", false, this::fansList);
    }

    // ------------------------------------------------------------------ views

    private static String avatar(MallServer.Req r, JsonObject u) {
        return url(r, s(u, "member_avator"));
    }

    private static String masked(JsonObject u) {
        String p = s(u, "member_mobile");
        return p.length() == 11 ? p.substring(0, 3) + "****" + p.substring(7) : p;
    }

    private List<JsonObject> shownWorks() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject w : db.works) if (i(w, "status") == 1) l.add(w);
        Db.newestFirst(l);
        return l;
    }

    /** FindWorksBean. */
    JsonObject worksBean(MallServer.Req r, JsonObject w, String distance) {
        JsonObject u = db.user(s(w, "member_id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", s(w, "id"));
        o.addProperty("member_id", s(w, "member_id"));
        o.addProperty("member_avator", avatar(r, u));
        o.addProperty("member_nickname", s(u, "member_nickname"));
        o.addProperty("title", s(w, "title").isEmpty() ? s(w, "content") : s(w, "title"));
        o.addProperty("content", s(w, "content"));
        o.addProperty("cover_url", url(r, s(w, "cover_url")));
        o.addProperty("video_url", url(r, s(w, "video_url")));
        o.addProperty("like_count", String.valueOf(arr(w, "likes").size()));
        o.addProperty("is_like", has(arr(w, "likes"), r.meId()) ? 1 : 0);
        o.addProperty("isVip", i(u, "isVip"));
        o.addProperty("works_type", i(w, "works_type"));
        o.addProperty("status", i(w, "status"));
        o.addProperty("distance", distance == null ? "" : distance);
        o.addProperty("width", w.has("width") ? w.get("width").getAsDouble() : 750);
        o.addProperty("height", w.has("height") ? w.get("height").getAsDouble() : 1000);
        o.addProperty("create_time", Db.fmt(Db.ts(w)));
        return o;
    }

    /** FindWorksDetailBean.GoodsBean of a goods id. */
    private JsonObject worksGoodsBean(MallServer.Req r, String id) {
        JsonObject g = db.goods.get(id);
        if (g == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("item_id", s(g, "goods_id"));
        o.addProperty("item_title", s(g, "goods_name"));
        o.addProperty("original_img", url(r, s(g, "original_img")));
        o.addProperty("sales_sum", s(g, "sales_sum"));
        o.addProperty("shop_price", s(g, "shop_price"));
        o.addProperty("market_price", s(g, "market_price"));
        return o;
    }

    /** FindWorksDetailBean. */
    JsonObject detailBean(MallServer.Req r, JsonObject w) {
        JsonObject u = db.user(s(w, "member_id"));
        String me = r.meId();
        JsonObject o = new JsonObject();
        o.addProperty("id", s(w, "id"));
        o.addProperty("member_id", s(w, "member_id"));
        o.addProperty("member_avator", avatar(r, u));
        o.addProperty("member_nickname", s(u, "member_nickname"));
        o.addProperty("create_time", Db.fmt(Db.ts(w)));
        o.addProperty("title", s(w, "title"));
        o.addProperty("content", s(w, "content"));
        o.addProperty("city", s(w, "city"));
        o.addProperty("address", s(w, "address"));
        o.addProperty("share_url", r.base + "wap/index.html#/find/detail?id=" + s(w, "id"));
        o.addProperty("cover_url", url(r, s(w, "cover_url")));
        o.addProperty("video_url", url(r, s(w, "video_url")));
        o.addProperty("my_avator", r.user == null ? "" : avatar(r, r.user));
        int comments = 0;
        for (JsonObject c : db.comments) if (s(c, "works_id").equals(s(w, "id"))) comments++;
        o.addProperty("comment_number", String.valueOf(comments));
        o.addProperty("like_number", String.valueOf(arr(w, "likes").size()));
        o.addProperty("collect_number", String.valueOf(arr(w, "collects").size()));
        o.addProperty("is_follow", db.follows(me, s(w, "member_id")) ? 1 : 0);
        o.addProperty("isVip", i(u, "isVip"));
        o.addProperty("is_like", has(arr(w, "likes"), me) ? 1 : 0);
        o.addProperty("is_collect", has(arr(w, "collects"), me) ? 1 : 0);
        o.addProperty("works_type", i(w, "works_type"));
        o.addProperty("status", i(w, "status"));
        JsonArray images = new JsonArray();
        for (JsonElement e : arr(w, "images")) {
            JsonObject im = new JsonObject();
            im.addProperty("url", url(r, e.getAsString()));
            images.add(im);
        }
        o.add("images", images);
        o.add("tags", arr(w, "tags").deepCopy());
        JsonArray goods = new JsonArray();
        for (JsonElement e : arr(w, "goods")) {
            JsonObject g = worksGoodsBean(r, e.getAsString());
            if (g != null) goods.add(g);
        }
        o.add("goods", goods);
        return o;
    }

    private JsonObject work(MallServer.Req r, String key) {
        JsonObject w = db.work(r.p(key, ""));
        if (w == null || i(w, "status") == 3) throw new MallServer.Fail(404, "作品不存在或已删除");
        return w;
    }

    private JsonObject userArg(MallServer.Req r, String key) {
        String id = r.p(key, "");
        if (id.isEmpty()) return r.me();
        JsonObject u = db.user(id);
        if (u == null) throw new MallServer.Fail(404, "用户不存在");
        return u;
    }

    // ------------------------------------------------------------------ location

    private static double[] lonLat(String lon, String lat) {
        try {
            return new double[]{Double.parseDouble(lon), Double.parseDouble(lat)};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double km(double[] a, double[] b) {
        double rad = Math.PI / 180, dLat = (b[1] - a[1]) * rad, dLon = (b[0] - a[0]) * rad;
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(a[1] * rad) * Math.cos(b[1] * rad) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    private static String distanceText(double km) {
        return km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km);
    }

    private double[] where(MallServer.Req r) {
        double[] p = lonLat(r.p("user_longitude"), r.p("user_latitude"));
        if (p == null && r.user != null) p = lonLat(s(r.user, "longitude"), s(r.user, "latitude"));
        return p;
    }

    private Object updateLocation(MallServer.Req r) {
        JsonObject u = r.me();
        u.addProperty("address", r.p("address", ""));
        u.addProperty("longitude", r.p("longitude", ""));
        u.addProperty("latitude", r.p("latitude", ""));
        return "ok";
    }

    // ------------------------------------------------------------------ feeds

    /**
     * FindMainListBean: type 1 recommended (newest first), 2 works of the people I follow (login),
     * 3 nearby (user_longitude/user_latitude, nearest first; 407 without a location). With
     * {@code id[]} the ids already shown are skipped and "list" returns them plus this page's.
     */
    private Object feed(MallServer.Req r) {
        int type = r.i("type", 1), limit = r.i("limit", 20);
        List<JsonObject> all = shownWorks();
        List<String> distances = null;
        if (type == 2) {
            String me = s(r.me(), "member_id");
            all.removeIf(w -> !db.follows(me, s(w, "member_id")));
        } else if (type == 3) {
            double[] here = where(r);
            if (here == null) throw new MallServer.Fail(407, "请开启定位");
            all.removeIf(w -> lonLat(s(w, "longitude"), s(w, "latitude")) == null);
            all.sort(Comparator.comparingDouble(w -> km(here, lonLat(s(w, "longitude"), s(w, "latitude")))));
            distances = new ArrayList<>();
            for (JsonObject w : all) distances.add(distanceText(km(here, lonLat(s(w, "longitude"), s(w, "latitude")))));
        }
        List<String> seen = r.all("id[]");
        List<JsonObject> pageItems;
        if (!seen.isEmpty()) {
            pageItems = new ArrayList<>();
            for (JsonObject w : all) {
                if (!seen.contains(s(w, "id")) && pageItems.size() < limit) pageItems.add(w);
            }
        } else {
            pageItems = Db.page(all, r.i("page", 1), limit);
        }
        JsonObject o = new JsonObject();
        JsonArray infos = new JsonArray();
        JsonArray ids = new JsonArray();
        for (String id : seen) ids.add(id);
        for (JsonObject w : pageItems) {
            infos.add(worksBean(r, w, distances == null ? null : distances.get(all.indexOf(w))));
            ids.add(s(w, "id"));
        }
        o.add("infos", infos);
        o.add("list", ids);
        return o;
    }

    /** List of FindSuggestPesonBean: type 1 popular people I don't follow yet, 2 people nearby. */
    private Object people(MallServer.Req r) {
        String me = r.meId();
        List<JsonObject> us = new ArrayList<>();
        for (JsonObject u : db.users.values()) if (!s(u, "member_id").equals(me)) us.add(u);
        double[] here = where(r);
        if (r.i("type", 1) == 2) {
            if (here == null) throw new MallServer.Fail(407, "请开启定位");
            us.removeIf(u -> lonLat(s(u, "longitude"), s(u, "latitude")) == null);
            us.sort(Comparator.comparingDouble(u -> km(here, lonLat(s(u, "longitude"), s(u, "latitude")))));
        } else {
            us.removeIf(u -> db.follows(me, s(u, "member_id")));
            us.sort(Comparator.comparingInt((JsonObject u) -> db.fansCount(s(u, "member_id"))).reversed());
        }
        JsonArray a = new JsonArray();
        for (JsonObject u : us) {
            JsonObject o = new JsonObject();
            o.addProperty("member_id", s(u, "member_id"));
            o.addProperty("fans_number", String.valueOf(db.fansCount(s(u, "member_id"))));
            o.addProperty("member_avator", avatar(r, u));
            o.addProperty("member_nickname", s(u, "member_nickname"));
            o.addProperty("is_follow", db.follows(me, s(u, "member_id")) ? 1 : 0);
            double[] there = lonLat(s(u, "longitude"), s(u, "latitude"));
            o.addProperty("distance", here != null && there != null ? distanceText(km(here, there)) : "");
            o.addProperty("isVip", i(u, "isVip"));
            a.add(o);
        }
        return a;
    }

    private Object detail(MallServer.Req r) {
        return detailBean(r, work(r, "id"));
    }

    /** VideoGoodsListBean {goodsList, count}. */
    private Object worksGoods(MallServer.Req r) {
        JsonObject w = work(r, "works_id");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : arr(w, "goods")) {
            JsonObject g = worksGoodsBean(r, e.getAsString());
            if (g != null) goods.add(g);
        }
        JsonArray a = new JsonArray();
        for (JsonObject g : Db.page(goods, r.i("page", 1), 10)) a.add(g);
        JsonObject o = new JsonObject();
        o.add("goodsList", a);
        o.addProperty("count", String.valueOf(goods.size()));
        return o;
    }

    /** Videos for the pager: the given one first, then the others in feed order. */
    private List<JsonObject> videosFrom(String firstId, String memberId) {
        List<JsonObject> l = new ArrayList<>();
        JsonObject first = null;
        for (JsonObject w : shownWorks()) {
            if (i(w, "works_type") != 2) continue;
            if (memberId != null && !s(w, "member_id").equals(memberId)) continue;
            if (s(w, "id").equals(firstId)) first = w;
            else l.add(w);
        }
        if (first != null) l.add(0, first);
        return l;
    }

    /** FindVideoTikTokBean {info[FindWorksDetailBean]}: the other videos; the pager puts the opened one (sns/v1/info) first itself. */
    private Object videoPager(MallServer.Req r) {
        List<JsonObject> others = videosFrom(r.p("id", ""), null);
        others.removeIf(w -> s(w, "id").equals(r.p("id", "")));
        JsonArray a = new JsonArray();
        for (JsonObject w : Db.page(others, r.i("page", 1), 10)) a.add(detailBean(r, w));
        JsonObject o = new JsonObject();
        o.add("info", a);
        return o;
    }

    private Object userVideoPager(MallServer.Req r) {
        String member = r.p("member_id", "");
        if (member.isEmpty()) member = s(r.me(), "member_id");
        JsonArray a = new JsonArray();
        for (JsonObject w : Db.page(videosFrom(r.p("id", ""), member), r.i("page", 1), 10)) a.add(detailBean(r, w));
        return a;
    }

    /** type 1: works whose title, content, place or tags hold the keyword; type 2: users by nickname or phone. */
    private Object search(MallServer.Req r) {
        String kw = r.p("keyword", "").trim();
        int page = r.i("page", 1), limit = r.i("limit", 10);
        JsonArray a = new JsonArray();
        if (r.i("type", 1) == 2) {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject u : db.users.values()) {
                if (!kw.isEmpty() && (s(u, "member_nickname").contains(kw) || s(u, "member_mobile").contains(kw))) hits.add(u);
            }
            for (JsonObject u : Db.page(hits, page, limit)) {
                JsonObject o = new JsonObject();
                o.addProperty("member_id", s(u, "member_id"));
                o.addProperty("member_nickname", s(u, "member_nickname"));
                o.addProperty("fans_number", String.valueOf(db.fansCount(s(u, "member_id"))));
                o.addProperty("member_avator", avatar(r, u));
                o.addProperty("member_mobile", masked(u));
                o.addProperty("follow_status", db.follows(r.meId(), s(u, "member_id")) ? 1 : 0);
                o.addProperty("isVip", i(u, "isVip"));
                a.add(o);
            }
        } else {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject w : shownWorks()) {
                if (!kw.isEmpty() && (s(w, "title").contains(kw) || s(w, "content").contains(kw)
                        || s(w, "city").contains(kw) || s(w, "address").contains(kw)
                        || Db.strings(arr(w, "tags")).contains(kw))) hits.add(w);
            }
            for (JsonObject w : Db.page(hits, page, limit)) a.add(worksBean(r, w, null));
        }
        return a;
    }

    // ------------------------------------------------------------------ toggles

    private JsonObject status(boolean on) {
        JsonObject o = new JsonObject();
        o.addProperty("status", on ? 1 : 0);
        return o;
    }

    /** Records (on) or withdraws (off) what someone did to another member, for their messages. */
    void event(String type, String from, String to, String worksId, String commentId, boolean on) {
        if (from.equals(to)) return;
        db.events.removeIf(e -> s(e, "type").equals(type) && s(e, "from").equals(from) && s(e, "to").equals(to)
                && s(e, "works_id").equals(worksId == null ? "" : worksId)
                && s(e, "comment_id").equals(commentId == null ? "" : commentId));
        if (!on) return;
        JsonObject e = new JsonObject();
        e.addProperty("id", db.newId());
        e.addProperty("type", type);
        e.addProperty("from", from);
        e.addProperty("to", to);
        e.addProperty("works_id", worksId == null ? "" : worksId);
        e.addProperty("comment_id", commentId == null ? "" : commentId);
        e.addProperty("ts", db.now());
        db.events.add(e);
    }

    private Object like(MallServer.Req r) {
        JsonObject w = work(r, "works_id");
        String me = s(r.me(), "member_id");
        boolean on = Db.toggle(arr(w, "likes"), me);
        event("like", me, s(w, "member_id"), s(w, "id"), null, on);
        return status(on);
    }

    private Object collect(MallServer.Req r) {
        JsonObject w = work(r, "works_id");
        String me = s(r.me(), "member_id");
        boolean on = Db.toggle(arr(w, "collects"), me);
        event("collect", me, s(w, "member_id"), s(w, "id"), null, on);
        return status(on);
    }

    private Object follow(MallServer.Req r) {
        JsonObject u = r.me();
        String whom = r.p("follow_member_id", "");
        if (db.user(whom) == null) throw new MallServer.Fail(404, "用户不存在");
        if (whom.equals(s(u, "member_id"))) throw new MallServer.Fail(400, "不能关注自己");
        boolean on = Db.toggle(arr(u, "follows"), whom);
        event("follow", s(u, "member_id"), whom, null, null, on);
        return status(on);
    }

    // ------------------------------------------------------------------ comments

    /** Main comments of a works (parentId null) or the replies under one main comment, oldest first. */
    private List<JsonObject> commentsOf(String worksId, String parentId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : db.comments) {
            if (!s(c, "works_id").equals(worksId)) continue;
            String parent = s(c, "parent_comment_id");
            boolean main = parent.isEmpty() || parent.equals("0");
            if (parentId == null ? main : parent.equals(parentId)) l.add(c);
        }
        l.sort(Comparator.comparingLong(Db::ts));
        return l;
    }

    private boolean canDelete(MallServer.Req r, JsonObject c) {
        String me = r.meId();
        if (me.isEmpty()) return false;
        JsonObject w = db.work(s(c, "works_id"));
        return me.equals(s(c, "member_id")) || (w != null && me.equals(s(w, "member_id")));
    }

    /** The member a reply answers when it answers another reply (empty for a reply to the main comment). */
    private JsonObject repliedMember(JsonObject c) {
        String pid = s(c, "parent_id");
        if (pid.isEmpty() || pid.equals("0") || pid.equals(s(c, "parent_comment_id"))) return null;
        JsonObject parent = db.comment(pid);
        return parent == null ? null : db.user(s(parent, "member_id"));
    }

    /** ReplyCommentListBean.ReplyListsBean / WorksCommentBean.NewReplayCommentBean. */
    private JsonObject replyBean(MallServer.Req r, JsonObject c) {
        JsonObject u = db.user(s(c, "member_id"));
        JsonObject replied = repliedMember(c);
        JsonObject o = new JsonObject();
        o.addProperty("id", s(c, "id"));
        o.addProperty("works_id", s(c, "works_id"));
        o.addProperty("parent_comment_id", s(c, "parent_comment_id"));
        o.addProperty("parent_id", s(c, "parent_id"));
        o.addProperty("member_id", s(c, "member_id"));
        o.addProperty("member_avator", avatar(r, u));
        o.addProperty("member_nickname", s(u, "member_nickname"));
        o.addProperty("replay_member_name", s(u, "member_nickname"));
        o.addProperty("comment_time", Db.fmt(Db.ts(c)));
        o.addProperty("content", s(c, "content"));
        o.addProperty("like_count", String.valueOf(arr(c, "likes").size()));
        o.addProperty("replyed_member_id", replied == null ? "" : s(replied, "member_id"));
        o.addProperty("replyed_member_nickname", replied == null ? "" : s(replied, "member_nickname"));
        o.addProperty("is_like", has(arr(c, "likes"), r.meId()) ? 1 : 0);
        o.addProperty("isVip", i(u, "isVip"));
        o.addProperty("isDel", canDelete(r, c) ? 1 : 0);
        return o;
    }

    /** List of WorksCommentBean, newest first, 10 a page, each with its latest reply. */
    private Object commentList(MallServer.Req r) {
        JsonObject w = work(r, "works_id");
        List<JsonObject> mains = commentsOf(s(w, "id"), null);
        java.util.Collections.reverse(mains);
        JsonArray a = new JsonArray();
        for (JsonObject c : Db.page(mains, r.i("page", 1), r.i("limit", 10))) {
            JsonObject u = db.user(s(c, "member_id"));
            List<JsonObject> replies = commentsOf(s(w, "id"), s(c, "id"));
            JsonObject o = new JsonObject();
            o.addProperty("id", s(c, "id"));
            o.addProperty("works_id", s(c, "works_id"));
            o.addProperty("member_id", s(c, "member_id"));
            o.addProperty("member_avator", avatar(r, u));
            o.addProperty("member_nickname", s(u, "member_nickname"));
            o.addProperty("comment_time", Db.fmt(Db.ts(c)));
            o.addProperty("content", s(c, "content"));
            o.addProperty("like_count", String.valueOf(arr(c, "likes").size()));
            o.addProperty("reply_count", String.valueOf(replies.size()));
            o.addProperty("is_like", has(arr(c, "likes"), r.meId()) ? 1 : 0);
            o.addProperty("isVip", i(u, "isVip"));
            o.addProperty("isDel", canDelete(r, c) ? 1 : 0);
            if (!replies.isEmpty()) o.add("new_replay_comment", replyBean(r, replies.get(replies.size() - 1)));
            a.add(o);
        }
        return a;
    }

    /** ReplyCommentListBean: the main comment and a page of its replies (oldest first). */
    private Object replyList(MallServer.Req r) {
        JsonObject c = db.comment(r.p("comment_id", ""));
        if (c == null) throw new MallServer.Fail(404, "评论不存在或已删除");
        JsonObject u = db.user(s(c, "member_id"));
        List<JsonObject> replies = commentsOf(s(c, "works_id"), s(c, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("works_id", s(c, "works_id"));
        o.addProperty("main_comment_id", s(c, "id"));
        o.addProperty("main_comment", s(c, "content"));
        o.addProperty("main_member_id", s(c, "member_id"));
        o.addProperty("main_member_avator", avatar(r, u));
        o.addProperty("main_member_nickname", s(u, "member_nickname"));
        o.addProperty("main_comment_time", Db.fmt(Db.ts(c)));
        o.addProperty("like_count", String.valueOf(arr(c, "likes").size()));
        o.addProperty("my_member_avator", r.user == null ? "" : avatar(r, r.user));
        o.addProperty("reply_count", String.valueOf(replies.size()));
        o.addProperty("is_like", has(arr(c, "likes"), r.meId()) ? 1 : 0);
        o.addProperty("isVip", i(u, "isVip"));
        o.addProperty("isDel", canDelete(r, c) ? 1 : 0);
        JsonArray a = new JsonArray();
        for (JsonObject rc : Db.page(replies, r.i("page", 1), r.i("limit", 10))) a.add(replyBean(r, rc));
        o.add("reply_lists", a);
        return o;
    }

    /** Stores a comment (no parent) or a reply (parent_comment_id = main comment, parent_id = the one answered). */
    private Object addComment(MallServer.Req r) {
        JsonObject me = r.me();
        JsonObject w = work(r, "works_id");
        String content = r.p("content", "").trim();
        if (content.isEmpty()) throw new MallServer.Fail(400, "请输入评论内容");
        String main = r.p("parent_comment_id", "0");
        String parent = r.p("parent_id", "0");
        if (!main.equals("0")) {
            JsonObject m = db.comment(main);
            if (m == null) throw new MallServer.Fail(404, "评论不存在或已删除");
            if (!s(m, "parent_comment_id").isEmpty() && !s(m, "parent_comment_id").equals("0")) main = s(m, "parent_comment_id");
            if (parent.equals("0")) parent = main;
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", db.newId());
        c.addProperty("works_id", s(w, "id"));
        c.addProperty("member_id", s(me, "member_id"));
        c.addProperty("parent_comment_id", main);
        c.addProperty("parent_id", main.equals("0") ? "0" : parent);
        c.addProperty("content", content);
        c.add("likes", new JsonArray());
        c.addProperty("ts", db.now());
        db.comments.add(c);
        return s(c, "id");
    }

    private Object likeComment(MallServer.Req r) {
        JsonObject c = db.comment(r.p("comment_id", ""));
        if (c == null) throw new MallServer.Fail(404, "评论不存在或已删除");
        String me = s(r.me(), "member_id");
        boolean on = Db.toggle(arr(c, "likes"), me);
        event("like_comment", me, s(c, "member_id"), s(c, "works_id"), s(c, "id"), on);
        return status(on);
    }

    /** Deletes a comment (its author or the works' author); a main comment takes its replies along. */
    private Object deleteComment(MallServer.Req r) {
        r.me();
        JsonObject c = db.comment(r.p("comment_id", ""));
        if (c == null) throw new MallServer.Fail(404, "评论不存在或已删除");
        if (!canDelete(r, c)) throw new MallServer.Fail(400, "只能删除自己的评论");
        String id = s(c, "id");
        db.comments.removeIf(x -> s(x, "id").equals(id) || s(x, "parent_comment_id").equals(id));
        db.events.removeIf(e -> s(e, "comment_id").equals(id));
        return "删除成功";
    }

    private Object report(MallServer.Req r) {
        JsonObject c = db.comment(r.p("comment_id", ""));
        if (c == null) throw new MallServer.Fail(404, "评论不存在或已删除");
        JsonObject rep = new JsonObject();
        rep.addProperty("comment_id", s(c, "id"));
        rep.addProperty("from", s(r.me(), "member_id"));
        rep.addProperty("content", r.p("content", ""));
        rep.addProperty("ts", db.now());
        db.reports.add(rep);
        return "举报成功";
    }

    // ------------------------------------------------------------------ publish

    /** Multipart upload (any part name); answers the file's URL. */
    private Object upload(MallServer.Req r) {
        if (r.files.isEmpty()) throw new MallServer.Fail(400, "没有文件");
        String key = r.files.keySet().iterator().next();
        return r.base + "files/" + db.store(r.files.get(key), r.fileNames.get(key));
    }

    /** The video uploader's stand-in target: stores the video (and an optional cover part). */
    private Object uploadVideo(MallServer.Req r) {
        if (r.files.isEmpty()) throw new MallServer.Fail(400, "没有文件");
        JsonObject o = new JsonObject();
        for (String key : r.files.keySet()) {
            String name = db.store(r.files.get(key), r.fileNames.get(key));
            boolean cover = key.toLowerCase().contains("cover") || r.files.get(key).type.startsWith("image");
            if (cover) o.addProperty("cover_url", r.base + "files/" + name);
            else {
                o.addProperty("fileId", name.substring(0, name.lastIndexOf('.')));
                o.addProperty("video_url", r.base + "files/" + name);
            }
        }
        return o;
    }

    private Object videoSign(MallServer.Req r) {
        return "stub-sign-" + s(r.me(), "member_id") + "-" + db.now() + "-upload:" + r.base + "vod/upload";
    }

    /** List of FindAddLabelBean {tag_name, total}: the seed tags with how many works carry each. */
    private Object tags(MallServer.Req r) {
        List<String> names = Db.strings(db.seed.getAsJsonArray("tags"));
        for (JsonObject w : db.works) for (String t : Db.strings(arr(w, "tags"))) if (!names.contains(t)) names.add(t);
        JsonArray a = new JsonArray();
        for (String t : Db.page(names, r.i("page", 1), r.i("limit", 20))) {
            int n = 0;
            for (JsonObject w : shownWorks()) if (Db.strings(arr(w, "tags")).contains(t)) n++;
            JsonObject o = new JsonObject();
            o.addProperty("tag_name", t);
            o.addProperty("total", String.valueOf(n));
            a.add(o);
        }
        return a;
    }

    /** List of FindAddShopBean {goods_id, goods_name, original_img} matching the keyword. */
    private Object goodsForWorks(MallServer.Req r) {
        String kw = r.p("keyword", "").trim();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject g : db.goods.values()) if (kw.isEmpty() || s(g, "goods_name").contains(kw)) hits.add(g);
        JsonArray a = new JsonArray();
        for (JsonObject g : Db.page(hits, r.i("page", 1), r.i("limit", 20))) {
            JsonObject o = new JsonObject();
            o.addProperty("goods_id", s(g, "goods_id"));
            o.addProperty("goods_name", s(g, "goods_name"));
            o.addProperty("original_img", url(r, s(g, "original_img")));
            o.addProperty("shop_price", s(g, "shop_price"));
            a.add(o);
        }
        return a;
    }

    /** Size of an uploaded or generated PNG (width, height), or null. */
    private double[] pngSize(String url) {
        int k = url.indexOf("/files/");
        if (k < 0) return null;
        Db.Blob b = db.file(url.substring(k + 7));
        if (b == null || b.bytes.length < 24 || b.bytes[1] != 'P') return null;
        java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(b.bytes, 16, 8);
        return new double[]{bb.getInt(), bb.getInt()};
    }

    /** Stores a works from a FindPublishBean (JSON body); answers its id. */
    private Object publish(MallServer.Req r) {
        JsonObject me = r.me();
        JsonObject b = r.json;
        int type = i(b, "type");
        List<String> images = b.has("imageurl") && b.get("imageurl").isJsonArray() ? Db.strings(b.getAsJsonArray("imageurl")) : new ArrayList<>();
        if (s(b, "title").isEmpty() && s(b, "content").isEmpty()) throw new MallServer.Fail(400, "请填写标题或者内容哦");
        if (type == 1 && images.isEmpty()) throw new MallServer.Fail(400, "暂时不支持纯文字内容哦");
        if (type == 2 && s(b, "video_url").isEmpty()) throw new MallServer.Fail(400, "请上传视频");
        if (type != 1 && type != 2) throw new MallServer.Fail(400, "作品类型错误");
        JsonObject w = new JsonObject();
        String id = db.newId();
        w.addProperty("id", id);
        w.addProperty("member_id", s(me, "member_id"));
        w.addProperty("works_type", type);
        w.addProperty("title", s(b, "title"));
        w.addProperty("content", s(b, "content"));
        JsonArray imgs = new JsonArray();
        images.forEach(imgs::add);
        w.add("images", imgs);
        String cover = type == 1 ? images.get(0) : s(b, "cover_url");
        w.addProperty("cover_url", cover);
        w.addProperty("video_url", s(b, "video_url"));
        double[] size = pngSize(cover);
        w.addProperty("width", size == null ? 750 : size[0]);
        w.addProperty("height", size == null ? 1000 : size[1]);
        JsonArray tags = new JsonArray();
        for (String t : s(b, "tags").split(",")) if (!t.trim().isEmpty()) tags.add(t.trim());
        w.add("tags", tags);
        JsonArray goods = new JsonArray();
        for (String g : s(b, "goods").split(",")) if (db.goods.containsKey(g.trim())) goods.add(g.trim());
        w.add("goods", goods);
        String[] addr = s(b, "address").split(",");
        w.addProperty("city", addr.length > 1 ? addr[1] : "");
        w.addProperty("address", addr.length > 4 ? addr[4] : s(b, "address"));
        String[] loc = s(b, "location").split(",");
        if (loc.length == 2) {
            w.addProperty("longitude", loc[0]);
            w.addProperty("latitude", loc[1]);
        }
        w.add("likes", new JsonArray());
        w.add("collects", new JsonArray());
        w.addProperty("status", 1);
        w.addProperty("ts", db.now());
        db.works.add(w);
        return Integer.parseInt(id);
    }

    private Object deleteWorks(MallServer.Req r) {
        JsonObject w = work(r, "works_id");
        if (!s(w, "member_id").equals(s(r.me(), "member_id"))) throw new MallServer.Fail(400, "只能删除自己的作品");
        w.addProperty("status", 3);
        return "删除成功";
    }

    // ------------------------------------------------------------------ messages

    private boolean isMain(JsonObject c) {
        String p = s(c, "parent_comment_id");
        return p.isEmpty() || p.equals("0");
    }

    /** Comments by others on my works (type 0) and replies by others to my comments (type 1). */
    private List<JsonObject> commentsToMe(String me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : db.comments) {
            if (s(c, "member_id").equals(me)) continue;
            JsonObject w = db.work(s(c, "works_id"));
            if (isMain(c)) {
                if (w != null && s(w, "member_id").equals(me)) l.add(c);
            } else {
                JsonObject parent = db.comment(s(c, "parent_id"));
                if (parent == null) parent = db.comment(s(c, "parent_comment_id"));
                if (parent != null && s(parent, "member_id").equals(me)) l.add(c);
            }
        }
        return l;
    }

    private List<JsonObject> eventsToMe(String me, String... types) {
        List<String> ts = java.util.Arrays.asList(types);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : db.events) if (s(e, "to").equals(me) && ts.contains(s(e, "type"))) l.add(e);
        return l;
    }

    private List<JsonObject> helpOf(String me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : db.helpMsgs) if (s(m, "to").equals(me) || s(m, "to").equals("*")) l.add(m);
        return l;
    }

    private static int unread(List<JsonObject> l, JsonArray read) {
        int n = 0;
        for (JsonObject o : l) if (!Db.has(read, s(o, "id"))) n++;
        return n;
    }

    /** Ids of the list's items the member has been sent (read). */
    private static JsonArray read(JsonObject u, String kind) {
        return arr(u, "read_" + kind);
    }

    /** MessageNumberBean: unread counts per list and the helper's latest message. */
    private Object messageCounts(MallServer.Req r) {
        JsonObject u = r.me();
        String me = s(u, "member_id");
        JsonObject o = new JsonObject();
        int comment = unread(commentsToMe(me), read(u, "comment"));
        int follow = unread(eventsToMe(me, "follow"), read(u, "follow"));
        int like = unread(eventsToMe(me, "like", "collect", "like_comment"), read(u, "like"));
        List<JsonObject> help = helpOf(me);
        int helpN = 0;
        for (JsonObject m : help) if (!Db.has(read(u, "help"), s(m, "id")) && i(m, "message_type") != 5 && i(m, "message_type") != 6) helpN++;
        o.addProperty("commentCount", comment);
        o.addProperty("followCount", follow);
        o.addProperty("likeCount", like);
        o.addProperty("helpCount", helpN);
        o.addProperty("isNewMsg", comment + follow + like + helpN > 0 ? 1 : 0);
        JsonObject hb = new JsonObject();
        hb.addProperty("name", HELPER_NAME);
        hb.addProperty("avatar", url(r, HELPER_AVATAR));
        if (!help.isEmpty()) {
            JsonObject last = newest(help).get(0);
            hb.addProperty("message_content", i(last, "message_type") == 6 ? "[图片]" : s(last, "message_content"));
            hb.addProperty("create_time", Db.fmt(Db.ts(last)));
        } else {
            hb.addProperty("message_content", "");
            hb.addProperty("create_time", "");
        }
        o.add("help", hb);
        return o;
    }

    /** Newest first; equal times keep the later-stored one first. */
    private static List<JsonObject> newest(List<JsonObject> l) {
        List<JsonObject> c = new ArrayList<>(l);
        java.util.Collections.reverse(c);
        c.sort(Comparator.comparingLong((JsonObject o) -> Db.ts(o)).reversed());
        return c;
    }

    /**
     * A page of a message list, newest first. A {@code time} cursor other than "0" (the last
     * item's create_time as shown) goes on after the items sent since the list's "0" page: those
     * of that time not sent yet, then the older ones. The items sent are marked read.
     */
    private List<JsonObject> messagePage(MallServer.Req r, List<JsonObject> all, String kind, int defLimit) {
        List<JsonObject> l = newest(all);
        String time = r.p("time", "0");
        int limit = r.i("limit", defLimit);
        JsonObject u = r.me();
        List<JsonObject> out;
        if (!time.equals("0") && !time.isEmpty()) {
            JsonArray sent = arr(u, "sent_" + kind);
            out = new ArrayList<>();
            for (JsonObject o : l) {
                String t = time.matches("\\d+") ? null : Db.fmt(Db.ts(o));
                boolean notNewer = t == null ? Db.ts(o) <= Long.parseLong(time) : t.compareTo(time) <= 0;
                if (notNewer && !Db.has(sent, s(o, "id")) && out.size() < limit) out.add(o);
            }
        } else {
            out = Db.page(l, r.i("page", 1), limit);
            u.add("sent_" + kind, new JsonArray());
        }
        JsonArray sent = arr(u, "sent_" + kind), readIds = read(u, kind);
        for (JsonObject o : out) {
            sent.add(s(o, "id"));
            if (!Db.has(readIds, s(o, "id"))) readIds.add(s(o, "id"));
        }
        return out;
    }

    /** List of CommentReplyBean. */
    private Object commentMessages(MallServer.Req r) {
        String me = s(r.me(), "member_id");
        JsonArray a = new JsonArray();
        for (JsonObject c : messagePage(r, commentsToMe(me), "comment", 10)) {
            JsonObject from = db.user(s(c, "member_id"));
            JsonObject w = db.work(s(c, "works_id"));
            JsonObject o = new JsonObject();
            boolean main = isMain(c);
            o.addProperty("id", s(c, "id"));
            o.addProperty("type", main ? 0 : 1);
            o.addProperty("status", w == null ? 3 : i(w, "status"));
            o.addProperty("works_type", i(w, "works_type"));
            o.addProperty("works_id", s(c, "works_id"));
            o.addProperty("parent_comment_id", main ? s(c, "id") : s(c, "parent_comment_id"));
            o.addProperty("member_id", s(c, "member_id"));
            o.addProperty("member_avator", avatar(r, from));
            o.addProperty("member_nickname", s(from, "member_nickname"));
            o.addProperty("isVip", i(from, "isVip"));
            o.addProperty("title", s(w, "title").isEmpty() ? s(w, "content") : s(w, "title"));
            o.addProperty("cover_url", url(r, s(w, "cover_url")));
            o.addProperty("content", s(w, "content"));
            o.addProperty("commentContent", s(c, "content"));
            o.addProperty("create_time", Db.fmt(Db.ts(c)));
            if (!main) {
                JsonObject parent = db.comment(s(c, "parent_id"));
                if (parent == null) parent = db.comment(s(c, "parent_comment_id"));
                JsonObject pu = db.user(s(parent, "member_id"));
                o.addProperty("main_member_avator", avatar(r, pu));
                o.addProperty("main_member_nickname", s(pu, "member_nickname"));
                o.addProperty("main_content", s(parent, "content"));
                o.addProperty("main_commentStatus", parent == null ? 2 : 1);
                o.addProperty("main_isVip", i(pu, "isVip"));
            } else {
                o.addProperty("main_commentStatus", 1);
            }
            a.add(o);
        }
        return a;
    }

    /** List of NewLikeBean: message_type 2 liked a works, 3 collected it, 4 liked a comment. */
    private Object likeMessages(MallServer.Req r) {
        String me = s(r.me(), "member_id");
        JsonArray a = new JsonArray();
        for (JsonObject e : messagePage(r, eventsToMe(me, "like", "collect", "like_comment"), "like", 10)) {
            JsonObject from = db.user(s(e, "from"));
            JsonObject w = db.work(s(e, "works_id"));
            JsonObject o = new JsonObject();
            o.addProperty("member_id", s(e, "from"));
            o.addProperty("member_avator", avatar(r, from));
            o.addProperty("member_nickname", s(from, "member_nickname"));
            o.addProperty("isVip", i(from, "isVip"));
            o.addProperty("works_id", s(e, "works_id"));
            o.addProperty("works_type", i(w, "works_type"));
            o.addProperty("cover_url", url(r, s(w, "cover_url")));
            o.addProperty("status", w == null ? 3 : i(w, "status"));
            String t = s(e, "type");
            o.addProperty("message_type", t.equals("like") ? 2 : t.equals("like_comment") ? 4 : 3);
            o.addProperty("create_time", Db.fmt(Db.ts(e)));
            a.add(o);
        }
        return a;
    }

    /** List of MessageFollowBean (is_follow: whether I follow them back). */
    private Object followMessages(MallServer.Req r) {
        String me = s(r.me(), "member_id");
        JsonArray a = new JsonArray();
        for (JsonObject e : messagePage(r, eventsToMe(me, "follow"), "follow", 20)) {
            JsonObject from = db.user(s(e, "from"));
            JsonObject o = new JsonObject();
            o.addProperty("member_id", s(e, "from"));
            o.addProperty("member_avator", avatar(r, from));
            o.addProperty("member_nickname", s(from, "member_nickname"));
            o.addProperty("isVip", i(from, "isVip"));
            o.addProperty("is_follow", db.follows(me, s(e, "from")) ? 1 : 0);
            o.addProperty("create_time", Db.fmt(Db.ts(e)));
            a.add(o);
        }
        return a;
    }

    /**
     * List of HelperBean, newest first: message_type 4 helper text, 1 a recommended works (info),
     * 5 my text, 6 my image; create_time in epoch seconds, the cursor likewise.
     */
    private Object helperMessages(MallServer.Req r) {
        JsonObject me = r.me();
        JsonArray a = new JsonArray();
        for (JsonObject m : messagePage(r, helpOf(s(me, "member_id")), "help", 10)) {
            int type = i(m, "message_type");
            JsonObject o = new JsonObject();
            o.addProperty("id", s(m, "id"));
            o.addProperty("message_type", type);
            o.addProperty("create_time", Db.ts(m));
            o.addProperty("isUpdateTime", 1);
            boolean mine = type == 5 || type == 6;
            o.addProperty("avatar", mine ? avatar(r, me) : url(r, HELPER_AVATAR));
            o.addProperty("message_content", type == 6 ? url(r, s(m, "message_content")) : s(m, "message_content"));
            o.addProperty("content_id", s(m, "content_id"));
            if (type == 1) {
                JsonObject w = db.work(s(m, "content_id"));
                JsonObject wu = db.user(s(w, "member_id"));
                JsonObject info = new JsonObject();
                info.addProperty("member_avator", avatar(r, wu));
                info.addProperty("member_nickname", s(wu, "member_nickname"));
                info.addProperty("isVip", i(wu, "isVip"));
                info.addProperty("works_type", i(w, "works_type"));
                info.addProperty("cover_url", url(r, s(w, "cover_url")));
                info.addProperty("title", s(w, "title").isEmpty() ? s(w, "content") : s(w, "title"));
                o.add("info", info);
            }
            a.add(o);
        }
        return a;
    }

    /** Stores my message (type 5 text, 6 image URL) and the helper's automatic answer. */
    private Object helperSend(MallServer.Req r) {
        String me = s(r.me(), "member_id");
        String content = r.p("content", "").trim();
        int type = r.i("type", 5);
        if (content.isEmpty()) throw new MallServer.Fail(400, "请输入内容");
        if (type != 5 && type != 6) throw new MallServer.Fail(400, "消息类型错误");
        JsonObject m = new JsonObject();
        m.addProperty("id", db.newId());
        m.addProperty("to", me);
        m.addProperty("message_type", type);
        m.addProperty("message_content", content);
        m.addProperty("ts", db.now());
        db.helpMsgs.add(m);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", db.newId());
        reply.addProperty("to", me);
        reply.addProperty("message_type", 4);
        reply.addProperty("message_content", "小助手已收到你的消息，会尽快回复你哦~");
        reply.addProperty("ts", db.now());
        db.helpMsgs.add(reply);
        return "发送成功";
    }

    // ------------------------------------------------------------------ user pages

    /** FindUserBean of a member, as seen by the caller. */
    private Object userInfo(MallServer.Req r, JsonObject u) {
        String id = s(u, "member_id");
        int likes = 0;
        for (JsonObject w : shownWorks()) if (s(w, "member_id").equals(id)) likes += arr(w, "likes").size();
        JsonObject o = new JsonObject();
        o.addProperty("member_id", id);
        o.addProperty("fans_number", String.valueOf(db.fansCount(id)));
        o.addProperty("follow_number", String.valueOf(arr(u, "follows").size()));
        o.addProperty("like_number", String.valueOf(likes));
        o.addProperty("mood", s(u, "mood"));
        o.addProperty("member_level", s(u, "member_level"));
        o.addProperty("member_avator", avatar(r, u));
        o.addProperty("member_nickname", s(u, "member_nickname"));
        o.addProperty("member_mobile", masked(u));
        o.addProperty("is_follow", db.follows(r.meId(), id) ? 1 : 0);
        o.addProperty("isVip", i(u, "isVip"));
        return o;
    }

    /** Changes the fields that are sent (avatar URL, nickname, mood). */
    private Object saveUser(MallServer.Req r) {
        JsonObject u = r.me();
        String nick = r.p("member_nickname");
        if (nick != null) {
            if (nick.trim().isEmpty()) throw new MallServer.Fail(400, "昵称不能为空");
            u.addProperty("member_nickname", nick.trim());
        }
        if (r.p("member_avator") != null) u.addProperty("member_avator", r.p("member_avator"));
        if (r.p("mood") != null) u.addProperty("mood", r.p("mood"));
        return true;
    }

    /** A member's works, or the works they liked / collected, newest first. */
    private Object worksOf(MallServer.Req r, String member, String what) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject w : shownWorks()) {
            boolean in = what.equals("works") ? s(w, "member_id").equals(member) : has(arr(w, what), member);
            if (in) l.add(w);
        }
        JsonArray a = new JsonArray();
        for (JsonObject w : Db.page(l, r.i("page", 1), r.i("limit", 10))) a.add(worksBean(r, w, null));
        return a;
    }

    /**
     * List of FindUserFocusBean: whom a member (friend_id, default me) follows. is_follow: on my own list,
     * whether they follow me back (the app shows 互相关注 / 已关注); on another's, whether I follow them.
     */
    private Object followingList(MallServer.Req r) {
        JsonObject u = userArg(r, "friend_id");
        boolean mine = s(u, "member_id").equals(r.meId());
        List<String> ids = Db.strings(arr(u, "follows"));
        java.util.Collections.reverse(ids);
        JsonArray a = new JsonArray();
        for (String id : Db.page(ids, r.i("page", 1), r.i("limit", 20))) {
            JsonObject f = db.user(id);
            if (f == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("member_id", id);
            o.addProperty("follow_member_id", id);
            o.addProperty("member_mobile", masked(f));
            o.addProperty("is_follow", (mine ? db.follows(id, r.meId()) : db.follows(r.meId(), id)) ? 1 : 0);
            o.addProperty("member_nickname", s(f, "member_nickname"));
            o.addProperty("member_avator", avatar(r, f));
            o.addProperty("fans_number", String.valueOf(db.fansCount(id)));
            o.addProperty("isVip", i(f, "isVip"));
            a.add(o);
        }
        return a;
    }

    /** List of FindUserFansBean: who follows a member (friend_id, default me). */
    private Object fansList(MallServer.Req r) {
        String id = s(userArg(r, "friend_id"), "member_id");
        List<JsonObject> fans = new ArrayList<>();
        for (JsonObject f : db.users.values()) if (has(arr(f, "follows"), id)) fans.add(f);
        JsonArray a = new JsonArray();
        for (JsonObject f : Db.page(fans, r.i("page", 1), r.i("limit", 20))) {
            JsonObject o = new JsonObject();
            o.addProperty("member_id", s(f, "member_id"));
            o.addProperty("member_avator", avatar(r, f));
            o.addProperty("member_nickname", s(f, "member_nickname"));
            o.addProperty("member_mobile", masked(f));
            o.addProperty("is_follow", db.follows(r.meId(), s(f, "member_id")) ? 1 : 0);
            o.addProperty("fans_number", String.valueOf(db.fansCount(s(f, "member_id"))));
            o.addProperty("isVip", i(f, "isVip"));
            a.add(o);
        }
        return a;
    }
}

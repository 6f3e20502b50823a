/*
 * Fills its tables in the constructor: seed users, goods, tours and orders go into maps keyed by
 * their id fields and the rest into lists, while timed turns a record's "ago" minutes into an
 * epoch-second "ts" counted back from startTs. Seeded tokens and those from issueToken share the
 * tokens map that userByToken reads. newUser and store draw ids from one counter, so the first is
 * 90001. file checks uploads, then generated, and only then builds a body from the name's
 * extension and caches it, so a name keeps its bytes. s, i and arr turn a missing field into an
 * empty string, 0 or a new empty array.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The stand-in server's in-memory state, seeded from {@code /stubserver/seed.json}, plus the
 * small shared helpers (ids, times, money, paging, file URLs, generated PNGs). All access goes
 * through MallServer, which holds the lock on this object while a route runs.
 */
final class Db {

    /** A file body served under /files/. */
    static final class Blob {
        final String type;
        final byte[] bytes;

        Blob(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    final JsonObject seed;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final List<JsonObject> works = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    final Map<String, JsonObject> goods = new LinkedHashMap<>();
    final List<JsonObject> events = new ArrayList<>();      // likes, collects, follows by others
    final List<JsonObject> helpMsgs = new ArrayList<>();    // helper chat, field "to" = member
    final Map<String, JsonObject> tours = new LinkedHashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final List<JsonObject> lives = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>();     // token -> member_id
    final Map<String, String> smsCodes = new HashMap<>();   // phone -> code
    final Map<String, Blob> uploads = new HashMap<>();
    private final Map<String, Blob> generated = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 90000;
    final long startTs = System.currentTimeMillis() / 1000;

    Db() {
        try (InputStream in = Db.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("seed /stubserver/seed.json not on the class path");
            Reader r = new InputStreamReader(in, StandardCharsets.UTF_8);
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = timed(e);
            users.put(s(u, "member_id"), u);
            if (!s(u, "token").isEmpty()) tokens.put(s(u, "token"), s(u, "member_id"));
        }
        for (JsonElement e : seed.getAsJsonArray("goods")) goods.put(s(e.getAsJsonObject(), "goods_id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("works")) works.add(timed(e));
        for (JsonElement e : seed.getAsJsonArray("comments")) comments.add(timed(e));
        for (JsonElement e : seed.getAsJsonArray("events")) events.add(timed(e));
        for (JsonElement e : seed.getAsJsonArray("help")) helpMsgs.add(timed(e));
        for (JsonElement e : seed.getAsJsonArray("tours")) {
            JsonObject t = e.getAsJsonObject();
            for (JsonElement c : arr(t, "comments")) timed(c);
            tours.put(s(t, "id"), t);
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = timed(e);
            orders.put(s(o, "order_id"), o);
        }
        for (JsonElement e : seed.getAsJsonArray("lives")) lives.add(e.getAsJsonObject());
    }

    /** Turns a seed record's "ago" (minutes before start) into "ts" (epoch seconds). */
    private JsonObject timed(JsonElement e) {
        JsonObject o = e.getAsJsonObject();
        if (o.has("ago")) o.addProperty("ts", startTs - o.get("ago").getAsLong() * 60);
        else if (!o.has("ts")) o.addProperty("ts", startTs);
        return o;
    }

    // ------------------------------------------------------------------ users and tokens

    JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    JsonObject user(String id) {
        return id == null ? null : users.get(id);
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) if (phone.equals(s(u, "member_mobile"))) return u;
        return null;
    }

    JsonObject newUser(String phone, String nickname, String avatar) {
        String id = newId();
        JsonObject u = new JsonObject();
        u.addProperty("member_id", id);
        u.addProperty("member_mobile", phone);
        u.addProperty("member_nickname", nickname == null || nickname.isEmpty()
                ? "用户" + phone.substring(Math.max(0, phone.length() - 4)) : nickname);
        u.addProperty("member_avator", avatar == null || avatar.isEmpty() ? "avatar_" + id + ".png" : avatar);
        u.addProperty("mood", "");
        u.addProperty("member_level", "0");
        u.addProperty("isVip", 0);
        u.addProperty("isNew", 1);
        u.addProperty("money", "0.00");
        u.addProperty("consumer_money", "0.00");
        u.addProperty("invite_code", "IX" + id);
        u.add("follows", new JsonArray());
        u.addProperty("ts", now());
        users.put(id, u);
        return u;
    }

    String issueToken(JsonObject u) {
        String token = "tk" + s(u, "member_id") + "x" + Long.toHexString(random.nextLong() & 0xffffffffffL);
        tokens.put(token, s(u, "member_id"));
        u.addProperty("token", token);
        return token;
    }

    /** Makes, stores and logs (the stand-in SMS gateway) a 6-digit code for a phone. */
    String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[sms] " + phone + " code " + code);
        return code;
    }

    boolean checkSms(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone));
    }

    boolean follows(String who, String whom) {
        JsonObject u = user(who);
        return u != null && has(arr(u, "follows"), whom);
    }

    int fansCount(String id) {
        int n = 0;
        for (JsonObject u : users.values()) if (has(arr(u, "follows"), id)) n++;
        return n;
    }

    // ------------------------------------------------------------------ lookups

    JsonObject work(String id) {
        for (JsonObject w : works) if (s(w, "id").equals(id)) return w;
        return null;
    }

    JsonObject comment(String id) {
        for (JsonObject c : comments) if (s(c, "id").equals(id)) return c;
        return null;
    }

    JsonObject live(int id) {
        for (JsonObject l : lives) if (l.get("id").getAsInt() == id) return l;
        return null;
    }

    // ------------------------------------------------------------------ files

    /** An uploaded file, or a generated one: {@code <name>.png} a solid colour, {@code .mp4} a tiny clip. */
    Blob file(String name) {
        Blob b = uploads.get(name);
        if (b != null) return b;
        b = generated.get(name);
        if (b != null) return b;
        String lower = name.toLowerCase();
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            int w = 240, h = 240;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("_(\\d{1,4})x(\\d{1,4})\\.").matcher(name);
            if (m.find()) {
                w = Math.min(2000, Integer.parseInt(m.group(1)));
                h = Math.min(2000, Integer.parseInt(m.group(2)));
            }
            b = new Blob("image/png", png(w, h, colour(name)));
        } else if (lower.endsWith(".mp4")) {
            b = new Blob("video/mp4", tinyMp4());
        } else if (lower.endsWith(".apk")) {
            b = new Blob("application/vnd.android.package-archive", "PK stand-in apk".getBytes(StandardCharsets.US_ASCII));
        } else {
            return null;
        }
        generated.put(name, b);
        return b;
    }

    /** Stores an upload and returns its name under /files/. */
    String store(Blob b, String filename) {
        String ext = "bin";
        if (filename != null && filename.lastIndexOf('.') > 0) ext = filename.substring(filename.lastIndexOf('.') + 1).toLowerCase();
        else if (b.type.contains("png")) ext = "png";
        else if (b.type.contains("jpeg") || b.type.contains("jpg")) ext = "jpg";
        else if (b.type.contains("mp4")) ext = "mp4";
        String name = "up_" + newId() + "." + ext;
        uploads.put(name, b);
        return name;
    }

    /** Absolute URL for a seed file name (or the value itself when it is already a URL). */
    static String url(MallServer.Req r, String name) {
        if (name == null || name.isEmpty()) return "";
        if (name.startsWith("http://") || name.startsWith("https://")) return name;
        return r.base + "files/" + name;
    }

    /** Absolute URL for a server-relative link such as "wap/index.html#/..." (URLs stay as they are). */
    static String link(MallServer.Req r, String s) {
        if (s == null || s.isEmpty()) return "";
        if (s.contains("://")) return s;
        return r.base + (s.startsWith("/") ? s.substring(1) : s);
    }

    /** A colour from the name: "c_RRGGBB_..." names pick it, others get a steady hash colour. */
    private static int colour(String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("c_([0-9a-fA-F]{6})").matcher(name);
        if (m.find()) return Integer.parseInt(m.group(1), 16);
        int h = name.hashCode();
        int r = 80 + (h & 0x7f), g = 80 + ((h >> 8) & 0x7f), b = 80 + ((h >> 16) & 0x7f);
        return (r << 16) | (g << 8) | b;
    }

    static byte[] png(int w, int h, int rgb) {
        try {
            byte[] raw = new byte[(w * 3 + 1) * h];
            for (int y = 0; y < h; y++) {
                int o = y * (w * 3 + 1);
                raw[o] = 0;
                for (int x = 0; x < w; x++) {
                    raw[o + 1 + x * 3] = (byte) (rgb >> 16);
                    raw[o + 2 + x * 3] = (byte) (rgb >> 8);
                    raw[o + 3 + x * 3] = (byte) rgb;
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw);
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            int32(ihdr, w);
            int32(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int32(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int32(out, (int) crc.getValue());
    }

    private static void int32(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** An MP4 header (ftyp + empty moov/mdat boxes): enough for a stand-in player to accept a URL. */
    private static byte[] tinyMp4() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] ftyp = "ftypisom\0\0\2\0isomiso2mp41".getBytes(StandardCharsets.ISO_8859_1);
        int32(out, ftyp.length + 4);
        out.write(ftyp, 0, ftyp.length);
        int32(out, 8);
        out.write('m');
        out.write('d');
        out.write('a');
        out.write('t');
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ small helpers

    String newId() {
        return String.valueOf(++nextId);
    }

    long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String fmt(long ts) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ts * 1000));
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        try {
            return Integer.parseInt(s(o, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long ts(JsonObject o) {
        return o.get("ts").getAsLong();
    }

    /** The array under k, created when missing. */
    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            o.add(k, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    static boolean has(JsonArray a, String v) {
        for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    /** Adds or removes v; returns true when v is now in the array. */
    static boolean toggle(JsonArray a, String v) {
        for (int k = 0; k < a.size(); k++) {
            if (a.get(k).getAsString().equals(v)) {
                a.remove(k);
                return false;
            }
        }
        a.add(v);
        return true;
    }

    static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s == null || s.isEmpty() ? "0" : s).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Page {@code page} (from 1) of {@code size} items. */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) size = 10;
        if (page <= 0) page = 1;
        int from = (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static <T extends JsonObject> void newestFirst(List<T> l) {
        l.sort(Comparator.comparingLong((JsonObject o) -> ts(o)).reversed());
    }
}

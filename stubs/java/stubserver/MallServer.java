package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the shop's backend server (API host, H5 host and file host in one).
 * <p>
 * A small in-memory HTTP server that answers every {@code net/ApiService} path and the OkHttpUtils
 * URLs the app calls, in the app's envelope {@code {"code":200,"msg":"...","data":...}}. State is
 * seeded from {@code /stubserver/seed.json} on the class path and changes as the app works with
 * it (logins, likes, follows, comments, published works, travel orders, uploads, chat messages).
 * A call that needs a login and comes without a valid {@code user-token} header answers code 403.
 * The SMS gateway is this server's log: {@code [sms] <phone> code <code>} on System.out.
 * Images are solid-colour PNGs made here ({@code /files/<name>.png}); {@code /wap/**} is a stand-in
 * for the shop's H5 pages and shows the page URL and its parameters.
 * <p>
 * Routes are tables: {@link ShopApi} (start, login, mall, live, posters), {@link SnsApi}
 * (discover, publish, messages, user pages) and {@link TourApi} (travel and its orders).
 */
public final class MallServer {

    /** A route body: returns the envelope's data (any Gson-serialisable value, may be null). */
    interface Handler {
        Object handle(Req r);
    }

    /** Thrown by a handler to answer an envelope with a code other than 200. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Route {
        final boolean login;
        final Handler handler;

        Route(boolean login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    final Db db;

    private MallServer(int port) throws IOException {
        db = new Db();
        SnsApi sns = new SnsApi(db);
        new ShopApi(db, sns).register(this);
        sns.register(this);
        new TourApi(db).register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "mall-stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
    }

    /** Starts a server on {@code port} (0 = any free port) and returns it running. */
    public static MallServer start(int port) {
        try {
            MallServer s = new MallServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Runs the server on the port in system property {@code mall.port} (default 8765). */
    public static void main(String[] args) {
        MallServer s = start(Integer.getInteger("mall.port", 8765));
        System.out.println("[stub] mall server on http://127.0.0.1:" + s.port() + "/");
    }

    /** Registers a route; {@code login} routes answer 403 without a valid user-token. */
    void on(String path, boolean login, Handler h) {
        routes.put(path, new Route(login, h));
    }

    /** Paths this server answers (for tests and the report). */
    public List<String> paths() {
        return new ArrayList<>(routes.keySet());
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.startsWith("/")) path = path.substring(1);
            if (path.startsWith("files/")) {
                Db.Blob b;
                synchronized (db) {
                    b = db.file(path.substring(6));
                }
                if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, b.type, b.bytes);
                return;
            }
            if (path.startsWith("wap/") || path.equals("wap")) {
                send(ex, 200, "text/html; charset=utf-8", Wap.page(ex.getRequestURI()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(ex, path);
            JsonObject env = new JsonObject();
            Route route = routes.get(path);
            if (route == null && path.startsWith("shop/v1/goods/")) route = routes.get("shop/v1/goods/{id}");
            if (route == null) {
                env.addProperty("code", 404);
                env.addProperty("msg", "no such api: " + path);
            } else {
                try {
                    Object data;
                    synchronized (db) {
                        req.user = db.userByToken(req.header("user-token"));
                        if (route.login && req.user == null) throw new Fail(403, "请先登录");
                        data = route.handler.handle(req);
                    }
                    env.addProperty("code", 200);
                    env.addProperty("msg", "ok");
                    if (data != null) env.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                } catch (Fail f) {
                    env.addProperty("code", f.code);
                    env.addProperty("msg", f.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject env = new JsonObject();
            env.addProperty("code", 500);
            env.addProperty("msg", "server error: " + e);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** One parsed request: query, form, JSON body and multipart parts. */
    static final class Req {
        final String path;
        final String base;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, Db.Blob> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();
        JsonObject json = new JsonObject();
        JsonObject user;
        private final HttpExchange ex;

        Req(HttpExchange ex, String path) throws IOException {
            this.ex = ex;
            this.path = path;
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
            base = "http://" + host + "/";
            parseUrlEncoded(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase();
            if (body.length == 0) return;
            if (type.startsWith("multipart/")) {
                parseMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
            } else if (type.contains("json")) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) json = e.getAsJsonObject();
            } else {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** A parameter from the query, the form or the JSON body; null when absent. */
        String p(String name) {
            List<String> v = params.get(name);
            if (v != null && !v.isEmpty()) return v.get(0);
            JsonElement e = json.get(name);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String p(String name, String def) {
            String v = p(name);
            return v == null || v.isEmpty() ? def : v;
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p(name, "" + def).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** All values of a repeated parameter ({@code id[]}). */
        List<String> all(String name) {
            List<String> v = params.get(name);
            return v == null ? Collections.<String>emptyList() : v;
        }

        /** The logged-in user; 403 when there is none. */
        JsonObject me() {
            if (user == null) throw new Fail(403, "请先登录");
            return user;
        }

        String meId() {
            return user == null ? "" : Db.s(user, "member_id");
        }

        private void parseUrlEncoded(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = dec(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : dec(pair.substring(eq + 1));
                params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        private void parseMultipart(byte[] body, String contentType) {
            int bi = contentType.toLowerCase().indexOf("boundary=");
            if (bi < 0) return;
            String boundary = contentType.substring(bi + 9).replace("\"", "").split(";")[0].trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataStart = headEnd + 4;
                int dataEnd = next - 2; // CRLF before the delimiter
                byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
                System.arraycopy(body, dataStart, data, 0, data.length);
                String name = attr(head, "name");
                String filename = attr(head, "filename");
                String ptype = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) ptype = line.substring(13).trim();
                }
                if (name == null) name = "file";
                if (filename != null) {
                    files.put(name, new Db.Blob(ptype, data));
                    fileNames.put(name, filename);
                } else {
                    params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}

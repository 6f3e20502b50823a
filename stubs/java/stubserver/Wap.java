package stubserver;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the shop's H5 pages (goods detail, cart, orders, lucky wheel, agreements ...):
 * every {@code GET /wap/**} answers one small HTML page that shows its path and URL parameters,
 * including those after '#' (read by the page's script, since browsers do not send them).
 */
final class Wap {
    private Wap() {
    }

    static String page(URI uri) {
        StringBuilder rows = new StringBuilder();
        String q = uri.getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                rows.append("<li>").append(esc(k)).append(" = ").append(esc(v)).append("</li>");
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>H5 " + esc(uri.getPath()) + "</title></head>"
                + "<body style=\"font-family:sans-serif;color:#222\">"
                + "<h3>H5 页面 (stand-in)</h3>"
                + "<p>path: " + esc(uri.getPath()) + "</p>"
                + "<ul id=\"params\">" + rows + "</ul>"
                + "<p id=\"hash\"></p>"
                + "<script>var h=location.hash;if(h){document.getElementById('hash').textContent='hash: '+decodeURIComponent(h);"
                + "if(h.indexOf('luckWheel')>=0){document.title='幸运大转盘';}}</script>"
                + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

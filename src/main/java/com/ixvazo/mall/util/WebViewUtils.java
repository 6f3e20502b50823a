package com.ixvazo.mall.util;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

public class WebViewUtils {

    /**
     * From Android P on, WebViews of several processes must not share one data directory, or the
     * second process crashes on its first WebView. Processes other than the main one get their
     * own suffix.
     */
    public static void clearWebviewClash(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        String processName = android.app.Application.getProcessName();
        if (processName != null && !activity.getPackageName().equals(processName)) {
            try {
                WebView.setDataDirectorySuffix(processName);
            } catch (IllegalStateException e) {
                // A WebView was already made in this process; the directory is set then.
            }
        }
    }

    /** Whether url has the scheme, host and port of base; a null url never does. */
    public static boolean isSameOrigin(String url, String base) {
        if (url == null || base == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri origin = Uri.parse(base);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(origin.getScheme())
                && String.valueOf(page.getHost()).equalsIgnoreCase(String.valueOf(origin.getHost()))
                && page.getPort() == origin.getPort();
    }
}

/*
 * Static debug logging helpers that write a message to logcat at debug level under one of three
 * fixed tags.
 */
package utils;

import android.util.Log;

public class L {

    private static String TAG = "SaMall";
    private static String Misuzu = "Misuzu";
    private static String hunaqi = "hunanqi";

    /**
     * Checked on every call, so setting it false silences all three methods.
     */
    private static boolean isDeBug = true;//是否是调试模式

    public static void d(String msg) {
        if (isDeBug) {
            Log.d(TAG, msg);
        }
    }

    public static void dm(String msg) {
        if (isDeBug) {
            Log.d(Misuzu, msg);
        }
    }

    public static void h(String msg) {
        if (isDeBug) {
            Log.d(hunaqi, msg);
        }
    }
}

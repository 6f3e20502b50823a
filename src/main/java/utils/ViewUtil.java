/*
 * Reads the display metrics of the given context's resources to convert dp to pixels and to report
 * the screen size in pixels.
 */
package utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ViewUtil {

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dp2Px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds the result: 25dp at density 2.75 is 68.75, giving
        // 69.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}

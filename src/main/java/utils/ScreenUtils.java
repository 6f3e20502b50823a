package utils;

import com.ixvazo.mall.app.App;

/**
 * Screen size read through the application context, for callers without a Context at hand.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return App.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}

package com.ixvazo.mall.app;

import android.content.Context;

import com.ixvazo.mall.tuisong.MyApplication;
import com.ixvazo.mall.util.CacheUtils;

/**
 * The app's Application (declared in the manifest). It is a MyApplication, so the older screens'
 * casts hold, and gives the rest of the app its context.
 */
public class App extends MyApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // the server chosen in the settings applies from the start
        AppConstant.setServerHost(CacheUtils.getSeverHost());
    }

    public static Context getContext() {
        return MyApplication.context;
    }
}

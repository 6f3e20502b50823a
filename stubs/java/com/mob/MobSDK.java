// Stand-in for MobSDK (the Mob platform core under ShareSDK): gives the application context the
// app uses for toasts from ShareSDK callbacks.
package com.mob;

import android.content.Context;

public class MobSDK {

    private MobSDK() {
    }

    /** The running application's context (null only outside an Android process). */
    public static Context getContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }
}

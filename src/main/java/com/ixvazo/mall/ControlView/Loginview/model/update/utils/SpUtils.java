package com.ixvazo.mall.ControlView.Loginview.model.update.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvazo.mall.tuisong.MyApplication;

/**
 * Small string store of the update check (preferences file "update"), e.g. the version the user
 * chose to ignore.
 */
public class SpUtils {

    private static SpUtils instance;
    private final SharedPreferences sp;

    private SpUtils(Context context) {
        sp = context.getSharedPreferences("update", Context.MODE_PRIVATE);
    }

    public static synchronized SpUtils getInstance() {
        if (instance == null) {
            instance = new SpUtils(MyApplication.context);
        }
        return instance;
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}

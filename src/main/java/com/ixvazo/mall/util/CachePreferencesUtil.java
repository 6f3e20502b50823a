package com.ixvazo.mall.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvazo.mall.app.App;

import utils.SharedPreferencesUtil;

/**
 * Key/value store for cached data (SharedPreferences file "cache_data"), kept apart from
 * utils.SharedPreferencesUtil so that clearData can wipe it (SplashActivity does so on a new
 * version) without touching the version code or the server choice.
 */
public class CachePreferencesUtil {
    private static final String FILE_NAME = "cache_data";

    private static SharedPreferences getPreferences() {
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveData(String key, Object data) {
        SharedPreferencesUtil.save(getPreferences(), key, data);
    }

    public static Object getData(String key, Object defValue) {
        return SharedPreferencesUtil.get(getPreferences(), key, defValue);
    }

    public static void clearData() {
        getPreferences().edit().clear().apply();
    }
}

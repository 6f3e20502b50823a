package com.ixvazo.mall.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvazo.mall.app.App;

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
        SharedPreferences.Editor editor = getPreferences().edit();
        if (data == null) {
            editor.remove(key);
        } else if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else {
            editor.putString(key, data.toString());
        }
        editor.apply();
    }

    public static Object getData(String key, Object defValue) {
        SharedPreferences sp = getPreferences();
        try {
            if (defValue instanceof Integer) {
                return sp.getInt(key, (Integer) defValue);
            } else if (defValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defValue);
            } else if (defValue instanceof Float) {
                return sp.getFloat(key, (Float) defValue);
            } else if (defValue instanceof Long) {
                return sp.getLong(key, (Long) defValue);
            } else {
                return sp.getString(key, defValue == null ? null : defValue.toString());
            }
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void clearData() {
        getPreferences().edit().clear().apply();
    }
}

package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvazo.mall.app.App;

/**
 * Lasting key/value store (SharedPreferences file "share_data"). A value is kept with its own type
 * (String, Integer, Boolean, Float, Long); getData returns the stored value with the type of the
 * default given, or the default when nothing is stored.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getPreferences() {
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveData(String key, Object data) {
        save(getPreferences(), key, data);
    }

    public static Object getData(String key, Object defValue) {
        return get(getPreferences(), key, defValue);
    }

    /** Stores the value in the given file with its own type; null removes the key. */
    public static void save(SharedPreferences sp, String key, Object data) {
        SharedPreferences.Editor editor = sp.edit();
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

    /** The stored value with the type of the default, or the default when nothing is stored. */
    public static Object get(SharedPreferences sp, String key, Object defValue) {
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
            // Stored under another type: treated as not stored.
            return defValue;
        }
    }
}

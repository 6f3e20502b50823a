package com.ixvazo.mall.newpage.utils;

/**
 * CacheUtils' store: the app's one SharedPreferences store, {@link utils.SharedPreferencesUtil}.
 */
public class SharedPreferencesUtil extends utils.SharedPreferencesUtil {
}

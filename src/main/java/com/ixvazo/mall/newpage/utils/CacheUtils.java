/*
 * Stores and reads an int version code in shared preferences under "version_code", returning 0
 * when nothing is saved.
 */
package com.ixvazo.mall.newpage.utils;

public class CacheUtils {

    public static void saveVersionCode(int versionCode) {
        SharedPreferencesUtil.saveData("version_code", versionCode);
    }

    public static int getVersionCode() {
     return    (int) SharedPreferencesUtil.getData("version_code", 0);

    }
}

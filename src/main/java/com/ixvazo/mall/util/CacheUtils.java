/*
 * Small wrappers over key-value storage. Version code and server host type go to
 * SharedPreferencesUtil, while the user phone goes to CachePreferencesUtil. Getters return 0 or ""
 * when nothing was stored.
 */
package com.ixvazo.mall.util;

import android.text.TextUtils;

import utils.SharedPreferencesUtil;

public class CacheUtils {
    public static void saveVersionCode(int versionCode) {
        SharedPreferencesUtil.saveData("version_code", versionCode);
    }

    public static int getVersionCode() {
        // The cast assumes an int was stored under "version_code".
        return (int) SharedPreferencesUtil.getData("version_code", 0);
    }

    public static void saveUserPhone(String phone) {
        // Null or empty phones are ignored, so the previously stored phone is kept.
        if (!TextUtils.isEmpty(phone)) {
            CachePreferencesUtil.saveData("user_phone", phone);
        }

    }

    public static String getUserPhone() {
        return (String) CachePreferencesUtil.getData("user_phone", "");
    }


    public static void saveSeverHost(int hostType){
        SharedPreferencesUtil.saveData("server_host", hostType);
    }
    public static int getSeverHost(){
        return (int) SharedPreferencesUtil.getData("server_host", 0);
    }


}

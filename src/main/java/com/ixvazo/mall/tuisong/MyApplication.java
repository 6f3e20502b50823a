/*
 * Keeps one process-wide instance, set in onCreate, through which static callers such as getToken
 * reach the login fields of the older screens. The fields live only in memory, so they start empty
 * again whenever the process restarts. Callers fill them through the setters, and clearToken
 * resets every field to its empty value together.
 */
package com.ixvazo.mall.tuisong;

import android.app.Application;
import android.content.Context;

/**
 * Application of the older screens: keeps the static application context and the login state
 * those screens read (token b, shop, member, new-user flags, store name and image).
 */
public class MyApplication extends Application {

    public static Context context;
    /**
     * Null until onCreate runs. getToken checks it, so a call made before then returns "" instead
     * of throwing.
     */
    private static MyApplication instance;

    /**
     * Starts as "", setB maps null to "" and clearToken writes "", so getB never returns null.
     */
    private String b = "";
    private int isshop;
    private int shopid;
    private int user_id;
    private int is_new;
    private String store_img;
    private String store_name;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // This holds the application context rather than an Activity, so keeping it in a static
        // field does not hold any screen alive.
        context = getApplicationContext();
    }

    /**
     * The older login token, "" when logged out.
     */
    public static String getToken() {
        return instance == null ? "" : instance.getB();
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b == null ? "" : b;
    }

    /**
     * Ints go back to 0 and the store strings go to null, not "", so callers reading store_img or
     * store_name after this must handle null.
     */
    public void clearToken() {
        b = "";
        isshop = 0;
        shopid = 0;
        user_id = 0;
        is_new = 0;
        store_img = null;
        store_name = null;
    }

    public int getIsshop() {
        return isshop;
    }

    public void setIsshop(int isshop) {
        this.isshop = isshop;
    }

    public int getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getStore_img() {
        return store_img;
    }

    public void setStore_img(String store_img) {
        this.store_img = store_img;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}

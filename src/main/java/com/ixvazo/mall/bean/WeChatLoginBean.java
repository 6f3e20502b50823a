/*
 * Holds the WeChat identity fields as plain strings. It implements Serializable so the whole
 * object can be put into an Intent or Bundle as one extra when it moves between screens. Each
 * accessor reads or replaces a single field without checks.
 */
package com.ixvazo.mall.bean;

import java.io.Serializable;

/**
 * The WeChat identity exported by ShareSDK after sign-in (platform.getDb().exportData()); passed on to the phone binding screen.
 */
public class WeChatLoginBean implements Serializable {

    private String unionid;
    private String openid;
    private String userID;
    private String nickname;
    private String icon;
    private String gender;
    /**
     * This is the WeChat-side token from the exported identity. It is a separate field from the
     * app's own session token held in User, and nothing here links the two.
     */
    private String token;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

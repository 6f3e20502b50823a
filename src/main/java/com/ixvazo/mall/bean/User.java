/*
 * Carries one signed-in member's identity, contact, session token and shop link, plus the
 * user-centre data attached later. The accessors only read or replace fields; nothing is validated
 * or derived here.
 */
package com.ixvazo.mall.bean;

/**
 * The logged-in member as returned by login / weChatLogin; token goes into the "user-token"
 * header. userCenterBean is not sent by the server: it is filled from the user centre
 * (UserManager.setUserInfo).
 */
public class User {

    private String member_id;
    private String member_mobile;
    private String member_nickname;
    private String member_avator;
    /**
     * The setter stores the token reference unchanged, so getToken returns whatever was last set,
     * or null if nothing was.
     */
    private String token;
    /**
     * This is a primitive flag, so if it is never set it reads as 0, and callers cannot tell that
     * from an explicit 0.
     */
    private int isVip;
    private int isNew;
    /**
     * The shop id is held as text, unlike the int ids used by some other beans in this program.
     */
    private String shop_id;
    /**
     * This stays null until setUserCenterBean is called, so code that reads it right after login
     * must allow for null.
     */
    private UserCenterBean userCenterBean;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public void setMember_mobile(String member_mobile) {
        this.member_mobile = member_mobile;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public String getMember_avator() {
        return member_avator;
    }

    public void setMember_avator(String member_avator) {
        this.member_avator = member_avator;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public UserCenterBean getUserCenterBean() {
        return userCenterBean;
    }

    public void setUserCenterBean(UserCenterBean userCenterBean) {
        this.userCenterBean = userCenterBean;
    }
}

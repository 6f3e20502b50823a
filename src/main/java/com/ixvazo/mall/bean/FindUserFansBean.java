/*
 * Holds one member entry of seven values through getters and setters only. The avatar, nickname,
 * mobile, id and fans count are strings. is_follow and isVip are ints that read 0 when not set.
 */
package com.ixvazo.mall.bean;

public class FindUserFansBean {

    /**
     * member_id : 4
     * is_follow : 0
     * fans_number : 3
     */

    private String member_avator;
    private String member_nickname;
    private String member_mobile;
    /**
     * member_id is a string, as its sample value 4 shows only as text here. A lookup keyed by a
     * number would need to convert it first.
     */
    private String member_id;
    private int is_follow;
    /**
     * The fans count stays a string such as 3, and it is null if never set, so an increment after
     * a follow must parse it and write it back through the setter.
     */
    private String fans_number;
    private int isVip;          // 是否是vip(0：不是，1：是)

    public String getMember_avator() {
        return member_avator;
    }

    public void setMember_avator(String member_avator) {
        this.member_avator = member_avator;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public void setMember_mobile(String member_mobile) {
        this.member_mobile = member_mobile;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getFans_number() {
        return fans_number;
    }

    public void setFans_number(String fans_number) {
        this.fans_number = fans_number;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
}

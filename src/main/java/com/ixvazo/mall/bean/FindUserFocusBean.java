/*
 * Holds one followed-member entry of seven values through plain getters and setters. The mobile,
 * id, nickname, avatar and fans count are strings. is_follow and isVip are ints that read 0 when
 * never set.
 */
package com.ixvazo.mall.bean;

public class FindUserFocusBean {

    /**
     * follow_member_id : 7
     * is_follow : 0
     * member_nickname : Test
     * fans_number : 1
     */

    private String member_mobile;
    /**
     * This member is identified by follow_member_id instead of the member_id used in
     * FindUserFansBean and FindSuggestPesonBean. Code shared across these classes has to call the
     * matching getter.
     */
    private String follow_member_id;
    private int is_follow;
    private String member_nickname;
    private String member_avator;
    /**
     * A string count, for example 1 in the sample, and null when missing.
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

    public String getFollow_member_id() {
        return follow_member_id;
    }

    public void setFollow_member_id(String follow_member_id) {
        this.follow_member_id = follow_member_id;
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

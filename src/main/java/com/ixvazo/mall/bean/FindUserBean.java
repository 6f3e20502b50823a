/*
 * Holds one member profile of nine values through plain getters and setters. The fans, follow and
 * like counts, the level, the mood text, the avatar and the nickname are all strings. Only
 * is_follow and isVip are ints.
 */
package com.ixvazo.mall.bean;

public class FindUserBean {

    /**
     * fans_number : 2
     * follow_number : 3
     * like_number : 1
     * mood : 测评师
     * member_level : 1
     * member_nickname : Test
     * is_follow : 1
     */

    private String fans_number;
    /**
     * The sample above shows the counts as plain numbers (2, 3, 1), yet they are stored as
     * strings. A missing count is null rather than 0, so display or arithmetic code has to handle
     * null and parse the text.
     */
    private String follow_number;
    private String like_number;
    private String mood;
    /**
     * member_level is a string even though the sample shows 1, so a comparison against a number
     * needs parsing.
     */
    private String member_level;
    private String member_avator;
    private String member_nickname;
    /**
     * Defaults to 0 when absent. The same holds for isVip below, so a missing VIP value reads as
     * not VIP.
     */
    private int is_follow;
    private int isVip;          // 是否是vip(0：不是，1：是)

    public String getFans_number() {
        return fans_number;
    }

    public void setFans_number(String fans_number) {
        this.fans_number = fans_number;
    }

    public String getFollow_number() {
        return follow_number;
    }

    public void setFollow_number(String follow_number) {
        this.follow_number = follow_number;
    }

    public String getLike_number() {
        return like_number;
    }

    public void setLike_number(String like_number) {
        this.like_number = like_number;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public String getMember_level() {
        return member_level;
    }

    public void setMember_level(String member_level) {
        this.member_level = member_level;
    }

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

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
}

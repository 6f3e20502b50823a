/*
 * Holds seven per-member values through matching getters and setters, with no other logic. The two
 * flags, is_follow and isVip, are ints that default to 0 when never set. The id, the fans count
 * and the distance are strings kept as received, so any numeric comparison or sort needs parsing
 * first.
 */
package com.ixvazo.mall.bean;

/**
 * Description: 推荐人列表bean
 **/
public class FindSuggestPesonBean {

    /**
     * member_id : 4
     * fans_number : 1
     * is_follow : 0
     * distance : 15
     */

    private String member_id;
    private String fans_number;
    private String member_avator;
    private String member_nickname;
    private int is_follow;
    private String distance;//距离
    /**
     * Only 0 and 1 are described. The getter returns the stored int unchanged, so any other value
     * reaches callers as it is.
     */
    private int isVip;   // 是否是vip(0：不是，1：是)

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getFans_number() {
        return fans_number;
    }

    public void setFans_number(String fans_number) {
        this.fans_number = fans_number;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
}

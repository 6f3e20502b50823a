/*
 * Holds one new-follower message: who followed (id, avatar, nickname, VIP flag), whether the
 * follow is mutual, and the time. The member id is a String, while the two flags are ints that
 * default to 0.
 */
package com.ixvazo.mall.bean;

/**
 * Description: 消息-新增关注 (sns/v1/message/follow)
 */
public class MessageFollowBean {

    /**
     * An id kept as a String, so compare it with equals, not ==.
     */
    private String member_id;
    private String member_avator;
    private String member_nickname;
    /**
     * An int flag; 0 when never set.
     */
    private int isVip;
    /** 0 未回关, 1 互相关注 */
    private int is_follow;
    /** shown as is, and sent back as the paging cursor */
    private String create_time;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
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

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}

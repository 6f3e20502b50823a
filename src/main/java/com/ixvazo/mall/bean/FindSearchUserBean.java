/*
 * Holds one member record of six values through plain getters and setters. The id, nickname and
 * fans count are strings kept exactly as received, so numeric use needs parsing. Only
 * follow_status is an int, and it reads 0 when never set.
 */
package com.ixvazo.mall.bean;

public class FindSearchUserBean {

    /**
     * member_id : 6
     * member_nickname : Test
     * fans_number : 3
     * follow_status : 1
     */

    private String member_id;
    private String member_nickname;
    private String fans_number;
    /**
     * member_avator and member_mobile have no entry in the sample above. Like every String field
     * here, they stay null until set.
     */
    private String member_avator;
    private String member_mobile;
    private int follow_status;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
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

    public String getMember_mobile() {
        return member_mobile;
    }

    public void setMember_mobile(String member_mobile) {
        this.member_mobile = member_mobile;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }
}

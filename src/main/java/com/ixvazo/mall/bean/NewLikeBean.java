/*
 * Holds one like-or-collect message: the member who acted, the work it touched (id, type, cover)
 * and the kind of action. message_type picks the wording per the class comment, so any value other
 * than 2 or 4, including the default 0, counts as a collect.
 */
package com.ixvazo.mall.bean;

/**
 * Description: 消息-赞和收藏 (sns/v1/message/like). message_type 2 赞了动态, 4 赞了评论, else 收藏
 */
public class NewLikeBean {

    private String member_id;
    private String member_avator;
    private String member_nickname;
    private int isVip;
    /**
     * Work id as text, while works_type beside it is an int.
     */
    private String works_id;
    /**
     * Kind of work; 0 when never set.
     */
    private int works_type;
    /**
     * Cover image URL of the work, shown as the message's thumbnail.
     */
    private String cover_url;
    /** 1 正常 */
    private int status;
    /**
     * For example, 4 gives a like on a comment, while 3 falls into the collect case.
     */
    private int message_type;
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

    public String getWorks_id() {
        return works_id;
    }

    public void setWorks_id(String works_id) {
        this.works_id = works_id;
    }

    public int getWorks_type() {
        return works_type;
    }

    public void setWorks_type(int works_type) {
        this.works_type = works_type;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}

/*
 * Holds one helper message row, an int message_type picking among the kinds in the class note,
 * plus an optional nested work card. create_time comes from outside, while time and isUpdateTime
 * are there for the client to set while building the list. Every accessor is a plain read or
 * assignment with no checks.
 */
package com.ixvazo.mall.bean;

/**
 * Description: 消息-小助手 (sns/v1/message/help). message_type 1 动态卡片, 4 文字, 5 我发的文字, 6 我发的图片
 */
public class HelperBean {

    private String id;
    private int message_type;
    /** seconds */
    private long create_time;
    /** client only: the time header shown above this row (0 = none) */
    private long time;
    /**
     * An int flag, read as a number rather than a boolean, that defaults to 0.
     */
    private int isUpdateTime;
    private String avatar;
    private String message_content;
    private String content_id;
    /**
     * Null until set; only the card message type is described as carrying a work, so check for
     * null before reading it.
     */
    private InfoBean info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getIsUpdateTime() {
        return isUpdateTime;
    }

    public void setIsUpdateTime(int isUpdateTime) {
        this.isUpdateTime = isUpdateTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * 动态卡片的作品
     */
    public static class InfoBean {

        private String member_avator;
        private String member_nickname;
        private int isVip;
        private int works_type;
        private String cover_url;
        private String title;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

/*
 * Holds one comment for display: author avatar and nickname, creation time, text and optional
 * images. It has plain getters and setters, and the same type backs both the comment list and the
 * comments embedded in the detail.
 */
package com.ixvazo.mall.bean;

import java.util.List;

/**
 * One comment on a travel item (tour/item/comment and the detail's comment list).
 */
public class TravelCommentBean {
    private String member_avator;
    private String member_nickname;
    /**
     * Creation time as a preformatted string; no date parsing happens here.
     */
    private String create_time;
    private String content;
    /** image URLs, may be empty */
    private List<String> multi_img;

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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * May return null as well as an empty list, so guard against both before iterating.
     */
    public List<String> getMulti_img() {
        return multi_img;
    }

    public void setMulti_img(List<String> multi_img) {
        this.multi_img = multi_img;
    }
}

/*
 * Describes one works card, with counts and flags held as Strings and ints and cover size held as
 * doubles. The class implements Serializable without declaring a serialVersionUID, so the JVM
 * computes one from the class's shape, and adding, removing or retyping a field changes that id
 * and stops older serialized copies from loading. Every accessor is a plain read or assignment.
 */
package com.ixvazo.mall.bean;

import java.io.Serializable;

/**
 * Description: 发现页作品卡片 (sns/v1/index, sns/v1/search, 用户作品/收藏/喜欢列表)
 */
public class FindWorksBean implements Serializable {

    /**
     * Ids and names are Strings, so compare them with equals.
     */
    private String id;
    private String member_id;
    private String member_avator;
    private String member_nickname;
    private String title;
    private String cover_url;
    /** 点赞数, e.g. "12" */
    private String like_count;
    /** 0未赞 1已经赞 */
    private int is_like;
    /** 是否是vip(0：不是，1：是) */
    private int isVip;
    /** 作品 1=图文 2=视频 */
    private int works_type;
    /** 2/3 = 下架 */
    private int status;
    /** 距离, shown as "距你%s" */
    private String distance;
    /** 封面宽 (double so that height/width keeps its fraction) */
    private double width;
    /** 封面高 */
    private double height;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }
}

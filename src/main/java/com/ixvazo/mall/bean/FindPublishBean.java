/*
 * Collects the fields of one publish request. Several values are packed into comma-separated
 * Strings, in the orders noted on each field, and nothing in this class joins or splits them, so
 * callers must build those strings themselves. Images travel as a list while the cover and video
 * are single URLs.
 */
package com.ixvazo.mall.bean;

import java.util.List;

/**
 * Description: 发布作品 (sns/v1/addworks, JSON body). type 1 图文, 2 视频
 */
public class FindPublishBean {

    private String title;
    private String content;
    /** 1 图文, 2 视频 */
    private int type;
    /** "a,b" */
    private String tags;
    /** "id1,id2" */
    private String goods;
    /** "province,city,adName,snippet,title" */
    private String address;
    /** "longitude,latitude" */
    private String location;
    /**
     * Stores the list reference it is given; changes a caller makes to that list afterwards show
     * up here.
     */
    private List<String> imageurl;
    private String cover_url;
    private String video_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<String> getImageurl() {
        return imageurl;
    }

    public void setImageurl(List<String> imageurl) {
        this.imageurl = imageurl;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}

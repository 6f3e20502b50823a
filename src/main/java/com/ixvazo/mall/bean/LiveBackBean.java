/*
 * Holds one replay list entry: an id, a title, a cover image, and the two texts pre_watch and
 * back_duration, all kept as the server sends them.
 */
package com.ixvazo.mall.bean;

/**
 * 直播回看列表项 (shop/v1/reminisceList)
 */
public class LiveBackBean {
    /**
     * Defaults to 0 when never set.
     */
    private int id;
    private String title;
    private String cover_img;
    /**
     * Both this and back_duration are Strings, so whatever format arrives is shown as is and is
     * never parsed here.
     */
    private String pre_watch;
    private String back_duration;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getPre_watch() {
        return pre_watch;
    }

    public void setPre_watch(String pre_watch) {
        this.pre_watch = pre_watch;
    }

    public String getBack_duration() {
        return back_duration;
    }

    public void setBack_duration(String back_duration) {
        this.back_duration = back_duration;
    }

}

/*
 * Holds one carousel slide with an image, a link and two int fields. type and pid read 0 when the
 * data omits them.
 */
package com.ixvazo.mall.bean;

/**
 * 首页轮播图 (shop/v1/index banner[])
 */
public class HomeBannerBean {
    private String b_img;
    private String b_link;
    /**
     * No value of type is interpreted in this class, so its meanings live with whatever code reads
     * the banner.
     */
    private int type;
    private int pid;

    public String getB_img() {
        return b_img;
    }

    public void setB_img(String b_img) {
        this.b_img = b_img;
    }

    public String getB_link() {
        return b_link;
    }

    public void setB_link(String b_link) {
        this.b_link = b_link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

}

/*
 * Holds one news item as a title and a link, with plain accessors and no validation.
 */
package com.ixvazo.mall.bean;

/**
 * 首页资讯 (shop/v1/index news[])
 */
public class HomeNewsBean {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}

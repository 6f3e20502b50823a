/*
 * Holds one home-page notice; title is its only field and stays null until set.
 */
package com.ixvazo.mall.bean;

/**
 * 首页公告 (shop/v1/index notice[])
 */
public class HomeNoticeBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

/*
 * Holds one home-page top category tab: a numeric id and the name shown on the tab.
 */
package com.ixvazo.mall.bean;

/**
 * 首页顶部分类 tab (shop/v1/index category_top[])
 */
public class HomeTopBean {
    /**
     * Defaults to 0 when never set.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}

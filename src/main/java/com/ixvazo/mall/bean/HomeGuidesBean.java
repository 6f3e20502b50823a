/*
 * Holds one home entry button: icon, name, int type and link. An unset type reads 0, which is
 * outside the values the class note lists.
 */
package com.ixvazo.mall.bean;

/**
 * 首页导航入口 (shop/v1/index guides[]); type 1 链接, 2 直播, 3 客服, 5 旅游
 */
public class HomeGuidesBean {
    private String icon;
    private String g_name;
    private int type;
    /**
     * The link is kept as a String whatever the type, so a type that needs no link may leave it
     * null.
     */
    private String link;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getG_name() {
        return g_name;
    }

    public void setG_name(String g_name) {
        this.g_name = g_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}

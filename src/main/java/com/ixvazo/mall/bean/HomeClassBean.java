/*
 * One named group that pairs a list of HomeADBean ads with a list of HomeShopBean items. The name,
 * ads and items are set separately, and each is null until its setter runs.
 */
package com.ixvazo.mall.bean;

import java.util.List;

public class HomeClassBean {

    /**
     * name : 难得好评:
     */

    private String name;
    private List<HomeADBean> ad;
    private List<HomeShopBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HomeADBean> getAd() {
        return ad;
    }

    public void setAd(List<HomeADBean> ad) {
        this.ad = ad;
    }

    public List<HomeShopBean> getList() {
        return list;
    }

    public void setList(List<HomeShopBean> list) {
        this.list = list;
    }
}

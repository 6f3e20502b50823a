/*
 * Holds a list of live rooms plus ads as a list of lists, where the outer index selects an ad
 * group and each inner list holds that group's ads. Nothing here makes the outer list hold three
 * groups, so check its size before indexing.
 */
package com.ixvazo.mall.bean;

import java.util.List;

/**
 * 首页直播模块 (shop/v1/index live): 直播列表和三组广告
 */
public class HomeLiveBean {
    private List<LiveBean> list;
    private List<List<HomeADBean>> ad;

    public List<LiveBean> getList() {
        return list;
    }

    public void setList(List<LiveBean> list) {
        this.list = list;
    }

    public List<List<HomeADBean>> getAd() {
        return ad;
    }

    public void setAd(List<List<HomeADBean>> ad) {
        this.ad = ad;
    }

    /**
     * 直播: status 1 预告, 2 直播中, 4 回看
     */
    public static class LiveBean {
        private int id;
        /**
         * Reads 0 until set, which is none of the statuses the class note lists.
         */
        private int status;
        private String cover_img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

    }
}

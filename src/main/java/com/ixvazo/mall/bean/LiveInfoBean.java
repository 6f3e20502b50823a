/*
 * Holds one live detail reply: status, texts, stream URL, share link, like count, IM room id and
 * the goods on sale. The type named in the class comment has no field here, so whether flv_url is
 * a live stream or a replay is decided outside this class. goods is a list of GoodsBean, each a
 * product id, image, name and price text.
 */
package com.ixvazo.mall.bean;

import java.util.List;

/**
 * 直播详情 (shop/v1/liveDetail): type 0 直播间, type 1 回看 (flv_url 为回看视频). status 1 未开始, 2 直播中, 其他已结束
 */
public class LiveInfoBean {
    private int id;
    /**
     * Defaults to 0, which matches neither 1 nor 2 and so falls in the ended case of the class
     * comment.
     */
    private int status;
    private String title;
    private String desc;
    private String cover_img;
    private String flv_url;
    private String share_link;
    private int like;
    /**
     * Numeric IM room id; 0 when never set.
     */
    private int im_roomid;
    /**
     * Stays null, not empty, when never set, so any loop over it needs a null check first.
     */
    private List<GoodsBean> goods;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getFlv_url() {
        return flv_url;
    }

    public void setFlv_url(String flv_url) {
        this.flv_url = flv_url;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getIm_roomid() {
        return im_roomid;
    }

    public void setIm_roomid(int im_roomid) {
        this.im_roomid = im_roomid;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * 直播间商品
     */
    public static class GoodsBean {
        private int goods_id;
        private String goods_img;
        private String name;
        /**
         * Price stays as text, formatted by the server.
         */
        private String price;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

    }
}

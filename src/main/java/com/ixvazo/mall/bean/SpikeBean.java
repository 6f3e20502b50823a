/*
 * Holds one seckill response: the timing block of the current session and the goods on sale in it.
 * Gson fills the fields by name, and only LImg carries an explicit key mapping. There is no logic
 * beyond getters and setters.
 */
package com.ixvazo.mall.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 秒杀 (shop/v1/seckill, 首页 seckil_goods)
 */
public class SpikeBean {
    /**
     * Timing of the current session; null when the response has no additional object.
     */
    private AdditionalBean additional;
    /**
     * Goods of the session in the order received; null rather than empty when the key is absent.
     */
    private List<GoodsBean> goods;

    public AdditionalBean getAdditional() {
        return additional;
    }

    public void setAdditional(AdditionalBean additional) {
        this.additional = additional;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * 本场秒杀: seckil_type "1" 进行中; 时间为秒
     */
    public static class AdditionalBean {
        /**
         * Kept as text and compared as text. Only "1" has a meaning given in the comment above;
         * other values are not interpreted here.
         */
        private String seckil_type;
        /**
         * Start, end and now are second counts kept as strings, so they must be parsed before any
         * countdown. For example, endtime "1700" minus nowtime "1640" leaves 60 seconds.
         */
        private String starttime;
        private String endtime;
        private String nowtime;

        public String getSeckil_type() {
            return seckil_type;
        }

        public void setSeckil_type(String seckil_type) {
            this.seckil_type = seckil_type;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getNowtime() {
            return nowtime;
        }

        public void setNowtime(String nowtime) {
            this.nowtime = nowtime;
        }

    }
    public static class GoodsBean {
        private String goods_id;
        /**
         * Gson reads the key "LImg" and also accepts "lImg" or "l_img"; if several appear in one
         * object, the last one read wins. Serialization writes "LImg".
         */
        @SerializedName(value = "LImg", alternate = {"lImg", "l_img"})
        private String LImg;
        private String goods_name;
        /**
         * The price fields stay text as sent, so parse them before any arithmetic or numeric
         * comparison.
         */
        private String shop_price;
        private String makemoney;
        private String plus_pirce;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getLImg() {
            return LImg;
        }

        public void setLImg(String LImg) {
            this.LImg = LImg;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getMakemoney() {
            return makemoney;
        }

        public void setMakemoney(String makemoney) {
            this.makemoney = makemoney;
        }

        public String getPlus_pirce() {
            return plus_pirce;
        }

        public void setPlus_pirce(String plus_pirce) {
            this.plus_pirce = plus_pirce;
        }

    }
}

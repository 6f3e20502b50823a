/*
 * Holds one reply made of a status code, a message and a flat list of goods items. Each item
 * carries an id, name, price text, image address, an earnings text and two sales counters. There
 * is no logic, only fields and accessors, so the JSON key names alone decide which fields get
 * filled.
 */
package com.ixvazo.mall.entitys;

import java.util.List;

/**
 * More new goods for the home page (api_newgoodsmore), one page of goods.
 */
public class NewgoodsmoreEntity {
    private int code;
    private String msg;
    /**
     * Stays null when the reply has no data key, so a caller looping over getData needs a null
     * check first.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int goods_id;
        private String goods_name;
        /**
         * The price stays text exactly as delivered, so it must be parsed before any arithmetic.
         */
        private String shop_price;
        private String lImg;
        private String makemoney;
        /**
         * Nothing here combines this counter with virtual_sales_sum; a caller wanting both adds
         * them itself, e.g. 12 and 300 give 312.
         */
        private int sales_sum;
        private int virtual_sales_sum;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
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

        /**
         * Gson fills the field lImg by its own name, not by this getter's name, so the key must be
         * exactly lImg.
         */
        public String getLImg() {
            return lImg;
        }

        public void setLImg(String lImg) {
            this.lImg = lImg;
        }

        public String getMakemoney() {
            return makemoney;
        }

        public void setMakemoney(String makemoney) {
            this.makemoney = makemoney;
        }

        public int getSales_sum() {
            return sales_sum;
        }

        public void setSales_sum(int sales_sum) {
            this.sales_sum = sales_sum;
        }

        public int getVirtual_sales_sum() {
            return virtual_sales_sum;
        }

        public void setVirtual_sales_sum(int virtual_sales_sum) {
            this.virtual_sales_sum = virtual_sales_sum;
        }
    }
}

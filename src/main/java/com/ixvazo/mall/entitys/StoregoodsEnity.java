/*
 * Holds a reply whose data object wraps the goods list one level deeper, as data.list. Each entry
 * carries an id, name, remark, image address, price and sales as text, and a numeric status. The
 * class only stores these values; it has no logic.
 */
package com.ixvazo.mall.entitys;

import java.util.List;

/**
 * Goods of the own store (api_store_goodlist, page/shop_id); goods_status 1 listed, 0 unlisted.
 */
public class StoregoodsEnity {
    private int code;
    private String msg;
    /**
     * Unlike the flat list of NewgoodsmoreEntity, the list sits inside this object, so reaching an
     * entry means null-checking both getData and getList.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        /**
         * Null when the data object has no list key.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int goods_id;
            private String goods_name;
            private String goods_remark;
            private String original_img;
            private String shop_price;
            /**
             * Here sales_sum is text, while other goods beans in this package keep it as an int.
             * It must be parsed before comparing or summing; "9" sorts after "10" as text.
             */
            private String sales_sum;
            /**
             * A missing key leaves 0, which reads the same as unlisted. An absent status therefore
             * cannot be told apart from a real 0.
             */
            private int goods_status;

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

            public String getGoods_remark() {
                return goods_remark;
            }

            public void setGoods_remark(String goods_remark) {
                this.goods_remark = goods_remark;
            }

            public String getOriginal_img() {
                return original_img;
            }

            public void setOriginal_img(String original_img) {
                this.original_img = original_img;
            }

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public String getSales_sum() {
                return sales_sum;
            }

            public void setSales_sum(String sales_sum) {
                this.sales_sum = sales_sum;
            }

            public int getGoods_status() {
                return goods_status;
            }

            public void setGoods_status(int goods_status) {
                this.goods_status = goods_status;
            }
        }
    }
}

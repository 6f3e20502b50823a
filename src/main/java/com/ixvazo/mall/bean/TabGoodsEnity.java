/*
 * Models the category goods search answer as a wrapper whose data object holds the goods rows.
 * Callers reach the rows through getData().getList(), and either step may be null if the response
 * lacks that key. There is no logic beyond getters and setters.
 */
package com.ixvazo.mall.bean;

import java.util.List;

/**
 * 分类商品 (shop/v1/search): data.list
 */
public class TabGoodsEnity {
    /**
     * Null when the response carries no data object, so check it before calling getList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Rows in server order; null when the list key is missing.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Unlike the other fields, the id is an int, so a missing value reads as 0 rather than
             * null.
             */
            private int goods_id;
            private String goods_name;
            private String original_img;
            /**
             * shop_price, makemoney and discount_price stay text; parse them before comparing or
             * adding.
             */
            private String shop_price;
            private String makemoney;
            private String discount_price;
            /**
             * Video link for the row; null when the key is absent.
             */
            private String video;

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

            public String getMakemoney() {
                return makemoney;
            }

            public void setMakemoney(String makemoney) {
                this.makemoney = makemoney;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public void setDiscount_price(String discount_price) {
                this.discount_price = discount_price;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

        }
    }
}

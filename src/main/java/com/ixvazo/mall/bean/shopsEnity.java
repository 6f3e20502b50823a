/*
 * Wraps the goods-detail answer in two nested holders, data and then goods, ending in the name,
 * spec, price, image and share link a share poster draws. Reaching any of them goes through
 * getData().getGoods(), and each level is null until set.
 */
package com.ixvazo.mall.bean;

/**
 * 商品详情 (shop/v1/goods/{id}), 用于分享海报
 */
public class shopsEnity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private GoodsBean goods;

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public static class GoodsBean {
            private String goods_name;
            private String spec_name;
            /**
             * The price is held as text, so no rounding or currency formatting happens in this
             * class.
             */
            private String shop_price;
            private String original_img;
            /**
             * The share link is a plain string stored by reference; nothing here checks that it is
             * a well-formed URL.
             */
            private String share_link;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public String getOriginal_img() {
                return original_img;
            }

            public void setOriginal_img(String original_img) {
                this.original_img = original_img;
            }

            public String getShare_link() {
                return share_link;
            }

            public void setShare_link(String share_link) {
                this.share_link = share_link;
            }

        }
    }
}

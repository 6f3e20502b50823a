/*
 * Holds one page of goods for a category, together with paging data under data: the list, the
 * total count and the page number. Each entry carries an id, name, image address, price and
 * earnings as text, and the up flag. The class only stores these values; it has no logic.
 */
package com.ixvazo.mall.entitys;

import java.util.List;

/**
 * Goods of one category (api_search, cat_id/page/rows); up is 1 when the goods is already listed in the own store.
 */
public class TabGoodsEnity {
    private int code;
    private String msg;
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
         * Compare total with the number of items loaded so far to tell whether more pages remain.
         * For example, a total of 45 with 40 loaded leaves 5. Total is 0 when the key is missing,
         * so a check on "loaded < total" then stops paging.
         */
        private int total;
        /**
         * The page number as the server reports it; it defaults to 0 when absent.
         */
        private int page;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public static class ListBean {
            private int goods_id;
            private String goods_name;
            private String original_img;
            private String shop_price;
            /**
             * Earnings kept as text, like shop_price; parse it before doing any arithmetic.
             */
            private String makemoney;
            /**
             * A missing key leaves 0, so the entry reads as not yet listed in the own store.
             */
            private int up;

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

            public int getUp() {
                return up;
            }

            public void setUp(int up) {
                this.up = up;
            }
        }
    }
}

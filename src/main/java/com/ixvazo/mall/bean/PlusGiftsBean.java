package com.ixvazo.mall.bean;

import java.util.List;

/**
 * One page of Plus gift bags (api/v1/member/gifts). The list sits in its own "data" key inside the
 * envelope's data.
 */
public class PlusGiftsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One gift bag; gift_id is appended to the H5 gift page URL.
     */
    public static class DataBean {
        private String gift_id;
        private String gift_name;
        /** price as text, for example "399.00" */
        private String gift_price;
        /** cover image URL */
        private String gift_cover;

        public String getGift_id() {
            return gift_id;
        }

        public void setGift_id(String gift_id) {
            this.gift_id = gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getGift_price() {
            return gift_price;
        }

        public void setGift_price(String gift_price) {
            this.gift_price = gift_price;
        }

        public String getGift_cover() {
            return gift_cover;
        }

        public void setGift_cover(String gift_cover) {
            this.gift_cover = gift_cover;
        }
    }
}

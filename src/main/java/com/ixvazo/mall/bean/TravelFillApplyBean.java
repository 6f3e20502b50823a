package com.ixvazo.mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON body of a sign-up (tour/sign_up/submit, tour/order/submit): the item, the source (1 = app)
 * and one entry per person. Serializable: it travels between the sign-up screens as an extra.
 */
public class TravelFillApplyBean implements Serializable {
    private String item_id;
    private int source;
    private List<InfoBean> info;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * One person: name, mobile and the ticket kind (price id) they were added under.
     */
    public static class InfoBean implements Serializable {
        private String name;
        private String mobile;
        private String price_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPrice_id() {
            return price_id;
        }

        public void setPrice_id(String price_id) {
            this.price_id = price_id;
        }
    }
}

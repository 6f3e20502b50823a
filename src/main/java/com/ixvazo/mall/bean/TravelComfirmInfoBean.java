/*
 * Carries what the confirm step shows after a sign-up is filled in: item header fields, chosen
 * ticket kinds, the people and the sales note. It reuses PriceBean from TravelEditInfoBean and
 * InfoBean from TravelFillApplyBean, so changing either of those nested classes changes this shape
 * too. Java serialization of the object graph requires the nested classes to be Serializable, and
 * all of them are.
 */
package com.ixvazo.mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Confirmation of a filled sign-up (tour/sign_up/submit): the item, the chosen tickets, the people
 * signed up, the sales note and the amount to pay ("0.00" = free). Serializable so the form screen
 * can hand it to the confirm screen.
 */
public class TravelComfirmInfoBean implements Serializable {
    private String cover_url;
    private String title;
    private String start_time;
    private String destination_province;
    private String destination_city;
    private String destination_address;
    /**
     * Kept as text; parse it before any arithmetic or comparison other than string equality.
     */
    private String pay_amount;
    /**
     * Ticket kinds, each with number set to the count chosen. For example, two entries with number
     * 2 and number 1 mean three tickets.
     */
    private List<TravelEditInfoBean.PriceBean> price;
    /**
     * One entry per person; each entry's price_id links that person to one of the price entries by
     * id.
     */
    private List<TravelFillApplyBean.InfoBean> signup_info;
    /**
     * Null when the response has no sales object, so check it before reading plus or remark.
     */
    private SalesBean sales;

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getDestination_province() {
        return destination_province;
    }

    public void setDestination_province(String destination_province) {
        this.destination_province = destination_province;
    }

    public String getDestination_city() {
        return destination_city;
    }

    public void setDestination_city(String destination_city) {
        this.destination_city = destination_city;
    }

    public String getDestination_address() {
        return destination_address;
    }

    public void setDestination_address(String destination_address) {
        this.destination_address = destination_address;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public List<TravelEditInfoBean.PriceBean> getPrice() {
        return price;
    }

    public void setPrice(List<TravelEditInfoBean.PriceBean> price) {
        this.price = price;
    }

    public List<TravelFillApplyBean.InfoBean> getSignup_info() {
        return signup_info;
    }

    public void setSignup_info(List<TravelFillApplyBean.InfoBean> signup_info) {
        this.signup_info = signup_info;
    }

    public SalesBean getSales() {
        return sales;
    }

    public void setSales(SalesBean sales) {
        this.sales = sales;
    }

    /**
     * Sales note; plus 1 shows the Plus tag.
     */
    public static class SalesBean implements Serializable {
        private String remark;
        /**
         * An int, so an absent key reads as 0, the same as no Plus tag.
         */
        private int plus;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getPlus() {
            return plus;
        }

        public void setPlus(int plus) {
            this.plus = plus;
        }
    }
}

/*
 * Holds one row of the user's travel order list: item header, order codes, amount paid, status and
 * a compact ticket list. Values are stored as received, with no logic. The row's ticket lines
 * carry names and counts only, without the unit prices found in TravelOrderDetailsBean's lines.
 */
package com.ixvazo.mall.bean;

import java.util.List;

/**
 * One row of my travel orders (tour/member/mytourLists). id is the travel item id. order_status: 0
 * 待付款, 1 待参加, 2 待评价, 3 已取消, 4 退款中, 5 已退款, 6 已参加, 7 退款失败, 8 未成团.
 */
public class TravelOrderListBean {
    /**
     * Item id; the order itself is identified by order_id and order_sn.
     */
    private String id;
    private String order_id;
    private String order_sn;
    private String cover_url;
    private String title;
    private String start_time;
    /**
     * End time as text; the class never compares it with start_time or the current time.
     */
    private String end_time;
    private String destination_province;
    private String destination_city;
    private String destination_address;
    /**
     * Paid amount as text; parse it before any arithmetic.
     */
    private String pay_amount;
    /**
     * An absent key reads as 0, which the comment above lists as awaiting payment. Codes above 8
     * have no meaning given here.
     */
    private int order_status;
    /**
     * Ticket lines; summing number gives the tickets on the order, so lines with 2 and 1 make 3.
     * Null when the key is absent.
     */
    private List<PriceDataBean> priceData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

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

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public List<PriceDataBean> getPriceData() {
        return priceData;
    }

    public void setPriceData(List<PriceDataBean> priceData) {
        this.priceData = priceData;
    }

    /**
     * One ticket line: name and count.
     */
    public static class PriceDataBean {
        private String price_name;
        /**
         * Count as an int; an absent key reads as 0.
         */
        private int number;

        public String getPrice_name() {
            return price_name;
        }

        public void setPrice_name(String price_name) {
            this.price_name = price_name;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}

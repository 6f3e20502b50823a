/*
 * Holds one travel order's detail for display: item header, order codes, status flags, money as
 * text, ticket lines, the people signed up and an optional refund block. Values are stored as
 * received and nothing is derived inside. Amounts stay strings and codes stay ints, so a missing
 * int key reads as 0. The comment on TravelOrderListBean lists the codes for its field of the same
 * name, order_status.
 */
package com.ixvazo.mall.bean;

import java.util.List;

/**
 * Detail of one travel order (tour/member/mytourDetail). id is the travel item id; is_free 1 hides
 * the price block; is_refund 1 allows a refund while waiting to attend; refund is set for status
 * 4/5.
 */
public class TravelOrderDetailsBean {
    /**
     * This is the item id; the order itself is identified by order_id and order_sn.
     */
    private String id;
    private String order_id;
    private String order_sn;
    private String title;
    private String start_time;
    private String destination_province;
    private String destination_city;
    private String destination_address;
    /**
     * An absent key reads as 0, which the list's codes give as awaiting payment.
     */
    private int order_status;
    /**
     * A missing is_free reads as 0, so the price block shows; a missing is_refund also reads as 0,
     * so no refund is offered.
     */
    private int is_free;
    private int is_refund;
    /** discount remark, may be empty */
    private String remark;
    /**
     * discount_rate, payable_amount and pay_amount stay text; parse them before any arithmetic.
     */
    private String discount_rate;
    private String payable_amount;
    private String pay_amount;
    private String create_time;
    /**
     * Ticket lines. A line total is price times number; for example, "30.00" with number 3 gives
     * 90.00.
     */
    private List<PriceDataBean> priceData;
    /**
     * People signed up, one entry each, in server order.
     */
    private List<SignUpBean> signUp;
    private RefundBean refund;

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

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(int is_refund) {
        this.is_refund = is_refund;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDiscount_rate() {
        return discount_rate;
    }

    public void setDiscount_rate(String discount_rate) {
        this.discount_rate = discount_rate;
    }

    public String getPayable_amount() {
        return payable_amount;
    }

    public void setPayable_amount(String payable_amount) {
        this.payable_amount = payable_amount;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<PriceDataBean> getPriceData() {
        return priceData;
    }

    public void setPriceData(List<PriceDataBean> priceData) {
        this.priceData = priceData;
    }

    public List<SignUpBean> getSignUp() {
        return signUp;
    }

    public void setSignUp(List<SignUpBean> signUp) {
        this.signUp = signUp;
    }

    public RefundBean getRefund() {
        return refund;
    }

    public void setRefund(RefundBean refund) {
        this.refund = refund;
    }

    /**
     * One ticket line: name, unit price and count.
     */
    public static class PriceDataBean {
        private String price_name;
        private String price;
        /**
         * Count of this ticket kind; an absent key reads as 0.
         */
        private int number;

        public String getPrice_name() {
            return price_name;
        }

        public void setPrice_name(String price_name) {
            this.price_name = price_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    /**
     * One person signed up.
     */
    public static class SignUpBean {
        private String realname;
        /**
         * Mobile number kept as text, so leading zeros and symbols survive.
         */
        private String mobile;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}

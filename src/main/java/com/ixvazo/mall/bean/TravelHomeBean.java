/*
 * Describes one row of the travel list: header fields, a text price and int codes for Plus sales,
 * overall status, sign-up state and fullness. It holds values only; any label built from the codes
 * is worked out by the caller.
 */
package com.ixvazo.mall.bean;

/**
 * One row of the travel list (tour/item/lists). price is text; exactly "0.00" means free. status 2
 * = ended; signup_status 0 not started, 1 open, 2 closed; is_fill 1 = no places left; plus_sales 1
 * = a Plus discount exists.
 */
public class TravelHomeBean {
    private String id;
    private String cover_url;
    private String title;
    /**
     * Start time as sent; no parsing happens here.
     */
    private String start_time;
    private String destination_province;
    private String destination_city;
    private String destination_address;
    /**
     * A text comparison against "0.00" treats "0" or "0.0" as priced, so compare in the server's
     * format.
     */
    private String price;
    /**
     * Each int code reads as 0 when its key is absent. For signup_status that means not started,
     * and for is_fill it means places remain.
     */
    private int plus_sales;
    private int status;
    private int signup_status;
    private int is_fill;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPlus_sales() {
        return plus_sales;
    }

    public void setPlus_sales(int plus_sales) {
        this.plus_sales = plus_sales;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSignup_status() {
        return signup_status;
    }

    public void setSignup_status(int signup_status) {
        this.signup_status = signup_status;
    }

    public int getIs_fill() {
        return is_fill;
    }

    public void setIs_fill(int is_fill) {
        this.is_fill = is_fill;
    }
}

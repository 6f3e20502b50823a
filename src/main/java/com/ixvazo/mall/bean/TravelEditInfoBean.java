/*
 * Carries the sign-up form's data: the item's header fields and the ticket kinds a user picks
 * from. The class and its nested PriceBean are Serializable, so Java serialization can write the
 * object whole. PriceBean is also reused by TravelComfirmInfoBean, where number carries the chosen
 * count. A change to PriceBean's fields therefore changes both payloads.
 */
package com.ixvazo.mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the sign-up form (tour/item/sign_up): the item summary and its ticket kinds.
 */
public class TravelEditInfoBean implements Serializable {
    private String cover_url;
    private String title;
    private String start_time;
    private String destination_province;
    private String destination_city;
    private String destination_address;
    /**
     * Ticket kinds in server order; null when the key is missing.
     */
    private List<PriceBean> price;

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

    public List<PriceBean> getPrice() {
        return price;
    }

    public void setPrice(List<PriceBean> price) {
        this.price = price;
    }

    /**
     * One ticket kind. number is the count chosen (filled in the confirm data); is_free 1 = free.
     */
    public static class PriceBean implements Serializable {
        /**
         * Id of this ticket kind. A person's price_id in TravelFillApplyBean.InfoBean refers to
         * it.
         */
        private String id;
        private String price_name;
        /**
         * Unit price as text. For a line total, parse it and multiply by number; for example,
         * "50.00" times 2 gives 100.00.
         */
        private String price;
        private String readme;
        /**
         * An int flag, so a missing key reads as 0, which means not free.
         */
        private int is_free;
        /**
         * An absent key reads as 0, so in form data that has no counts yet, every kind shows zero
         * chosen.
         */
        private int number;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getReadme() {
            return readme;
        }

        public void setReadme(String readme) {
            this.readme = readme;
        }

        public int getIs_free() {
            return is_free;
        }

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}

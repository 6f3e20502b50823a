/*
 * Holds the five strings a travel share poster needs; each accessor only reads or replaces one
 * field with no checks, so any field never set stays null.
 */
package com.ixvazo.mall.bean;

/**
 * Data of the travel share poster (tour/item/share_item); url is drawn as the QR code.
 */
public class TravelShareBean {
    private String title;
    /**
     * Price is kept as text exactly as it was set; nothing here parses, rounds or formats it.
     */
    private String price;
    private String start_time;
    private String url;
    private String cover_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }
}

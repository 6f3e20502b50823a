/*
 * Carries what the travel detail screen shows: header text, dates, destination, H5 body link,
 * banner media, sign-up counters and state, recent comments and the sales note. Every field is
 * stored as received and exposed through getters and setters. No value is derived inside the
 * class.
 */
package com.ixvazo.mall.bean;

import java.util.List;

/**
 * Detail of one travel item (tour/item/detail). content_url is the H5 body; video_url, when set,
 * is shown as the first banner page with cover_url as its thumb. comment holds the latest
 * comments.
 */
public class TravelDetailBean {
    /**
     * Item id kept as a string, unlike the int counters below.
     */
    private String id;
    private String title;
    /**
     * Price as text, so parse it before any arithmetic.
     */
    private String price;
    /**
     * Start time and deadline are strings as sent; the class compares neither of them.
     */
    private String start_time;
    /** sign-up deadline */
    private String end_time;
    private String destination_province;
    private String destination_city;
    private String destination_address;
    private String content_url;
    /**
     * Null or empty means no video, and then the banner holds only images.
     */
    private String video_url;
    private String cover_url;
    /**
     * State codes are ints, so an absent key reads as 0.
     */
    private int signup_status;
    private int is_fill;
    /**
     * Places left are max_people minus total_people; for example, 30 and 26 leave 4.
     */
    private int max_people;
    /** places already taken */
    private int total_people;
    /**
     * Banner images in order; each one holds a single big_url.
     */
    private List<ImagesBean> images;
    /**
     * A preview rather than the full comment set; may be null or empty.
     */
    private List<TravelCommentBean> comment;
    /**
     * Null when the response has no sales object, so check it before use.
     */
    private SalesBean sales;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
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

    public int getMax_people() {
        return max_people;
    }

    public void setMax_people(int max_people) {
        this.max_people = max_people;
    }

    public int getTotal_people() {
        return total_people;
    }

    public void setTotal_people(int total_people) {
        this.total_people = total_people;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public List<TravelCommentBean> getComment() {
        return comment;
    }

    public void setComment(List<TravelCommentBean> comment) {
        this.comment = comment;
    }

    public SalesBean getSales() {
        return sales;
    }

    public void setSales(SalesBean sales) {
        this.sales = sales;
    }

    /**
     * One banner image.
     */
    public static class ImagesBean {
        /**
         * Full-size image URL for this banner page.
         */
        private String big_url;

        public String getBig_url() {
            return big_url;
        }

        public void setBig_url(String big_url) {
            this.big_url = big_url;
        }
    }

    /**
     * Sales note; plus 1 shows the Plus tag.
     */
    public static class SalesBean {
        private String remark;
        /**
         * An absent key reads as 0, which means no Plus tag.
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

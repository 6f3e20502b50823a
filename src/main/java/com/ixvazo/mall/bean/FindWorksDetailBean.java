/*
 * Holds one work's full detail: author, text, media URLs, counts, flags, images, tags and linked
 * goods. The class implements Serializable, and so do both nested classes, because serializing the
 * outer bean also serializes every element of its lists. A non-Serializable element would throw
 * NotSerializableException. The List fields themselves also need a serializable implementation
 * such as ArrayList at runtime, because the List interface does not extend Serializable. No
 * serialVersionUID is declared, so changing the fields changes the computed id and breaks reading
 * older serialized copies.
 */
package com.ixvazo.mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 作品详情 (sns/v1/info); travels as a Serializable fragment argument
 */
public class FindWorksDetailBean implements Serializable {

    private String id;
    private String member_id;
    private String member_avator;
    private String member_nickname;
    /**
     * Stored as unparsed text, so nothing here checks its format.
     */
    private String create_time;
    private String title;
    private String content;
    private String city;
    private String address;
    private String share_url;
    /**
     * cover_url and video_url are independent Strings; works_type, not a null check on these
     * fields, is the field that records the kind of work.
     */
    private String cover_url;
    private String video_url;
    /** 当前登录用户头像 */
    private String my_avator;
    /**
     * The three counts are Strings, so arithmetic needs parsing first; "12" + 1 as Strings gives
     * "121", not 13.
     */
    private String comment_number;
    private String like_number;
    private String collect_number;
    /** 1 已关注 */
    private int is_follow;
    private int isVip;
    /**
     * is_like, is_collect and isVip are int flags that read 0 until set, like is_follow.
     */
    private int is_like;
    private int is_collect;
    /** 1 图文 2 视频 */
    private int works_type;
    /**
     * An int status with no meaning defined in this class; it reads 0 until set.
     */
    private int status;
    /**
     * images, tags and goods are null until set and are returned without copying, so a caller's
     * changes to a returned list alter the bean.
     */
    private List<ImagesBean> images;
    /**
     * Tags arrive here as a list, whereas FindPublishBean sends them as one comma-joined String.
     */
    private List<String> tags;
    private List<GoodsBean> goods;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_avator() {
        return member_avator;
    }

    public void setMember_avator(String member_avator) {
        this.member_avator = member_avator;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getMy_avator() {
        return my_avator;
    }

    public void setMy_avator(String my_avator) {
        this.my_avator = my_avator;
    }

    public String getComment_number() {
        return comment_number;
    }

    public void setComment_number(String comment_number) {
        this.comment_number = comment_number;
    }

    public String getLike_number() {
        return like_number;
    }

    public void setLike_number(String like_number) {
        this.like_number = like_number;
    }

    public String getCollect_number() {
        return collect_number;
    }

    public void setCollect_number(String collect_number) {
        this.collect_number = collect_number;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getWorks_type() {
        return works_type;
    }

    public void setWorks_type(int works_type) {
        this.works_type = works_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * 作品图片
     */
    public static class ImagesBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * 作品关联商品
     */
    public static class GoodsBean implements Serializable {

        private String item_id;
        private String item_title;
        private String original_img;
        /**
         * sales_sum and both prices are Strings, so they are shown exactly as received, and
         * comparing or summing them needs parsing into a numeric type first.
         */
        private String sales_sum;
        private String shop_price;
        private String market_price;

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getItem_title() {
            return item_title;
        }

        public void setItem_title(String item_title) {
            this.item_title = item_title;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }

        public String getSales_sum() {
            return sales_sum;
        }

        public void setSales_sum(String sales_sum) {
            this.sales_sum = sales_sum;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }
    }
}

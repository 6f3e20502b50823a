/*
 * Holds the live home reply in three parts: a banner with one live slot and one replay slot, a
 * list of upcoming previews, and a list of best-selling goods. The previews reuse
 * BannerBean.LivingBean, so one type describes both banner slots and preview rows. LivingBean.type
 * is set by the page after the data arrives, not read from the reply, and picks how each slot is
 * shown. An id of -1 in a banner slot marks it as empty.
 */
package com.ixvazo.mall.bean;

import java.util.List;

/**
 * 直播首页 (shop/v1/liveList): banner 里的直播和回看 (id 为 -1 表示没有), 即将直播的预告, 爆款商品
 */
public class LiveManBean {
    /**
     * Null until set, so check it before reading living or reminisce.
     */
    private BannerBean banner;
    /**
     * Same element type as the banner slots; each preview carries its start and end times as text.
     */
    private List<BannerBean.LivingBean> notice;
    private List<BoomGoodsBean> boom_goods;

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public List<BannerBean.LivingBean> getNotice() {
        return notice;
    }

    public void setNotice(List<BannerBean.LivingBean> notice) {
        this.notice = notice;
    }

    public List<BoomGoodsBean> getBoom_goods() {
        return boom_goods;
    }

    public void setBoom_goods(List<BoomGoodsBean> boom_goods) {
        this.boom_goods = boom_goods;
    }

    public static class BannerBean {
        /**
         * The current live slot; an id of -1 here means there is no live session.
         */
        private LivingBean living;
        /**
         * The replay slot, with the same -1 rule for its id.
         */
        private LivingBean reminisce;

        public LivingBean getLiving() {
            return living;
        }

        public void setLiving(LivingBean living) {
            this.living = living;
        }

        public LivingBean getReminisce() {
            return reminisce;
        }

        public void setReminisce(LivingBean reminisce) {
            this.reminisce = reminisce;
        }

        /**
         * 一场直播. type 由页面设置: 0 直播中, 1 回看, 2 暂无直播
         */
        public static class LivingBean {
            private int id;
            /**
             * Defaults to 0, which the comment above reads as 直播中, so a slot whose type is never
             * set shows as live.
             */
            private int type;
            private int status;
            private String title;
            private String desc;
            /**
             * Start and end times stay server text; nothing here parses or compares them.
             */
            private String start_time;
            private String end_time;
            private String pre_watch;
            private String cover_img;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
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

            public String getPre_watch() {
                return pre_watch;
            }

            public void setPre_watch(String pre_watch) {
                this.pre_watch = pre_watch;
            }

            public String getCover_img() {
                return cover_img;
            }

            public void setCover_img(String cover_img) {
                this.cover_img = cover_img;
            }

        }
    }

    /**
     * 爆款商品; makemoney 为空时显示 plus 价 discount_price
     */
    public static class BoomGoodsBean {
        private int goods_id;
        private String goods_name;
        private String shop_price;
        private String discount_price;
        /**
         * Whether this or discount_price is shown depends on this being empty, so both null and an
         * empty string matter when checking it.
         */
        private String makemoney;
        /**
         * Sales count kept as text.
         */
        private String sales_sum;
        /**
         * Unlike HomeShopBean.LImg, this field declares no alternate key spellings.
         */
        private String LImg;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getMakemoney() {
            return makemoney;
        }

        public void setMakemoney(String makemoney) {
            this.makemoney = makemoney;
        }

        public String getSales_sum() {
            return sales_sum;
        }

        public void setSales_sum(String sales_sum) {
            this.sales_sum = sales_sum;
        }

        public String getLImg() {
            return LImg;
        }

        public void setLImg(String LImg) {
            this.LImg = LImg;
        }

    }
}

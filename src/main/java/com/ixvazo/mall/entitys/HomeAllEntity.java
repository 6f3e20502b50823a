/*
 * Models the older home answer as a status code and message around one data block. That block
 * holds six lists (top categories, banners, notices, guide entries, and the boom and new goods
 * blocks) plus two summary totals as text. The two goods blocks share one item type, so both carry
 * the same fields. Every list stays null when unset, so callers must check each one before use.
 */
package com.ixvazo.mall.entitys;

import java.util.List;

/**
 * Home data of the older screens (api_home): top categories, banners, notices, guide entries, goods blocks.
 */
public class HomeAllEntity {
    /**
     * The status of the call as an int. If unset it reads 0, which cannot be told apart from a
     * real 0.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CategoryTopBean> category_top;
        private List<BannerBean> banner;
        private List<NoticeBean> notice;
        private List<GuidesBean> guides;
        private List<BoomGoodsBean> boom_goods;
        /**
         * New goods reuse BoomGoodsBean rather than a type of their own, so any field added for
         * one block appears in both.
         */
        private List<BoomGoodsBean> new_goods;
        /**
         * The member total and income total are strings; summing or comparing them needs parsing
         * first.
         */
        private String total_member;
        private String total_income;

        public List<CategoryTopBean> getCategory_top() {
            return category_top;
        }

        public void setCategory_top(List<CategoryTopBean> category_top) {
            this.category_top = category_top;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public void setNotice(List<NoticeBean> notice) {
            this.notice = notice;
        }

        public List<GuidesBean> getGuides() {
            return guides;
        }

        public void setGuides(List<GuidesBean> guides) {
            this.guides = guides;
        }

        public List<BoomGoodsBean> getBoom_goods() {
            return boom_goods;
        }

        public void setBoom_goods(List<BoomGoodsBean> boom_goods) {
            this.boom_goods = boom_goods;
        }

        public List<BoomGoodsBean> getNew_goods() {
            return new_goods;
        }

        public void setNew_goods(List<BoomGoodsBean> new_goods) {
            this.new_goods = new_goods;
        }

        public String getTotal_member() {
            return total_member;
        }

        public void setTotal_member(String total_member) {
            this.total_member = total_member;
        }

        public String getTotal_income() {
            return total_income;
        }

        public void setTotal_income(String total_income) {
            this.total_income = total_income;
        }

        public static class CategoryTopBean {
            /**
             * A category is an id and name pair; the id is an int and reads 0 when unset.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class BannerBean {
            private String b_img;
            /**
             * The banner target is an int pid. An unset pid reads 0, so a banner without a target
             * looks like one pointing at id 0.
             */
            private int pid;

            public String getB_img() {
                return b_img;
            }

            public void setB_img(String b_img) {
                this.b_img = b_img;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }
        }

        public static class NoticeBean {
            /**
             * A notice carries only its title; it has no id or link to act on.
             */
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class GuidesBean {
            private String icon;
            private String g_name;
            /**
             * The guide type is a bare int whose values are not defined in this class, and link is
             * kept beside it as free text.
             */
            private int type;
            private String link;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getG_name() {
                return g_name;
            }

            public void setG_name(String g_name) {
                this.g_name = g_name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }

        public static class BoomGoodsBean {
            /**
             * The goods id is an int here, while other beans in this program hold ids as strings,
             * so converting between them needs care.
             */
            private int goods_id;
            private String goods_name;
            private String shop_price;
            /**
             * The field lImg starts with a lowercase l followed by a capital, so its accessors
             * come out as getLImg and setLImg.
             */
            private String lImg;
            /**
             * Like shop_price, makemoney is text; nothing here relates the two or checks that
             * either is numeric.
             */
            private String makemoney;
            /**
             * The two sales counts are held as separate ints and nothing here adds them. A
             * combined figure must be computed by the caller, and both read 0 when unset.
             */
            private int sales_sum;
            private int virtual_sales_sum;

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

            public String getLImg() {
                return lImg;
            }

            public void setLImg(String lImg) {
                this.lImg = lImg;
            }

            public String getMakemoney() {
                return makemoney;
            }

            public void setMakemoney(String makemoney) {
                this.makemoney = makemoney;
            }

            public int getSales_sum() {
                return sales_sum;
            }

            public void setSales_sum(int sales_sum) {
                this.sales_sum = sales_sum;
            }

            public int getVirtual_sales_sum() {
                return virtual_sales_sum;
            }

            public void setVirtual_sales_sum(int virtual_sales_sum) {
                this.virtual_sales_sum = virtual_sales_sum;
            }
        }
    }
}

/*
 * Holds a response made of an integer code, a text message and a nested data payload, which in
 * turn carries a shop record, two income strings, a registration-totals record and two integer
 * counts. Each class has only an implicit no-argument constructor plus one getter and setter per
 * field. Setters store the given value as is and getters return it, with no validation, copying or
 * conversion, so nested objects are shared by reference and unset fields stay null or zero.
 */
package com.ixvazo.mall.entitys;

public class StoreEnity {

    /**
     * Primitive int, so it reads 0 until setCode is called and can never be null.
     */
    private int code;
    /**
     * Null until setMsg is called; getMsg returns whatever was stored, unchanged.
     */
    private String msg;
    /**
     * Null until set, so chained calls such as getData().getShop() need a null check first.
     */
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

    /**
     * Static nested class, so instances exist independently of any outer StoreEnity object.
     */
    public static class DataBean {

        private ShopBean shop;
        /**
         * Kept as a String, like preIncome, so numeric use needs parsing by the caller.
         */
        private String weekincome;
        private String preIncome;
        private TotalregBean totalreg;
        /**
         * Like regist_total, a primitive int that defaults to 0 when never set, so a missing value
         * looks the same as a real zero.
         */
        private int direct;
        private int regist_total;

        /**
         * Returns the stored reference itself, so changes made to the returned ShopBean show
         * through this object.
         */
        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public String getWeekincome() {
            return weekincome;
        }

        public void setWeekincome(String weekincome) {
            this.weekincome = weekincome;
        }

        public String getPreIncome() {
            return preIncome;
        }

        public void setPreIncome(String preIncome) {
            this.preIncome = preIncome;
        }

        public TotalregBean getTotalreg() {
            return totalreg;
        }

        public void setTotalreg(TotalregBean totalreg) {
            this.totalreg = totalreg;
        }

        public int getDirect() {
            return direct;
        }

        public void setDirect(int direct) {
            this.direct = direct;
        }

        public int getRegist_total() {
            return regist_total;
        }

        public void setRegist_total(int regist_total) {
            this.regist_total = regist_total;
        }

        /**
         * Shop record; every field except the int shopid is a String and starts as null.
         */
        public static class ShopBean {

            private int shopid;
            private String shop_name;
            private String member_avator;
            private String member_invite_code;
            private String level_icon;
            /**
             * Price and consumer_money are Strings, so no rounding or numeric checks happen here.
             */
            private String price;
            private String consumer_money;
            private String level_name;
            private String shop_image;

            public int getShopid() {
                return shopid;
            }

            public void setShopid(int shopid) {
                this.shopid = shopid;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getMember_avator() {
                return member_avator;
            }

            public void setMember_avator(String member_avator) {
                this.member_avator = member_avator;
            }

            public String getMember_invite_code() {
                return member_invite_code;
            }

            public void setMember_invite_code(String member_invite_code) {
                this.member_invite_code = member_invite_code;
            }

            public String getLevel_icon() {
                return level_icon;
            }

            public void setLevel_icon(String level_icon) {
                this.level_icon = level_icon;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getConsumer_money() {
                return consumer_money;
            }

            public void setConsumer_money(String consumer_money) {
                this.consumer_money = consumer_money;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public String getShop_image() {
                return shop_image;
            }

            public void setShop_image(String shop_image) {
                this.shop_image = shop_image;
            }
        }

        /**
         * Pair of String totals with no parsing or validation.
         */
        public static class TotalregBean {

            private String total;
            private String total7;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getTotal7() {
                return total7;
            }

            public void setTotal7(String total7) {
                this.total7 = total7;
            }
        }
    }
}

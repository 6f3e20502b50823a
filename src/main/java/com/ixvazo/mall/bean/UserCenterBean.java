/*
 * Holds one member summary: a nested UserInfoBean profile plus counters, flags and money values.
 * obligation, waitSend, receiving and waitEvaluate are ints, as are isVip and is_rangking. coupon,
 * packet, price, consumer_money, recruit_member and total_income are strings kept as received.
 * userInfo is null until setUserInfo runs, so reading profile fields through getUserInfo needs a
 * null check first.
 */
package com.ixvazo.mall.bean;

public class UserCenterBean {

    /**
     * obligation : 0
     * waitSend : 0
     * receiving : 0
     * waitEvaluate : 0
     * isVip : 1
     * recruit_member : 0
     * total_income : 0
     * is_rangking : 0
     * coupon : 1
     * packet : 0
     * price : 23.25
     * consumer_money : 53.99
     */

    private UserInfoBean userInfo;
    /**
     * The sample shows 0 for all four counters, which is also their default, so a missing value
     * and a real zero cannot be told apart.
     */
    private int obligation;
    private int waitSend;
    private int receiving;
    private int waitEvaluate;
    /**
     * An int flag. The sample value is 1, and it reads 0 when never set.
     */
    private int isVip;
    private String recruit_member;
    /**
     * recruit_member and total_income are strings even though the sample shows 0, so a zero test
     * must parse them or compare text.
     */
    private String total_income;
    private int is_rangking;
    /**
     * coupon is a string even though the sample shows 1. price and consumer_money hold decimal
     * text such as 23.25 and 53.99, kept without rounding.
     */
    private String coupon;
    private String packet;
    private String price;
    private String consumer_money;

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getPacket() {
        return packet;
    }

    public void setPacket(String packet) {
        this.packet = packet;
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

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public int getObligation() {
        return obligation;
    }

    public void setObligation(int obligation) {
        this.obligation = obligation;
    }

    public int getWaitSend() {
        return waitSend;
    }

    public void setWaitSend(int waitSend) {
        this.waitSend = waitSend;
    }

    public int getReceiving() {
        return receiving;
    }

    public void setReceiving(int receiving) {
        this.receiving = receiving;
    }

    public int getWaitEvaluate() {
        return waitEvaluate;
    }

    public void setWaitEvaluate(int waitEvaluate) {
        this.waitEvaluate = waitEvaluate;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getRecruit_member() {
        return recruit_member;
    }

    public void setRecruit_member(String recruit_member) {
        this.recruit_member = recruit_member;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public int getIs_rangking() {
        return is_rangking;
    }

    public void setIs_rangking(int is_rangking) {
        this.is_rangking = is_rangking;
    }

    /**
     * A static nested class, so it can be created without an enclosing UserCenterBean and is
     * referred to as UserCenterBean.UserInfoBean.
     */
    public static class UserInfoBean {
        /**
         * member_level : 1
         * member_nickname : Test
         * member_password : null
         */

        private String member_level;
        private String member_avator;
        private String member_mobile;
        private String member_nickname;
        /**
         * member_invite_code has no entry in the sample list above, so it stays null unless set.
         */
        private String member_invite_code;
        /**
         * Typed Object, as the sample shows null for it. Whatever value is stored comes back
         * uncast, so callers must check its type before use.
         */
        private Object member_password;

        public String getMember_level() {
            return member_level;
        }

        public void setMember_level(String member_level) {
            this.member_level = member_level;
        }

        public String getMember_avator() {
            return member_avator;
        }

        public void setMember_avator(String member_avator) {
            this.member_avator = member_avator;
        }

        public String getMember_mobile() {
            return member_mobile;
        }

        public void setMember_mobile(String member_mobile) {
            this.member_mobile = member_mobile;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public String getMember_invite_code() {
            return member_invite_code;
        }

        public void setMember_invite_code(String member_invite_code) {
            this.member_invite_code = member_invite_code;
        }

        public Object getMember_password() {
            return member_password;
        }

        public void setMember_password(Object member_password) {
            this.member_password = member_password;
        }
    }
}

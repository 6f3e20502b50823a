/*
 * Holds the pay answer for a travel order: the order number plus whichever pay payload the chosen
 * method needs. The class does not record which method was requested, so the caller reads the
 * payload that matches its own request.
 */
package com.ixvazo.mall.bean;

/**
 * Answer of tour/order/pay: the order number and, by pay method, the Alipay order string or the
 * WeChat pay request fields. Balance and consumer money need neither.
 */
public class TravelOrderBean {
    private String order_no;
    /**
     * Opaque order string; null when the answer carries no alipay key.
     */
    private String alipay;
    /**
     * Null when the answer carries no weixinpay object, as with balance payment.
     */
    private WxPayBean weixinpay;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public WxPayBean getWeixinpay() {
        return weixinpay;
    }

    public void setWeixinpay(WxPayBean weixinpay) {
        this.weixinpay = weixinpay;
    }

    /**
     * Signed WeChat pay request fields, copied unchanged into PayReq.
     */
    public static class WxPayBean {
        private String appid;
        private String noncestr;
        /**
         * Signature over the other fields, so altering any of them before the request makes it
         * fail verification.
         */
        private String sign;
        private String partnerid;
        private String prepayid;
        /**
         * Kept as text, so it can go into PayReq without conversion.
         */
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}

/*
 * Holds one ad as two Strings, the image address and the jump target, with plain accessors and no
 * validation.
 */
package com.ixvazo.mall.bean;

/**
 * 广告: ad_code 图片地址, android_link 跳转地址
 */
public class HomeADBean {
    private String ad_code;
    private String android_link;

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public String getAndroid_link() {
        return android_link;
    }

    public void setAndroid_link(String android_link) {
        this.android_link = android_link;
    }

}

/*
 * Carries one home-page product card for Gson to fill: an id, a name, image URLs and three money
 * texts. Every field except LImg is matched by its own snake_case name, while LImg declares extra
 * key spellings.
 */
package com.ixvazo.mall.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 首页商品 (HomeClassBean list[])
 */
public class HomeShopBean {
    /**
     * Defaults to 0 when never set.
     */
    private int goods_id;
    private String original_img;
    private String goods_name;
    /**
     * Prices stay strings, so the server's formatting reaches the view unchanged and any
     * arithmetic needs parsing first.
     */
    private String shop_price;
    private String makemoney;
    private String discount_price;
    /**
     * Gson fills this field from whichever of the keys LImg, lImg or l_img the JSON object
     * carries.
     */
    @SerializedName(value = "LImg", alternate = {"lImg", "l_img"})
    private String LImg;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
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

    public String getMakemoney() {
        return makemoney;
    }

    public void setMakemoney(String makemoney) {
        this.makemoney = makemoney;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getLImg() {
        return LImg;
    }

    public void setLImg(String LImg) {
        this.LImg = LImg;
    }

}

/*
 * Carries one selectable goods item as three Strings and implements Android's Parcelable so it can
 * travel in a Parcel. writeToParcel writes goods_id, goods_name and original_img in that order,
 * and the Parcel constructor must read them back in the same order, or the values land in the
 * wrong fields.
 */
package com.ixvazo.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 发布作品时可添加的商品 (sns/v1/goodsLists); returned to the publish screen as a Parcelable
 */
public class FindAddShopBean implements Parcelable {

    private String goods_id;
    private String goods_name;
    private String original_img;

    /**
     * A no-argument constructor for building instances in code without a Parcel.
     */
    public FindAddShopBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding a field means adding it to both
     * methods at the same position.
     */
    protected FindAddShopBean(Parcel in) {
        goods_id = in.readString();
        goods_name = in.readString();
        original_img = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and to size arrays of them.
     */
    public static final Creator<FindAddShopBean> CREATOR = new Creator<FindAddShopBean>() {
        @Override
        public FindAddShopBean createFromParcel(Parcel in) {
            return new FindAddShopBean(in);
        }

        @Override
        public FindAddShopBean[] newArray(int size) {
            return new FindAddShopBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds only Strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goods_id);
        dest.writeString(goods_name);
        dest.writeString(original_img);
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }
}

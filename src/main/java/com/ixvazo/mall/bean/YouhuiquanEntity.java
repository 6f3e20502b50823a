/*
 * Holds one coupon's amount and spending threshold as two strings, each read or replaced by its
 * own accessor with no parsing.
 */
package com.ixvazo.mall.bean;

/**
 * 优惠券 (shop/v1/getCoupon data[]): money 面额, condition 满多少可用
 */
public class YouhuiquanEntity {
    private String money;
    private String condition;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

}

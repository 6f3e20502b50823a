/*
 * Holds one order's payment figures: ids, the payable, sales and pay amounts, balance and consume
 * values, and three int flags. Every amount is a string, so decimal text such as 657.16 keeps
 * exactly the digits received, and any arithmetic has to parse it first. All accessors just store
 * and return the values, with no validation between amounts and flags.
 */
package com.ixvazo.mall.bean;

public class TravelPayInfoBean {

    /**
     * order_id : 2001
     * order_sn : ZH202003120000000000023243
     * item_id : 2
     * payable_amount : 657.16
     * tour_sales_amount : 9.5
     * pay_amount : 657.16
     * is_pay : 0
     * member_balance : 1
     * is_pay_balance : 0
     * member_consume : 0.01  会员136.92元，未购买会员15元，使用15元商城购物券可抵扣
     * is_pay_consume : 0   	是否使用积分抵钱
     */

    private String order_id;
    /**
     * order_id and item_id are strings even though the sample shows plain numbers (2001 and 2).
     */
    private String order_sn;
    private String item_id;
    /**
     * In the sample, payable_amount and pay_amount are both 657.16. Nothing here keeps them equal,
     * so each one has to be read on its own.
     */
    private String payable_amount;
    private String tour_sales_amount;
    private String pay_amount;
    /**
     * is_pay, is_pay_balance and is_pay_consume are ints. Each reads 0 when absent, which matches
     * the sample value of 0 for all three.
     */
    private int is_pay;
    private String member_balance;
    private int is_pay_balance;
    /**
     * A string amount, 0.01 in the sample. The remark beside it in the sample is free text, not
     * something this class checks.
     */
    private String member_consume;
    private int is_pay_consume;

    public String getMember_consume() {
        return member_consume;
    }

    public void setMember_consume(String member_consume) {
        this.member_consume = member_consume;
    }

    public int getIs_pay_consume() {
        return is_pay_consume;
    }

    public void setIs_pay_consume(int is_pay_consume) {
        this.is_pay_consume = is_pay_consume;
    }

    public String getMember_balance() {
        return member_balance;
    }

    public void setMember_balance(String member_balance) {
        this.member_balance = member_balance;
    }

    public int getIs_pay_balance() {
        return is_pay_balance;
    }

    public void setIs_pay_balance(int is_pay_balance) {
        this.is_pay_balance = is_pay_balance;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getPayable_amount() {
        return payable_amount;
    }

    public void setPayable_amount(String payable_amount) {
        this.payable_amount = payable_amount;
    }

    public String getTour_sales_amount() {
        return tour_sales_amount;
    }

    public void setTour_sales_amount(String tour_sales_amount) {
        this.tour_sales_amount = tour_sales_amount;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }


}

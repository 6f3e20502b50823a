/*
 * Holds an order id and its pay state; pay_status stays 0 when never set, which is not the paid
 * value 1.
 */
package com.ixvazo.mall.bean;

/**
 * Payment state of an order (tour/order/checkOrder): pay_status 1 = paid.
 */
public class OrderStatus {

    private String order_id;
    private int pay_status;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }
}

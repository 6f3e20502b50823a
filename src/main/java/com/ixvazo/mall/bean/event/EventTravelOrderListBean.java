package com.ixvazo.mall.bean.event;

/**
 * Tells the travel order lists that an order changed. status is the order_status the order had
 * before the change; each TravelOrderFragment decides from it whether its tab reloads.
 */
public class EventTravelOrderListBean {
    private int status;

    public EventTravelOrderListBean(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}

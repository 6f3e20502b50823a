/*
 * Holds a travel order refund preview in three parts: the item id, ItemBean with the trip's title,
 * start time and destination, and OrderBean with the money amounts. Both nested objects stay null
 * until set, so check them before reading their fields. Every value is a String, ids and amounts
 * included, so any arithmetic on the amounts needs parsing first.
 */
package com.ixvazo.mall.bean;

/**
 * Refund preview of a travel order (tour/order/refund_info): the item, the amounts and the item
 * id.
 */
public class RefundDetailsBean {
    /**
     * A camelCase name, unlike the snake_case names of the nested types.
     */
    private String itemId;
    private ItemBean item;
    private OrderBean order;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * The travel item.
     */
    public static class ItemBean {
        private String title;
        /**
         * Start time as text, not parsed.
         */
        private String start_time;
        /**
         * The destination is split into province, city and address; any joining for display
         * happens outside this class.
         */
        private String destination_province;
        private String destination_city;
        private String destination_address;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getDestination_province() {
            return destination_province;
        }

        public void setDestination_province(String destination_province) {
            this.destination_province = destination_province;
        }

        public String getDestination_city() {
            return destination_city;
        }

        public void setDestination_city(String destination_city) {
            this.destination_city = destination_city;
        }

        public String getDestination_address() {
            return destination_address;
        }

        public void setDestination_address(String destination_address) {
            this.destination_address = destination_address;
        }
    }

    /**
     * Amounts as text.
     */
    public static class OrderBean {
        /**
         * The payable, tour sales and paid amounts are three separate strings; none is computed
         * from the others here.
         */
        private String payable_amount;
        private String tour_sales_amount;
        private String pay_amount;
        /**
         * The penalty and refund amounts come as given; nothing here checks how they relate to
         * pay_amount.
         */
        private String penalty_amount;
        private String refund_amount;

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

        public String getPenalty_amount() {
            return penalty_amount;
        }

        public void setPenalty_amount(String penalty_amount) {
            this.penalty_amount = penalty_amount;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(String refund_amount) {
            this.refund_amount = refund_amount;
        }
    }
}

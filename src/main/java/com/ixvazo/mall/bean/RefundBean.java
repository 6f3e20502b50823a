/*
 * Holds one refund record: transaction id, creation time, penalty and refund amounts as text, and
 * the refund state. The amounts stay strings, so comparing or summing them needs parsing first.
 */
package com.ixvazo.mall.bean;

/**
 * Refund record of a travel order. refund_status: 1 待处理, 2 退款中, 3 已退款, 4 退款失败.
 */
public class RefundBean {
    private String transaction_id;
    private String create_time;
    /**
     * Penalty kept as text beside refund_amount.
     */
    private String penalty_amount;
    private String refund_amount;
    /**
     * Defaults to 0, which lies outside the 1 to 4 range in the class comment.
     */
    private int refund_status;

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }
}

package com.ixvazo.mall.bean;

/**
 * Result of a toggle (like, collect, follow): status 1 = now on, 0 = now off.
 */
public class OperateStatus {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

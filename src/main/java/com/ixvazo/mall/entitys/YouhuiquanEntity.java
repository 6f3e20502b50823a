package com.ixvazo.mall.entitys;

import java.util.List;

/**
 * Coupons offered on start (api_youhuiquan); each element is a bean.YouhuiquanEntity (money, condition).
 */
public class YouhuiquanEntity {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One coupon; the same keys as the newer bean.
     */
    public static class DataBean extends com.ixvazo.mall.bean.YouhuiquanEntity {
    }
}

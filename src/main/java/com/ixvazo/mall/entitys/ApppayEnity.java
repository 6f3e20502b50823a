package com.ixvazo.mall.entitys;

/**
 * Pay request answer (api_appay): data is the Alipay order string or the WeChat pay json; code 200 means a balance payment went through.
 */
public class ApppayEnity {
    private int code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

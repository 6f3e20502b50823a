/*
 * Carries only the status code and message of a reply without data. The code defaults to 0 and msg
 * to null when their keys are missing.
 */
package com.ixvazo.mall.entitys.entitys;

/**
 * Answer of the SMS code request (api_login_getcode).
 */
public class LoginEntity {
    private int code;
    private String msg;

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
}

/*
 * Models a status code and message around a flat list of id-name pairs. Unlike the other answer
 * shapes, data is the list itself with no wrapper block, and it stays null when unset.
 */
package com.ixvazo.mall.entitys;

import java.util.List;

/**
 * Marketing material groups (api_marketing_video_list); the screens read only the list itself.
 */
public class MarketingEnity {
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

    public static class DataBean {
        /**
         * The id is an int and reads 0 when absent, so a zero id and an absent one look alike.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

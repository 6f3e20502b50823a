/*
 * Wraps the IM auth reply, whose payload sits under data. getMid and getName read through to
 * DataBean and fall back to 0 and an empty string when data is null, so callers need no null check
 * for those two, though getData itself can still return null.
 */
package com.ixvazo.mall.bean;

/**
 * 直播弹幕 IM 鉴权 (shop/v1/liveAuth): data 里是 IM 的 token, 成员 id 和昵称
 */
public class LiveImBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * IM 成员 id, 未取到时为 0
     */
    public int getMid() {
        return data == null ? 0 : data.getMid();
    }

    /**
     * Returns "" only when data is null; a DataBean that is present but has no name still yields
     * null.
     */
    public String getName() {
        return data == null ? "" : data.getName();
    }

    public static class DataBean {
        private String token;
        private int mid;
        private String name;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}

/*
 * Holds the answer of a version check. The data object carries a numeric must flag with its
 * address, and three text fields for the optional case. The class has no logic; callers decide
 * which case applies.
 */
package com.ixvazo.mall.entitys;

/**
 * Version check (api_updata, version): must_url/must for a forced update, can_ingore* for an optional one.
 */
public class UpdaEntity {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * must is an int while can_ingore is text, so the two flags are tested differently: one by
         * number, the other by string. A missing key leaves must at 0.
         */
        private int must;
        private String must_url;
        /**
         * Null when absent, so any string comparison should start from the literal side to avoid a
         * NullPointerException.
         */
        private String can_ingore;
        /**
         * The version stays text. Plain string order misranks versions, e.g. "1.10" sorts before
         * "1.9", so compare it part by part as numbers.
         */
        private String can_ingore_version;
        private String can_ingore_remark;

        public int getMust() {
            return must;
        }

        public void setMust(int must) {
            this.must = must;
        }

        public String getMust_url() {
            return must_url;
        }

        public void setMust_url(String must_url) {
            this.must_url = must_url;
        }

        public String getCan_ingore() {
            return can_ingore;
        }

        public void setCan_ingore(String can_ingore) {
            this.can_ingore = can_ingore;
        }

        public String getCan_ingore_version() {
            return can_ingore_version;
        }

        public void setCan_ingore_version(String can_ingore_version) {
            this.can_ingore_version = can_ingore_version;
        }

        public String getCan_ingore_remark() {
            return can_ingore_remark;
        }

        public void setCan_ingore_remark(String can_ingore_remark) {
            this.can_ingore_remark = can_ingore_remark;
        }
    }
}

/*
 * Holds five values that are read and written only through getters and setters, with no checks.
 * The field names match the keys in the sample comment below.
 */
package com.ixvazo.mall.bean;

public class AppUpdateBean {

    /**
     * must : 1
     * must_url : www.youtube.com
     * can_ingore : 0
     * can_ingore_remark : 更新内容阿斯顿阿斯顿阿斯顿阿斯蒂芬
     * can_ingore_version : 1
     */

    private int must;
    /**
     * Only must is numeric and reads 0 when never set. These four are strings and stay null, so a
     * version compare or a flag test has to parse them first.
     */
    private String must_url;
    private String can_ingore;
    private String can_ingore_remark;
    private String can_ingore_version;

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

    public String getCan_ingore_remark() {
        return can_ingore_remark;
    }

    public void setCan_ingore_remark(String can_ingore_remark) {
        this.can_ingore_remark = can_ingore_remark;
    }

    public String getCan_ingore_version() {
        return can_ingore_version;
    }

    public void setCan_ingore_version(String can_ingore_version) {
        this.can_ingore_version = can_ingore_version;
    }
}

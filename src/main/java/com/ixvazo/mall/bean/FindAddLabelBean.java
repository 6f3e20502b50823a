/*
 * Holds one label name and its total as strings. There is no no-argument constructor, so every
 * instance is created with both values supplied.
 */
package com.ixvazo.mall.bean;

public class FindAddLabelBean {

    /**
     * tag_name : 对更多关注
     * total : 1
     */

    private String tag_name;
    private String total;

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public FindAddLabelBean(String tag_name, String total) {
        this.tag_name = tag_name;
        this.total = total;
    }
}

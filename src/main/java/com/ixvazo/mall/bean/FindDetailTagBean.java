/*
 * Holds one label together with an int type whose unset value, 0, falls on the tag case noted on
 * the field.
 */
package com.ixvazo.mall.bean;

/**
 * Description: 视频详情标签行的一项 (type 0 标签, 1 地址)
 */
public class FindDetailTagBean {

    private String tagName;
    /** 0 tag, 1 address */
    private int type;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

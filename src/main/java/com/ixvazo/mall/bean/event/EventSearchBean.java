package com.ixvazo.mall.bean.event;

/**
 * Posted by the search screen with the keyword typed; the works and users pages search with it.
 */
public class EventSearchBean {

    private String mKeyword;

    public EventSearchBean(String keyword) {
        mKeyword = keyword;
    }

    public String getKeyword() {
        return mKeyword;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }
}

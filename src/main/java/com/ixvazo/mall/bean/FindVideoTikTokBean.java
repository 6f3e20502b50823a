/*
 * Wraps one list of FindWorksDetailBean items. The list is stored by setInfos and returned by
 * getInfo.
 */
package com.ixvazo.mall.bean;

import java.util.List;

public class FindVideoTikTokBean {

    private List<FindWorksDetailBean> info;

    public List<FindWorksDetailBean> getInfo() {
        return info;
    }

    public void setInfos(List<FindWorksDetailBean> info) {
        this.info = info;
    }
}

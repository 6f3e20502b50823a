package com.ixvazo.mall.bean;

import java.util.List;

/**
 * Description: 发现页作品列表 (sns/v1/index): infos are the cards, list the ids already shown (sent back as id[])
 */
public class FindMainListBean {

    private List<FindWorksBean> infos;
    private List<String> list;

    public List<FindWorksBean> getInfos() {
        return infos;
    }

    public void setInfos(List<FindWorksBean> infos) {
        this.infos = infos;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}

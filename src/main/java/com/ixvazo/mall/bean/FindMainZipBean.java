/*
 * Bundles two independent results: a list of FindSuggestPesonBean entries and one
 * FindMainListBean. Each is set and read separately, so either one is null until its setter runs.
 */
package com.ixvazo.mall.bean;

import java.util.List;

public class FindMainZipBean {

    private List<FindSuggestPesonBean> mHeaderBeans;
    private FindMainListBean mMainListBean;


    public List<FindSuggestPesonBean> getHeaderBeans() {
        return mHeaderBeans;
    }

    public void setHeaderBeans(List<FindSuggestPesonBean> mHeaderBeans) {
        this.mHeaderBeans = mHeaderBeans;
    }

    public FindMainListBean getMainListBean() {
        return mMainListBean;
    }

    public void setMainListBean(FindMainListBean mMainListBean) {
        this.mMainListBean = mMainListBean;
    }
}

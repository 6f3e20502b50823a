/*
 * Aggregates eleven sections in one object. Six are lists (category_top, banner, notice, news, cat
 * and guides), one is a HomeLiveBean, three are single HomeClassBean groups (appboomgoods,
 * appnewgoods and like), and seckil_goods is a SpikeBean. Each section is stored as given and
 * returned by its getter with no copying or checks. A section that is never set is null, so
 * callers must check each one before use.
 */
package com.ixvazo.mall.bean;

import java.util.List;

public class HomeBean {
    private List<HomeTopBean> category_top;
    private List<HomeBannerBean> banner;
    private List<HomeNoticeBean> notice;
    private List<HomeNewsBean> news;
    /**
     * cat holds several HomeClassBean groups, while appboomgoods, appnewgoods and like each hold
     * exactly one group of that same type.
     */
    private List<HomeClassBean> cat;
    private HomeLiveBean live;
    private HomeClassBean appboomgoods;
    private HomeClassBean appnewgoods;
    private HomeClassBean like;
    private List<HomeGuidesBean> guides;
    /**
     * The only SpikeBean section. Its accessors appear first, and field order has no effect on
     * them.
     */
    private SpikeBean seckil_goods;

    public SpikeBean getSeckil_goods() {
        return seckil_goods;
    }

    public void setSeckil_goods(SpikeBean seckil_goods) {
        this.seckil_goods = seckil_goods;
    }

    public List<HomeTopBean> getCategory_top() {
        return category_top;
    }

    public void setCategory_top(List<HomeTopBean> category_top) {
        this.category_top = category_top;
    }

    public List<HomeBannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<HomeBannerBean> banner) {
        this.banner = banner;
    }

    public List<HomeNoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(List<HomeNoticeBean> notice) {
        this.notice = notice;
    }

    public List<HomeGuidesBean> getGuides() {
        return guides;
    }

    public void setGuides(List<HomeGuidesBean> guides) {
        this.guides = guides;
    }

    public List<HomeNewsBean> getNews() {
        return news;
    }

    public void setNews(List<HomeNewsBean> news) {
        this.news = news;
    }

    public List<HomeClassBean> getCat() {
        return cat;
    }

    public void setCat(List<HomeClassBean> cat) {
        this.cat = cat;
    }

    public HomeLiveBean getLive() {
        return live;
    }

    public void setLive(HomeLiveBean live) {
        this.live = live;
    }

    public HomeClassBean getAppboomgoods() {
        return appboomgoods;
    }

    public void setAppboomgoods(HomeClassBean appboomgoods) {
        this.appboomgoods = appboomgoods;
    }

    public HomeClassBean getAppnewgoods() {
        return appnewgoods;
    }

    public void setAppnewgoods(HomeClassBean appnewgoods) {
        this.appnewgoods = appnewgoods;
    }

    public HomeClassBean getLike() {
        return like;
    }

    public void setLike(HomeClassBean like) {
        this.like = like;
    }
}

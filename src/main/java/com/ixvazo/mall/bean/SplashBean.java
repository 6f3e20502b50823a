package com.ixvazo.mall.bean;

/**
 * Start-page ad (app/start_page): the image to show and the page a tap opens (may be empty).
 */
public class SplashBean {

    private String image;
    private String link_url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }
}

package com.ixvazo.mall.bean;

/**
 * Poster data of shop/v1/poster: the member's avatar and name, and the link the QR code encodes.
 */
public class QRBean {
    private String avatar;
    private String name;
    /** URL drawn into the QR code */
    private String jump_link;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJump_link() {
        return jump_link;
    }

    public void setJump_link(String jump_link) {
        this.jump_link = jump_link;
    }
}

package com.ixvazo.mall.bean;

import java.util.Random;

/**
 * 直播间的一条 IM 消息, 以 Gson 串放在 IMMessage.content 里: 发送人昵称, 弹幕内容, 是否是点赞.
 * v 是弹幕昵称的颜色序号 (0..3), 由收发的一方各自用 setV() 随机取.
 */
public class ImMsgBean {

    private static final Random RANDOM = new Random();

    private String name;
    private String conten;
    private boolean isLike;
    private int v;

    public ImMsgBean(String name, String conten, boolean isLike) {
        this.name = name;
        this.conten = conten;
        this.isLike = isLike;
    }

    public String getName() {
        return name;
    }

    public String getConten() {
        return conten;
    }

    public boolean isLike() {
        return isLike;
    }

    public int getV() {
        return v;
    }

    public void setV() {
        v = RANDOM.nextInt(4);
    }
}

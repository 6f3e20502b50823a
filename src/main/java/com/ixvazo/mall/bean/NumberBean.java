/*
 * Holds four counts. times is a string, while share, sign and buy are ints that read 0 when never
 * set. Because times differs in type from the other three, comparing it with them requires
 * parsing.
 */
package com.ixvazo.mall.bean;

public class NumberBean {

    /**
     * times : 5
     * share : 10
     * sign : 110
     * buy : 60
     */

    private String times;
    private int share;
    private int sign;
    private int buy;

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public int getBuy() {
        return buy;
    }

    public void setBuy(int buy) {
        this.buy = buy;
    }
}

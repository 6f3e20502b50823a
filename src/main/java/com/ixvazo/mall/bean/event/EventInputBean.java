/*
 * Carries a text value and an isClean flag, both changeable through setters after construction.
 * The one-argument constructor leaves isClean at false, the default for a boolean field.
 */
package com.ixvazo.mall.bean.event;

public class EventInputBean {

    private boolean isClean;
    private String text;

    public boolean isClean() {
        return isClean;
    }

    public void setClean(boolean clean) {
        isClean = clean;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public EventInputBean(String text, boolean isClean) {
        this.text = text;
        this.isClean = isClean;
    }

    public EventInputBean(String text){
        this.text=text;
    }
}

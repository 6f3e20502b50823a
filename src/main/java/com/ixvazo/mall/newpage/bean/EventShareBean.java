package com.ixvazo.mall.newpage.bean;

/**
 * The older pages' name for {@link com.ixvazo.mall.bean.event.EventShareBean}; carries no data.
 */
public class EventShareBean extends com.ixvazo.mall.bean.event.EventShareBean {
}

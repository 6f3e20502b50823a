package com.ixvazo.mall.newpage.bean;

/**
 * The older pages' name for {@link com.ixvazo.mall.bean.event.EventHomeBean}; carries no data.
 */
public class EventHomeBean extends com.ixvazo.mall.bean.event.EventHomeBean {
}

package com.ixvazo.mall.newpage.bean;

/**
 * The older live pages' name for {@link com.ixvazo.mall.bean.LiveBackBean}; same server fields.
 */
public class LiveBackBean extends com.ixvazo.mall.bean.LiveBackBean {
}

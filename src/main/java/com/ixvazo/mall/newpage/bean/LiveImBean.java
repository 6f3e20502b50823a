package com.ixvazo.mall.newpage.bean;

/**
 * The older live pages' name for {@link com.ixvazo.mall.bean.LiveImBean}; same server fields.
 */
public class LiveImBean extends com.ixvazo.mall.bean.LiveImBean {
}

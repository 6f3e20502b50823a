package com.ixvazo.mall.newpage.bean;

/**
 * The older live pages' name for {@link com.ixvazo.mall.bean.NumberBean}; same server fields.
 */
public class NumberBean extends com.ixvazo.mall.bean.NumberBean {
}

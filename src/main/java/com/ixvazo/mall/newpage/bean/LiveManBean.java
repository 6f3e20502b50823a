package com.ixvazo.mall.newpage.bean;

/**
 * The older live pages' name for {@link com.ixvazo.mall.bean.LiveManBean}; same server fields.
 */
public class LiveManBean extends com.ixvazo.mall.bean.LiveManBean {
}

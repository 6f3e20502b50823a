package com.ixvazo.mall.newpage.bean;

/**
 * The older live pages' name for {@link com.ixvazo.mall.bean.LiveInfoBean}; same server fields.
 */
public class LiveInfoBean extends com.ixvazo.mall.bean.LiveInfoBean {
}

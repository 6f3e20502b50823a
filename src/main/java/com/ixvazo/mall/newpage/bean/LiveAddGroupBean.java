package com.ixvazo.mall.newpage.bean;

/**
 * The older live pages' name for {@link com.ixvazo.mall.bean.LiveAddGroupBean}; same server fields.
 */
public class LiveAddGroupBean extends com.ixvazo.mall.bean.LiveAddGroupBean {
}

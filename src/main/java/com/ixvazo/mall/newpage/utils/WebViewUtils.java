package com.ixvazo.mall.newpage.utils;

/**
 * The older pages' name for {@link com.ixvazo.mall.util.WebViewUtils}.
 */
public class WebViewUtils extends com.ixvazo.mall.util.WebViewUtils {
}

package com.ixvazo.mall;

import com.ixvazo.mall.ui.mall.web.WebActivity;

/**
 * The H5 page screen under the name the older screens use. It is the newer WebActivity: the page
 * comes from the "url" extra; the older extras "good_id" and "rightType" are not read.
 */
public class Webactivity extends WebActivity {
}

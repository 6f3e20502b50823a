package com.ixvazo.mall.ui.find.user.activity;

import com.yalantis.ucrop.UCropActivity;

/**
 * The avatar crop screen: uCrop's crop activity, started with the options UserInfoActivity sets.
 */
public class MCropActivity extends UCropActivity {
}

/*
 * Shows a static screen: it loads activity_banquan and sets a title bar with the back icon and a
 * fixed title.
 */
package com.ixvazo.mall.ControlView.Settingview.view;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;

public class BanquanActivity extends BaseActivity {
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banquan);
        initTitleBar1(null,R.mipmap.ic_fanhui1,"关于版权",null, 0);
    }
}

/*
 * Shows the settings screen with a back-icon title bar and routes its clicks by view id. Only
 * set_huan is handled; it opens DelpicActivity through jumpActivity.
 */
package com.ixvazo.mall.ControlView.Settingview.view;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;

public class Activity_setting extends BaseActivity {
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;

    private Bitmap bitmap;
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initTitleBar1(null,R.mipmap.ic_fanhui1,"设置",null, 0);


    }
    /**
     * Public with a single View parameter, the signature a layout android:onClick attribute needs;
     * ids without a case are ignored.
     */
    public void setOnClick(View view){
        switch (view.getId()){
            case R.id.set_huan:
                jumpActivity(DelpicActivity.class);
                break;
        }
    }
}

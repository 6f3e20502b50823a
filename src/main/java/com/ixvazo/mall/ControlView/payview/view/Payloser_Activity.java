package com.ixvazo.mall.ControlView.payview.view;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.ixvazo.mall.ControlView.Mainview.view.Shop_main_activity;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;

/**
 * Payment failure screen. Like the success screen, its confirm button returns to the main
 * activity.
 */
public class Payloser_Activity extends BaseActivity {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payloser);
        initTitleBar1(null, 0, "支付结果", null,0);
        findViewById(R.id.pay_quding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main activity receives jump=3, and finish() drops this page from the back
                // stack.
                Bundle bundle = new Bundle();
                bundle.putInt("jump", 3);
                jumpActivity(Shop_main_activity.class, bundle);
                finish();
            }
        });
    }
}

/*
 * Shows the payment screen with a back-arrow title bar and two confirm buttons wired to this
 * activity's onClick, and creates a Paysomething bound to the activity for starting payments.
 */
package com.ixvazo.mall.ControlView.payview.view;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.ixvazo.mall.ControlView.payview.presennet.Paysomething;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.widgets.ClearEditText;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class Nopay_Activity extends BaseActivity implements View.OnClickListener {


    private ClearEditText et_login_phone;
    private Paysomething mpaysomething;
    private IWXAPI api;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payinfo);
        initTitleBar1(null, R.mipmap.ic_fanhui1, "支付", null,0);
        findViewById(R.id.pay_quding).setOnClickListener(this);
        findViewById(R.id.pay_quding2).setOnClickListener(this);
        et_login_phone=(ClearEditText) findViewById(R.id.et_login_phone);
        // Created in onCreate on the UI thread, which Paysomething needs because its result
        // handler binds to the constructing thread's Looper.
        mpaysomething=new Paysomething(this);

    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by view id; both confirm ids and any other view currently take no
        // action.
        switch (v.getId()){
            case R.id.pay_quding:
                break;
            case R.id.pay_quding2:
                break;
            default:
                break;
        }
    }

}

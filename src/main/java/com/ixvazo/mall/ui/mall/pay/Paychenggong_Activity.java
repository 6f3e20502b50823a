/*
 * Shows the payment success page; its confirm button returns to the main activity and closes this
 * page. checkNumber asks the server, through RetrofitHelper and RxUtil, whether the purchase
 * earned a lottery draw and shows a toast when it did.
 */
package com.ixvazo.mall.ui.mall.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.bean.NumberBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.MainActivity;
import com.ixvazo.mall.util.ToastUtils;

public class Paychenggong_Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Static launcher for callers that hold only a Context; it adds no extras, so the page needs
     * no input.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, Paychenggong_Activity.class);
        mContext.startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paysuccess);
        findViewById(R.id.pay_quding).setOnClickListener(this);
        initTitleBar1(null, 0, "支付结果", null,0);
    }

    private void checkNumber() {
        RetrofitHelper.getInstance().getService().checkNumber().compose(RxUtil.<NumberBean>getHttpMode()).subscribeWith(new NetSubsrciber<NumberBean>() {
            @Override
            public void OnSuccess(NumberBean numberBean) {
                // The null check covers an empty payload; only buy equal to 1 shows the toast, and
                // every other value stays silent, as do failures in OnFailue.
                if (numberBean != null && numberBean.getBuy()==1){
                    ToastUtils.showToast(Paychenggong_Activity.this, "你已获得一次抽奖机会");
                }
            }

            @Override
            public void OnFailue(int code, String msg) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_quding:
                // The main activity opens its user tab (type 3). finish() removes this result page
                // so Back does not return to it.
                MainActivity.startActivity(this, 3);
                finish();
                break;
        }
    }
}

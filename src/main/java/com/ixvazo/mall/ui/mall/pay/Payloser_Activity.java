/*
 * Shows the payment failure page, whose confirm button sends the user back to the main activity
 * and closes this page.
 */
package com.ixvazo.mall.ui.mall.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.ui.MainActivity;

public class Payloser_Activity extends BaseActivity {

    /**
     * Launches the page from any Context without extras; Paysomething reaches it through
     * jumpActivity instead.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, Payloser_Activity.class);
        mContext.startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payloser);
        initTitleBar1(null, 0, "支付结果", null,0);
        findViewById(R.id.pay_quding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main activity opens its user tab (type 3), and finish() drops this page from
                // the back stack.
                MainActivity.startActivity(Payloser_Activity.this, 3);
                finish();
            }
        });
    }
}

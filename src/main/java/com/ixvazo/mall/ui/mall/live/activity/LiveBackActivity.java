/*
 * Shows the activity_live_back layout under the title 回看, opened through startActivity;
 * initViewAndData adds no setup of its own.
 */
package com.ixvazo.mall.ui.mall.live.activity;

import android.content.Context;
import android.content.Intent;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;

public class LiveBackActivity extends BaseActivity {

    public static void startActivity(Context context){
        Intent intent = new Intent(context,LiveBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_live_back;
    }

    @Override
    protected String getTitleText() {
        return "回看";
    }

    @Override
    protected void initViewAndData() {

    }
}

/*
 * A static screen that shows the booking notes layout under a fixed title. It has no arguments and
 * loads no data.
 */
package com.ixvazo.mall.ui.mall.travel.activity;

import android.content.Context;
import android.content.Intent;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;

public class TravelNeedKnowActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_order_need_layout;
    }

    public static void startActivity(Context mContext) {
        Intent mIntent = new Intent(mContext, TravelNeedKnowActivity.class);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void initViewAndData() {

    }

    @Override
    protected String getTitleText() {
        return "预定须知";
    }
}

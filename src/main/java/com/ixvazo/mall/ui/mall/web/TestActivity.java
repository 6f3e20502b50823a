/*
 * Screen that only shows test_layout with an empty title and does no setup of its own.
 * startActivity is its launch helper.
 */
package com.ixvazo.mall.ui.mall.web;

import android.content.Context;
import android.content.Intent;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;

public class TestActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.test_layout;
    }

    @Override
    protected void initViewAndData() {

    }
    public static void startActivity(Context mContext){
        Intent intent = new Intent(mContext, TestActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "";
    }
}

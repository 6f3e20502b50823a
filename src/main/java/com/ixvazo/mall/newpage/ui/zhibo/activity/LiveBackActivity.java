/*
 * Replay screen shell: it only supplies its title string and layout to BaseActivity and does no
 * setup of its own.
 */
package com.ixvazo.mall.newpage.ui.zhibo.activity;

import android.content.Context;
import android.content.Intent;

import com.ixvazo.mall.R;
import com.ixvazo.mall.newpage.base.BaseActivity;

public class LiveBackActivity extends BaseActivity {
    /**
     * Takes no extras, so the screen always opens the same way.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LiveBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleText() {
        return R.string.live_back;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_live_back;
    }

    @Override
    protected void initViewAndData() {

    }
}

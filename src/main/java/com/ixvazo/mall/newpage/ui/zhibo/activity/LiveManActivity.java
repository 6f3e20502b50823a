/*
 * Live list host screen: it supplies its layout to BaseActivity, asks it to register for EventBus,
 * and switches to full screen during setup. It finishes whenever an EventLiveManBean arrives on
 * the main thread.
 */
package com.ixvazo.mall.newpage.ui.zhibo.activity;

import android.content.Context;
import android.content.Intent;

import com.ixvazo.mall.R;
import com.ixvazo.mall.newpage.base.BaseActivity;
import com.ixvazo.mall.newpage.bean.EventLiveManBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.StatusBarUtil;

public class LiveManActivity extends BaseActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LiveManActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleText() {
        return 0;
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    protected boolean isWhiteState() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_live_man;
    }

    @Override
    protected void initViewAndData() {
        StatusBarUtil.fullScreen(this);
    }

    /**
     * The event's content is never read; any post of this type closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventLiveManBean data) {
        finish();
    }
}

/*
 * Shows the activity_live_man layout with no title and status bar type 2, opts into EventBus
 * registration, and closes itself when an EventLiveManBean is posted.
 */
package com.ixvazo.mall.ui.mall.live.activity;

import android.content.Context;
import android.content.Intent;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.bean.event.EventLiveManBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveManActivity extends BaseActivity {

    public static void startActivity(Context context){
        Intent intent = new Intent(context,LiveManActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_live_man;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initViewAndData() {

    }

    @Override
    protected int getStatusBarType() {
        return 2;
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so finish runs there whichever thread
     * posted it; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventLiveManBean eventLiveManBean){
        finish();
    }
}

/*
 * Builds the marketing tab screen. inintview must fill tabs and pager before Marketing_change is
 * constructed, because the constructor stores those references for use when the response arrives.
 * Tapping the back image finishes the activity.
 */
package com.ixvazo.mall.ControlView.YingxiaoView.view;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.gxz.PagerSlidingTabStrip;
import com.ixvazo.mall.ControlView.YingxiaoView.presennet.Marketing_change;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;

/**
 * Hosts the marketing tabs. onCreate finds the views and has Marketing_change fill the pager and
 * the tab strip.
 */
public class MarketingActivity extends BaseActivity implements View.OnClickListener {
    private ImageView imaLeft;
    private Marketing_change marketing_change;
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketing);

        imaLeft = (ImageView) findViewById(R.id.imaLeft);//退出


        // This listener is replaced inside inintview by the activity's own onClick, which also
        // calls finish.
        imaLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This must run before the constructor below; otherwise Marketing_change would receive
        // null views.
        inintview();
        marketing_change = new Marketing_change(this, tabs, pager);
        marketing_change.gettabname();
    }

    /**
     * 初始化控件
     */
    private void inintview() {
        tabs = (PagerSlidingTabStrip) findViewById(R.id.find_tabs);
        imaLeft = (ImageView) findViewById(R.id.imaLeft);//退出
        imaLeft.setOnClickListener(MarketingActivity.this);
        pager = (ViewPager) findViewById(R.id.find_pager);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imaLeft:

                finish();
                break;

            default:
                break;
        }
    }
}

/*
 * Hosts the store goods list. It configures the PullLoadMoreRecyclerView for load-more only, hands
 * it to Storegoods_something and loads page 1. The edit control opens Storeinfo_Activity, and
 * tapping the title bar scrolls the list back to the top.
 */
package com.ixvazo.mall.ControlView.Storeview.view;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import com.ixvazo.mall.ControlView.Storeview.presennet.Storegoods_something;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class StoreList_Activity extends BaseActivity {
    private TextView store_edit;
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private Storegoods_something storegoods_something;
    private View Title;
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        Title=findViewById(R.id.Title);
        store_edit = (TextView) findViewById(R.id.store_edit);
        store_edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                jumpActivity(Storeinfo_Activity.class);
            }
        });
        initTitleBar1(null,R.mipmap.ic_fanhui1, "店铺管理", null,0);
        mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.pullLoadMoreRecyclerView);
        storegoods_something = new Storegoods_something(this);
        // Pull-down refresh is off and only push-up load-more is on, so page changes come solely
        // from the load-more listener.
        mPullLoadMoreRecyclerView.setPullRefreshEnable(false);
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.setPushRefreshEnable(true);
        mPullLoadMoreRecyclerView.setFooterViewText("正在加载！");
        // The listener is installed before page 1 is requested, so a load-more can follow the
        // first reply.
        storegoods_something.InintPullLoadMoreRecyclerView(mPullLoadMoreRecyclerView);
        storegoods_something.net_newgoods(mPullLoadMoreRecyclerView, 1);
        Title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPullLoadMoreRecyclerView.scrollToTop();
            }
        });
    }
}

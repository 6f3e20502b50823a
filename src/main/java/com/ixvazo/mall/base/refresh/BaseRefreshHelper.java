/*
 * Sets up a SmartRefreshLayout for pull-to-refresh. initRefreshLayout keeps the layout, attaches
 * the caller's listener and installs a header, and setShowLoading later starts or finishes a
 * refresh on that kept layout. Before initRefreshLayout runs, setShowLoading does nothing because
 * of its null check, but initRefreshHeader would fail because it uses the layout without one.
 */
package com.ixvazo.mall.base.refresh;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvazo.mall.widget.loading.MyRefreshLottieHeader;

public class BaseRefreshHelper implements RefreshInterface {

    private SmartRefreshLayout mSmartRefreshLayout;
    private Context mContext;

    public BaseRefreshHelper(Context context) {
        this.mContext = context;
    }


    @Override
    public void initRefreshLayout(SmartRefreshLayout mSmartRefreshLayout, OnRefreshListener mRefreshListener) {
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        mSmartRefreshLayout.setOnRefreshListener(mRefreshListener);
        mSmartRefreshLayout.setEnableLoadMore(false);  //加载默认关闭
        initRefreshHeader();
    }

    @Override
    public void setShowLoading(boolean isShow) {
        if (mSmartRefreshLayout != null) {
            if (isShow) {
                // The arguments are a delay of 0 ms, a 350 ms animation and a drag rate of 1.0,
                // and the final true is the library's animation-only flag.
                mSmartRefreshLayout.autoRefresh(0, 350, 1.0F, true);
            } else {
                mSmartRefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void initRefreshHeader() {
        // Each call builds a new header from the Context passed to the constructor.
        MyRefreshLottieHeader mHeader = new MyRefreshLottieHeader(mContext);
        mSmartRefreshLayout.setRefreshHeader(mHeader);
    }
}

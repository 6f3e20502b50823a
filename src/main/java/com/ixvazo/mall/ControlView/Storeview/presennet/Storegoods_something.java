/*
 * Loads a store's goods list page by page into a PullLoadMoreRecyclerView. Page 1 creates a fresh
 * adapter and installs it. Each load-more raises mpage and fetches the next page, and that page's
 * items are appended to the same adapter. Requests need a non-null app.getB(); without it
 * Activity_Login is opened and the activity closes. A request error and a reply with no list take
 * the same error path, which may roll mpage back and ends the footer's loading state.
 */
package com.ixvazo.mall.ControlView.Storeview.presennet;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.ixvazo.mall.ControlView.Loginview.view.Activity_Login;
import com.ixvazo.mall.ControlView.Storeview.model.StoregoodsViewAdapter;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.entitys.StoregoodsEnity;
import com.ixvazo.mall.interfaces.OnHomeTouchLitener;
import com.ixvazo.mall.tuisong.MyApplication;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class Storegoods_something implements Storegoods_presenet {
    private BaseActivity mActivity;
    /**
     * Holds only the items of the most recent reply; each response replaces it.
     */
    private List<StoregoodsEnity.DataBean.ListBean> mToptabdata;
    /**
     * Created by the first page; pages above 1 append to it, so page 1 must have loaded first.
     */
    private StoregoodsViewAdapter mRecyclerViewAdapter;
    private MyApplication app;
    /**
     * Next page to request; it starts at 1 and grows, stepping back only after a failed page,
     * because onRefresh does nothing and never resets it.
     */
    private int mpage = 1;

    /**
     * Takes the activity for resources, navigation and its application; the cast requires that
     * application to be a MyApplication.
     */
    public Storegoods_something(BaseActivity mActivity) {
        this.mActivity = mActivity;

        app = (MyApplication) mActivity.getApplication();
    }

    @Override
    public void InintPullLoadMoreRecyclerView(final PullLoadMoreRecyclerView mPullLoadMoreRecyclerView) {
        // Must be called before the user can scroll to the end, since this load-more listener is
        // what advances mpage.
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The counter is raised before the request and rolled back on error but not on an
                // empty page, so a failed page is retried by the next load.
                mpage++;
                Log.e("safaxian", "页数" + mpage);
                net_newgoods(mPullLoadMoreRecyclerView, mpage);
            }
        });
    }

    @Override
    public void net_newgoods(final PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, final int page) {
        Log.e("sa店铺", "getShopid " + app.getShopid());
        // When app.getB() is null the list is not requested.
        if (app.getB() != null) {
            OkHttpUtils
                    .post()
                    .addHeader(mActivity.getString(R.string.api_headersname), mActivity.getString(R.string.api_headers))
                    .addHeader(mActivity.getString(R.string.api_headersname2), app.getB())
                    .url(mActivity.getString(R.string.api_store_goodlist))
                    .addParams("page", String.valueOf(page))
                    .addParams("shop_id", "" + app.getShopid())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            Log.e("sa", "发现获取失败");
                            // Only the newest load-more request rolls the counter back. With mpage
                            // at 3, a failed page 3 sets it to 2, so the next load asks for 3
                            // again. A late failure for page 2 leaves it at 3, and page 1 never
                            // drops it below 1.
                            if (page > 1 && page == mpage) {
                                mpage--;
                            }
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }

                        @Override
                        public void onResponse(Call call, String s) {
                            Log.e("sa店铺", s);
                            //解析
                            Gson gson = new Gson();
                            StoregoodsEnity storegoodsEnity = null;
                            try {
                                storegoodsEnity = gson.fromJson(s, StoregoodsEnity.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (storegoodsEnity == null || storegoodsEnity.getData() == null || storegoodsEnity.getData().getList() == null) {
                                // A reply that fails to parse, or lacks data or a list, is handled
                                // exactly like a network error, including the rollback.
                                onError(call, new IllegalStateException("no list"));
                                return;
                            }
                            mToptabdata = storegoodsEnity.getData().getList();
                            // Page 1 replaces any previous adapter, so a later page-1 load
                            // discards rows that were already appended.
                            if (page == 1) {
                                mRecyclerViewAdapter = new StoregoodsViewAdapter(mActivity, mToptabdata, mPullLoadMoreRecyclerView);
                                mPullLoadMoreRecyclerView.setAdapter(mRecyclerViewAdapter);
                                addclck(mRecyclerViewAdapter, mToptabdata, s);
                                Log.e("safaxian", "解析成功个数" + mToptabdata.size());
                            } else {
                                // An empty page adds nothing; the footer is still released below
                                // so the next load can start.
                                if (mToptabdata.size() > 0) {
                                    mRecyclerViewAdapter.addAllData(mToptabdata);
                                    mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                                    Log.e("safaxian", "分页解析成功个数" + mToptabdata.size());
                                }
                                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            }
                            Log.e("saxinping", s);
                            try {
                                Log.e("sagoods", "新品个数");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            mActivity.jumpActivity(Activity_Login.class);
            mActivity.finish();
        }
    }

    @Override
    public void init_recleview(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView) {
        // Loads the first page; it does not reset mpage.
        net_newgoods(mPullLoadMoreRecyclerView, 1);
    }

    private void addclck(final StoregoodsViewAdapter mRecyclerViewAdapter, final List<StoregoodsEnity.DataBean.ListBean> listBeans, final String s) {

        mRecyclerViewAdapter.setTouchItemListener(new OnHomeTouchLitener() {
            @Override
            public void click(View view, int position) {
            }

            @Override
            public void onLongclick(View view, int position) {

            }
        });
    }

    private void initurl(String listBeans, int position) {
    }
}

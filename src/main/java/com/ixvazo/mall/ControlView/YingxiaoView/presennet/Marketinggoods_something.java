/*
 * Loads the marketing video list page by page into MarketingFragment's PullLoadMoreRecyclerView.
 * The fragment calls InintPullLoadMoreRecyclerView and then net_newgoods for page 1, which creates
 * the adapter. Each load-more raises mpage and requests the next page, whose items are appended to
 * that adapter. mpage is the shared page counter, and a failed request for the latest page rolls
 * it back so the next pull asks for that page again. If app.getB() returns null, no request is
 * sent: the login screen opens and the host activity finishes.
 */
package com.ixvazo.mall.ControlView.YingxiaoView.presennet;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixvazo.mall.ControlView.Loginview.view.Activity_Login;
import com.ixvazo.mall.ControlView.YingxiaoView.model.Marketing_RecyclerViewAdapter;
import com.ixvazo.mall.ControlView.YingxiaoView.view.MarketingFragment;
import com.ixvazo.mall.R;
import com.ixvazo.mall.entitys.entitys.MarketingtextEnity;
import com.ixvazo.mall.interfaces.OnHomeTouchLitener;
import com.ixvazo.mall.tuisong.MyApplication;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class Marketinggoods_something implements Marketinggoods_presenet {
    /**
     * Holds only the latest response's items and is replaced on each successful parse.
     */
    private List<MarketingtextEnity.DataBean> mToptabdata;
    private MarketingFragment marketingFragment;
    private MyApplication app;
    /**
     * The last page requested; it starts at 1, matching the fragment's first call.
     */
    private int mpage = 1;
    /**
     * Created by the page-1 response; later pages append to it, so page 1 must have succeeded
     * first.
     */
    private Marketing_RecyclerViewAdapter mRecyclerViewAdapter;

    /**
     * The fragment must already be attached, because getActivity() is dereferenced here.
     */
    public Marketinggoods_something(MarketingFragment marketingFragment) {
        this.marketingFragment = marketingFragment;
        app = (MyApplication) marketingFragment.getActivity().getApplication();

    }

    @Override
    public void InintPullLoadMoreRecyclerView(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView) {

        // onRefresh does nothing; the fragment turns pull-to-refresh off after setup.
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The counter is raised before the request is sent. After page 1, the first pull
                // asks for page 2; if that fails, onError drops mpage back to 1.
                mpage = mpage + 1;
                Log.e("safaxian", "页数" + mpage);
                // Later pages use limit 10, matching the fragment's first request.
                net_newgoods(mPullLoadMoreRecyclerView, 10, mpage);

            }
        });
    }

    @Override
    public void net_newgoods(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, int limit, int page) {
        if (app.getB() != null) {
            OkHttpUtils
                    .post()
                    .addHeader(marketingFragment.getString(R.string.api_headersname), marketingFragment.getString(R.string.api_headers))
                    .addHeader(marketingFragment.getString(R.string.api_headersname2), app.getB())
                    .url(marketingFragment.getString(R.string.api_marketing_video_list))
                    .addParams("limit", String.valueOf(limit))
                    .addParams("page", String.valueOf(page))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            Log.e("sa", "发现获取失败");
                            // The rollback happens only when the failed page is past 1 and is
                            // still the latest requested. With mpage 3, a failure on page 3 sets
                            // it to 2, and the next pull retries page 3. A late failure for page 2
                            // after mpage has reached 3 leaves the counter alone.
                            if (page > 1 && page == mpage) {
                                mpage = mpage - 1;
                            }
                            // Clears the list's loading state so the user can pull again.
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();

                        }

                        @Override
                        public void onResponse(Call call, String response) {

                            MarketingtextEnity mGoodsmall = null;
                            // Only JsonParseException is caught here; a null result, which Gson
                            // returns for empty input, is handled just below.
                            try {
                                mGoodsmall = new Gson().fromJson(response, MarketingtextEnity.class);
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }
                            // When there is no data, the loading state ends without touching the
                            // adapter.
                            if (mGoodsmall == null || mGoodsmall.getData() == null) {
                                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                                return;
                            }
                            mToptabdata = mGoodsmall.getData();

                            // A page-1 response always builds a new adapter, so calling
                            // net_newgoods with page 1 again resets the list.
                            if (page == 1) {
                                mRecyclerViewAdapter = new Marketing_RecyclerViewAdapter(marketingFragment.getContext(), mToptabdata);
                                mPullLoadMoreRecyclerView.setAdapter(mRecyclerViewAdapter);
                                addclck(mRecyclerViewAdapter, mToptabdata, response);
                                Log.e("safaxian", "解析成功个数" + mToptabdata.size());
                            } else {

                                // An empty later page appends nothing, but the loading state still
                                // ends at the next completion call.
                                if (mToptabdata.size() > 0) {

                                    mRecyclerViewAdapter.addAllData(mToptabdata);
                                    mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                                    Log.e("safaxian", "分页解析成功个数" + mToptabdata.size());
                                }


                                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            }

                            Log.e("saxinping", response);
                            try {
                                Log.e("sagoods", "新品个数");
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }

                        }
                    });
        } else {
            // Without the value from app.getB(), the fragment's jumpActivity opens Activity_Login
            // and the host activity is finished.
            marketingFragment.jumpActivity(Activity_Login.class);
            marketingFragment.getActivity().finish();
        }


    }

    private void addclck(Marketing_RecyclerViewAdapter mRecyclerViewAdapter, List<MarketingtextEnity.DataBean> mToptabdata, String s) {
        // Both handlers have empty bodies, so taps and long presses on items do nothing.
        mRecyclerViewAdapter.setTouchItemListener(new OnHomeTouchLitener() {
            @Override
            public void click(View v, int position) {

            }

            @Override
            public void onLongclick(View v, int position) {

            }

        });
    }

    private void initurl(String s, int i) {
    }

}

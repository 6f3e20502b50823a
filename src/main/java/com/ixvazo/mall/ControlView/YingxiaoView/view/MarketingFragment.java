/*
 * Shows the marketing goods list in a one-column PullLoadMoreRecyclerView and leaves paging to
 * Marketinggoods_something. The root view is inflated once and cached, so when the fragment's view
 * is recreated, the same view, with its adapter and loaded pages, is detached from its old parent
 * and returned. initdata sends a separate request with type 2 to the same endpoint, shows a
 * loading dialog while it runs, and keeps the parsed items in mToptabdata.
 */
package com.ixvazo.mall.ControlView.YingxiaoView.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.ixvazo.mall.ControlView.Loginview.view.Activity_Login;
import com.ixvazo.mall.ControlView.YingxiaoView.presennet.Marketinggoods_something;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseFragment;
import com.ixvazo.mall.entitys.MarketingEnity;
import com.ixvazo.mall.tuisong.MyApplication;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

//商品列表
public class MarketingFragment extends BaseFragment {

    /**
     * Cached root view, reused on every later onCreateView call.
     */
    private View view;
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private Marketinggoods_something marketinggoods_something;
    private MyApplication app;

    private List<MarketingEnity.DataBean> mToptabdata;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_marketinggoods_list, container, false);
            app = (MyApplication) view.getContext().getApplicationContext();
            mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.pullLoadMoreRecyclerView);
            // One span gives a single column.
            mPullLoadMoreRecyclerView.setStaggeredGridLayout(1);
            // The presenter is created and its load-more listener wired before page 1 is
            // requested; its constructor needs getActivity() to be non-null.
            marketinggoods_something = new Marketinggoods_something(MarketingFragment.this);
            marketinggoods_something.InintPullLoadMoreRecyclerView(mPullLoadMoreRecyclerView);
            // The first page requests 10 items, as do the pages from load-more.
            marketinggoods_something.net_newgoods(mPullLoadMoreRecyclerView, 10, 1);
            // Pull-to-refresh is switched off, so only load-more triggers further requests.
            mPullLoadMoreRecyclerView.setPullRefreshEnable(false);

        } else {
            // A view can have only one parent, and adding the cached view while it is still
            // attached to its old container would throw IllegalStateException.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    private void initdata() {
        // Uses the same gate as the presenter: without the value from app.getB(), the login screen
        // opens instead.
        if (app.getB() != null) {
            showLoading("正在加载...");
            OkHttpUtils
                    .post()
                    .addHeader(getString(R.string.api_headersname), getString(R.string.api_headers))
                    .addHeader(getString(R.string.api_headersname2), app.getB())
                    .url(getString(R.string.api_marketing_video_list))
                    .addParams("type", "2")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            Log.e("sa", "发现获取失败");
                            endLoading();
                        }

                        @Override
                        public void onResponse(Call call, String response) {
                            // The dialog closes before parsing, so it also closes when parsing
                            // fails.
                            endLoading();
                            Log.e("safind", response);
                            try {
                                MarketingEnity mGoodsmall = new Gson().fromJson(response, MarketingEnity.class);
                                // If Gson returns null or the data list is null, the resulting
                                // NullPointerException is caught below and logged as a parse
                                // failure.
                                mToptabdata = mGoodsmall.getData();
                                Log.e("wawa", "个数" + mToptabdata.size());
                            } catch (Exception e) {
                                Log.e("sa", "发现数据解析失败");
                                e.printStackTrace();
                                return;
                            }

                        }
                    });
        } else {
            jumpActivity(Activity_Login.class);
            getActivity().finish();
        }

    }

}

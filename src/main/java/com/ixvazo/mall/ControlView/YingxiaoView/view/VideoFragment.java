/*
 * Shows the video materials as a single-column list that neither refreshes nor loads more.
 * onCreateView inflates the layout once, configures the list and calls initdata. Its one POST with
 * type 2 either installs a Marketing_RecyclerViewAdapter over the returned data or leaves the list
 * empty. Later calls hand back the cached view, and the loading indicator runs from the request
 * until either callback.
 */
package com.ixvazo.mall.ControlView.YingxiaoView.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixvazo.mall.ControlView.YingxiaoView.model.Marketing_RecyclerViewAdapter;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseFragment;
import com.ixvazo.mall.entitys.entitys.MarketingtextEnity;
import com.ixvazo.mall.tuisong.MyApplication;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * "视频素材" page of MarketingActivity: the video materials (type 2) in the same list as the
 * marketing materials.
 */
public class VideoFragment extends BaseFragment {

    private View view;
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_marketinggoods_list, container, false);
            mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.pullLoadMoreRecyclerView);
            // A staggered grid of one column lays the items out as a plain vertical list.
            mPullLoadMoreRecyclerView.setStaggeredGridLayout(1);
            // Pull to refresh and push to load more are both off, so initdata runs once and the
            // whole list comes from that single response.
            mPullLoadMoreRecyclerView.setPullRefreshEnable(false);
            mPullLoadMoreRecyclerView.setPushRefreshEnable(false);
            initdata();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    private void initdata() {
        // The application supplies the value of the second request header.
        MyApplication app = (MyApplication) getActivity().getApplication();
        showLoading("正在加载...");
        OkHttpUtils.post()
                .addHeader(getString(R.string.api_headersname), getString(R.string.api_headers))
                .addHeader(getString(R.string.api_headersname2), app.getB())
                .url(getString(R.string.api_marketing_video_list))
                .addParams("type", "2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A network failure only ends the loading indicator and logs; the list
                        // keeps no adapter and, unlike a bad response, no toast appears.
                        endLoading();
                        Log.e("sa", "视频素材获取失败");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        endLoading();
                        // getContext returns null once the fragment is detached, so a late
                        // response is dropped before the toast or the adapter would need a
                        // context.
                        if (!isAdded()) {
                            return;
                        }
                        try {
                            MarketingtextEnity entity = new Gson().fromJson(response, MarketingtextEnity.class);
                            // Gson returns null for an empty body, and a response without data
                            // gives a null getData; both show the failure toast instead of an
                            // adapter.
                            if (entity == null || entity.getData() == null) {
                                Toast.makeText(getContext(), "视频素材获取失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            mPullLoadMoreRecyclerView.setAdapter(new Marketing_RecyclerViewAdapter(getContext(), entity.getData()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), "视频素材获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}

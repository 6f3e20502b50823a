/*
 * Builds the discovery tab strip once per fragment instance: onCreateView inflates the layout,
 * looks up the tab strip and pager and starts gettopic, whose success callback gives the pager its
 * adapter and then binds the strip to the pager. Later calls hand back the same cached view after
 * taking it off its old parent. The loading indicator is shown before the request and ended in
 * both callbacks.
 */
package com.ixvazo.mall.ControlView.Findview.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixvazo.mall.R;
import com.ixvazo.mall.adapter.Findtab_Adaper;
import com.ixvazo.mall.adapter.PagerSlidingTabStrip;
import com.ixvazo.mall.base.BaseFragment;
import com.ixvazo.mall.entitys.FindAllEntity;
import com.ixvazo.mall.tuisong.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Discovery page of FindActivity: one tab per topic of the discovery list, each page a
 * PubugoodsFragment of that topic.
 */
public class FindFragment extends BaseFragment {

    private View view;
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached in a field, so the topic request runs only on the first inflation and
        // later calls reuse the bound tabs.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_find, container, false);
            tabs = (PagerSlidingTabStrip) view.findViewById(R.id.find_tabs);
            pager = (ViewPager) view.findViewById(R.id.find_pager);
            gettopic();
        } else {
            // The cached view may still hang in the container it was last added to, and adding a
            // view that already has a parent throws IllegalStateException, so it is detached
            // first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    /**
     * The topics come with the discovery list; category, limit and page 0 ask for the topics only.
     */
    private void gettopic() {
        // The application supplies the value of the second request header.
        MyApplication app = (MyApplication) getActivity().getApplication();
        showLoading("正在加载...");
        OkHttpUtils.post()
                .addHeader(getString(R.string.api_headersname), getString(R.string.api_headers))
                .addHeader(getString(R.string.api_headersname2), app.getB())
                .url(getString(R.string.api_find_list))
                .addParams("cat_id", "0")
                .addParams("limit", "0")
                .addParams("page", "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A failed request only ends the loading indicator and logs; the pager
                        // stays without an adapter, so no tabs appear and no toast is shown.
                        endLoading();
                        Log.e("sa", "发现话题获取失败");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        endLoading();
                        // Once the fragment is detached, getActivity returns null and the child
                        // fragment manager has no host, so a late response is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        try {
                            // Malformed JSON or a missing data block (a NullPointerException on
                            // getData) lands in the catch and shows a toast instead of the tabs.
                            FindAllEntity findAllEntity = new Gson().fromJson(s, FindAllEntity.class);
                            pager.setAdapter(new Findtab_Adaper(getChildFragmentManager(), findAllEntity.getData().getTopic()));
                            // The strip is bound only after the pager has its adapter, so the tabs
                            // are built from the loaded topics.
                            tabs.setViewPager(pager);
                            tabs.setShouldExpand(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "发现话题获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}

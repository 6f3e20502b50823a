/*
 * Fetches find-list pages over HTTP and feeds them to a RecyclerViewAdapter inside a
 * PullLoadMoreRecyclerView. InintPullLoadMoreRecyclerView must run first, because it ties
 * pull-to-refresh to page 1 and load-more to the next page number kept in mpage. On success,
 * net_newgoods either builds a fresh adapter for page 1, with a click listener from addclck, or
 * appends a later page to the existing adapter. A failed load-more undoes its page advance, so the
 * same page is asked for again.
 */
package com.ixvazo.mall.ControlView.Findview.presennet;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.ixvazo.mall.ControlView.Findview.model.RecyclerViewAdapter;
import com.ixvazo.mall.ui.mall.find.activity.Findmore_Activity;
import com.ixvazo.mall.ControlView.Findview.view.PubugoodsFragment;
import com.ixvazo.mall.ui.mall.main.activity.GoodsVideoActivity;
import com.ixvazo.mall.R;
import com.ixvazo.mall.entitys.FindAllEntity;
import com.ixvazo.mall.interfaces.OnHomeTouchLitener;
import com.ixvazo.mall.tuisong.MyApplication;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class Findgoods_something implements Findgoods_presenet {

    /**
     * Load-more advances this counter before sending its request; refresh sets it back to 1.
     */
    private int mpage = 1;
    /**
     * Created anew by each successful page-1 response; later pages append to the adapter from the
     * most recent one.
     */
    private RecyclerViewAdapter mRecyclerViewAdapter;
    private PubugoodsFragment pubugoodsFragment;
    /**
     * Category sent by refresh and load-more; the net_newgoods parameter of the same name shadows
     * it.
     */
    private int cat_id;
    private MyApplication app;

    public Findgoods_something(PubugoodsFragment pubugoodsFragment, int cat_id) {
        this.pubugoodsFragment = pubugoodsFragment;
        this.cat_id = cat_id;
        // The fragment must already be attached, since getActivity() is dereferenced here.
        app = (MyApplication) pubugoodsFragment.getActivity().getApplication();
    }

    @Override
    public void InintPullLoadMoreRecyclerView(final PullLoadMoreRecyclerView mPullLoadMoreRecyclerView) {
        //支持加载更多
        mPullLoadMoreRecyclerView.setPushRefreshEnable(true);
        // Refresh asks for 10 items of page 1, and load-more asks for 8 items of the next page.
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                mpage = 1;
                net_newgoods(mPullLoadMoreRecyclerView, cat_id, 10, 1);
            }

            @Override
            public void onLoadMore() {
                // Example: after a refresh mpage is 1, so the first load-more requests page 2 and
                // the next one page 3.
                mpage++;
                Log.e("safaxian", "页数" + mpage);
                net_newgoods(mPullLoadMoreRecyclerView, cat_id, 8, mpage);
            }
        });

    }

    @Override
    public void net_newgoods(final PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, int cat_id, int limit, final int page) {
        // With no getB() value the second header is sent with an empty string.
        String islike = "";
        if (app.getB() != null) {
            islike = app.getB();
        }
        OkHttpUtils.post()
                .addHeader(pubugoodsFragment.getString(R.string.api_headersname), pubugoodsFragment.getString(R.string.api_headers))
                .addHeader(pubugoodsFragment.getString(R.string.api_headersname2), islike)
                .url(pubugoodsFragment.getString(R.string.api_find_list))
                .addParams("cat_id", String.valueOf(cat_id))
                .addParams("limit", String.valueOf(limit))
                .addParams("page", String.valueOf(page))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Errors are logged, loading is marked complete and the failed page can be requested again.
                Log.e("sa", "发现获取失败");
                // Example: a load-more for page 3 fails while mpage is 3, so mpage drops to 2 and
                // the next load-more asks for page 3 again. Page 1, or a page that no longer
                // equals mpage, leaves the counter as it is.
                if (page > 1 && page == mpage) {
                    mpage--;
                }
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onResponse(Call call, String s) {
                FindAllEntity findAllEntity = null;
                try {
                    findAllEntity = new Gson().fromJson(s, FindAllEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A body that cannot be parsed, or one without data or list, goes through onError
                // and gets the same rollback and completion.
                if (findAllEntity == null || findAllEntity.getData() == null || findAllEntity.getData().getList() == null) {
                    onError(call, new IllegalStateException("no list"));
                    return;
                }
                List<FindAllEntity.DataBean.ListBean> mdata = findAllEntity.getData().getList();
                if (page == 1) {
                    // Page 1 replaces the adapter, so the list shows exactly this response and the
                    // earlier entries are dropped.
                    mRecyclerViewAdapter = new RecyclerViewAdapter(pubugoodsFragment, mdata);
                    //把适配器传递给mPullLoadMoreRecyclerView
                    mPullLoadMoreRecyclerView.setAdapter(mRecyclerViewAdapter);
                    mRecyclerViewAdapter.notifyDataSetChanged();
                    //添加监听器
                    addclck(mRecyclerViewAdapter, mdata);
                    mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    Log.e("safaxian", "解析成功个数" + mdata.size());
                } else {
                    // An empty later page adds nothing but still completes loading below, and
                    // mpage stays at that page.
                    if (mdata.size() > 0) {
                        mRecyclerViewAdapter.addAllData(mdata);
                        //表示刷新完毕
                        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        Log.e("safaxian", "分页解析成功个数" + mdata.size());
                    }
                    //执行下一次刷新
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
    }

    private void initurl(String listBeans, int position) {
    }

    /**
     * 给RecyView添加监听器
     */
    private void addclck(RecyclerViewAdapter mRecyclerViewAdapter, final List<FindAllEntity.DataBean.ListBean> listBeans) {
        // Type 1 opens Findmore_Activity with the title under "titel". Type 2 plays m_link in
        // GoodsVideoActivity. Other types do nothing.
        mRecyclerViewAdapter.setTouchItemListener(new OnHomeTouchLitener() {
            @Override
            public void click(View view, int position) {
                //得到type
                //type 1：图集 2：视频
                if (listBeans.get(position).getType() == 1) {
                    Bundle bundle = new Bundle();
                    //传递标题
                    bundle.putString("titel", listBeans.get(position).getTitle());
                    // Besides the title, the receiver gets the tapped position and the entry's
                    // find_id.
                    bundle.putInt("position", position);
                    bundle.putInt("find_id", listBeans.get(position).getFind_id());
                    Log.e("发现", "click: " + position);
                    Findmore_Activity.startActivity(pubugoodsFragment.getContext(), bundle);
                } else if (listBeans.get(position).getType() == 2) {
                    // Type 2 passes only m_link and builds no bundle.
                    GoodsVideoActivity.startActicity(pubugoodsFragment.getContext(), listBeans.get(position).getM_link());
                }
            }

            // Long presses are accepted and ignored.
            @Override
            public void onLongclick(View view, int position) {
            }
        });
    }
}

/*
 * Loads one category's goods into a pull-to-refresh list, ten rows a page. add_goods registers
 * handlers that reset or advance the shared page counter mpage and call net_newgoods. net_newgoods
 * posts cat_id, rows and page with two headers, the second from the application's getB(). A page-1
 * response creates a new adapter and its click handler, while later pages append to that adapter,
 * so page 1 must load first. Each path completes the list's pull state, and a failed load-more
 * steps mpage back so the next attempt asks for the same page.
 */
package com.ixvazo.mall.ControlView.Mainview.presennet;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.ixvazo.mall.ControlView.Mainview.view.NewgoodsFragment;
import com.ixvazo.mall.R;
import com.ixvazo.mall.Webactivity;
import com.ixvazo.mall.adapter.Buygoodsinfo_Adapter;
import com.ixvazo.mall.entitys.TabGoodsEnity;
import com.ixvazo.mall.interfaces.OnHomeTouchLitener;
import com.ixvazo.mall.tuisong.MyApplication;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;


public class Newgoods_something implements Newgoods_presenet {

   /**
    * Page sent with the next request. It starts at 1; load-more advances it and refresh resets it.
    */
   private int mpage = 1;
    private NewgoodsFragment newgoodsFragment;
    /**
     * Created only by a page-1 response; later pages call addAllData on it.
     */
    private Buygoodsinfo_Adapter bankuai_adapter;
    private MyApplication app;
    /**
     * Fixed at construction and sent with every request made from the pull handlers.
     */
    private int cat_id;

    public Newgoods_something(NewgoodsFragment newgoodsFragment,int cat_id) {
        this.newgoodsFragment = newgoodsFragment;
        this.cat_id=cat_id;
        // The fragment must be attached here, since the Application is read through its activity.
        app = (MyApplication) newgoodsFragment.getActivity().getApplication();

    }
    @Override
    public void add_goods(final PullLoadMoreRecyclerView mgoodlist){

        // Registering the handlers sends no request by itself.
        mgoodlist.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {

            @Override
            public void onRefresh() {
                // Refresh reloads page 1 with 10 rows, the same as load-more.
                mpage = 1;
                net_newgoods(mgoodlist, cat_id, 10,mpage);

            }

            @Override
            public void onLoadMore() {
                // The counter moves before the request, so after page 1 has loaded, the next
                // load-more asks for page 2.
                mpage++;
                Log.e("safaxian","页数"+mpage);
                net_newgoods(mgoodlist, cat_id, 10,mpage);

            }
        });

    }
    @Override
    public void net_newgoods(final PullLoadMoreRecyclerView mgoodlist,final int cat_id, int limit,final int page) {

        // The indicator shown here is ended in both callbacks.
        newgoodsFragment.showLoading("正在加载...");
        OkHttpUtils
                .post()
                .addHeader(newgoodsFragment.getString(R.string.api_headersname), newgoodsFragment.getString(R.string.api_headers))
                .addHeader(newgoodsFragment.getString(R.string.api_headersname2), app.getB())
                .url(newgoodsFragment.getString(R.string.api_search))
                .addParams("cat_id", String.valueOf(cat_id))
                .addParams("rows", String.valueOf(limit))
                .addParams("page", String.valueOf(page))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("sa", "tab数据获取失败");
                        newgoodsFragment.endLoading();
                        // Steps back only for a failed load-more that is still the latest one. If
                        // page 3 fails while mpage is 3, mpage becomes 2 and the next load-more
                        // asks for 3 again; if a refresh has already reset mpage to 1, it is left
                        // alone.
                        if (page > 1 && mpage == page) {
                            mpage--;
                        }
                        mgoodlist.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        newgoodsFragment.endLoading();
                        Log.e("saxinping", s);
                        try {
                            TabGoodsEnity newGoodsEnity = new Gson().fromJson(s, TabGoodsEnity.class);

                            // A body without data makes this throw, and the catch below still
                            // completes the pull state.
                            final List<TabGoodsEnity.DataBean.ListBean> mgoodtabdata = newGoodsEnity.getData().getList();
                            Log.e("sagoods", "新品个数" + mgoodtabdata);

                            Log.e("saxinping", s);
                            if (page==1){
                             // Page 1 replaces the adapter and its click handler and clears the
                             // refreshing state.
                             bankuai_adapter = new Buygoodsinfo_Adapter(newgoodsFragment.getContext(), mgoodtabdata);
                            mgoodlist.setAdapter(bankuai_adapter);
                            mgoodlist.setRefreshing(false);
                            mgoodlist.setPullLoadMoreCompleted();
                            Log.e("safaxian","解析成功个数"+mgoodtabdata.size());

                            bankuai_adapter.setTouchItemListener(new OnHomeTouchLitener() {
                                @Override
                                public void click(View view, int position) {
                                    int good_id = mgoodtabdata.get(position).getGoods_id();
                                    // The detail URL is the h5_goods string with the goods id
                                    // appended; both go to Webactivity in the bundle.
                                    String  url=newgoodsFragment.getString(R.string.h5_goods)+good_id;
                                    Bundle bundle=new Bundle();
                                    bundle.putString("url",url);
                                    bundle.putInt("good_id",good_id);
                                    newgoodsFragment.jumpActivity(Webactivity.class,bundle);

                                }

                                @Override
                                public void onLongclick(View view, int position) {


                                }
                            });

                            }else{
                                // An empty later page leaves the adapter unchanged; the pull state
                                // is completed either way on the next line.
                                if (mgoodtabdata.size()>0){
                                    bankuai_adapter.addAllData(mgoodtabdata);
                                    mgoodlist.setPullLoadMoreCompleted();
                                    Log.e("safaxian","分页解析成功个数"+mgoodtabdata.size());
                                }
                                mgoodlist.setPullLoadMoreCompleted();

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Completing here keeps the list from staying in its loading state
                            // when parsing fails.
                            mgoodlist.setPullLoadMoreCompleted();
                        }
                    }
                });
    }

}

/*
 * Fetches the store summary from the server with a POST and fills the caller's views from the JSON
 * reply. The constructor takes the context as a BaseActivity and its application as MyApplication.
 * getdata uses both of these to show and hide a loading indicator and to read the second header's
 * value from app.getB(). After a parsed reply, the avatar URL and shop name are also written back
 * to MyApplication, where Storeinfo_Activity reads them.
 */
package com.ixvazo.mall.ControlView.Storeview.presennet;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.entitys.StoreEnity;
import com.ixvazo.mall.tuisong.MyApplication;
import com.ixvazo.mall.widget.AvatarImageView;
import com.zhy.base.imageloader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class Store_view_presenet implements Store_interface {
    private Context mcontext;
    private MyApplication app;

    /**
     * Precondition: context must be a BaseActivity whose application is a MyApplication; otherwise
     * either cast fails with a ClassCastException.
     */
    public Store_view_presenet(Context context) {
        mcontext = context;
        app = (MyApplication) ((BaseActivity) mcontext).getApplication();
    }

    @Override
    public void getdata(TextView store_vip, TextView store_id, TextView store_name, AvatarImageView avatarImageView, TextView make_zhoumonney, TextView make_allmonney, TextView make_daimonney,TextView store_yue,TextView store_xiaofeimonney,TextView store_zhaonumber,TextView vip_numberall) {

        ((BaseActivity) mcontext).showLoading("正在加载...");
        // The second header carries app.getB(), the same value Storegoods_something checks for
        // null before it loads goods.
        OkHttpUtils
                .post()
                .addHeader(mcontext.getString(R.string.api_headersname), mcontext.getString(R.string.api_headers))
                .addHeader(mcontext.getString(R.string.api_headersname2), app.getB())
                .url(mcontext.getString(R.string.api_store))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Both callbacks end the loading indicator, so it closes on failure as
                        // well as on success.
                        Log.e("sa", "tab数据获取失败");
                        ((BaseActivity) mcontext).endLoading();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        ((BaseActivity) mcontext).endLoading();
                        Log.e("sa店铺", s);
                        // A body that is no store JSON, or any exception from a missing field,
                        // stops the remaining setText calls; views set earlier keep their new
                        // text, and the app cache below is not updated.
                        try {
                            Gson gson = new Gson();
                            StoreEnity storeEnity = gson.fromJson(s, StoreEnity.class);
                            StoreEnity.DataBean mdata = storeEnity.getData();
                            ImageLoader.with(mcontext).load(mdata.getShop().getMember_avator(), avatarImageView);
                            store_name.setText(mdata.getShop().getShop_name());
                            store_vip.setText(mdata.getShop().getLevel_name());
                            // The invite-code line is a fixed label followed by the shop id;
                            // StoreFragment copies this whole text to the clipboard.
                            store_id.setText("我的邀请码:" + mdata.getShop().getShopid());
                            make_zhoumonney.setText(mdata.getWeekincome());
                            make_allmonney.setText(mdata.getTotalreg().getTotal());
                            make_daimonney.setText(mdata.getPreIncome());
                            store_yue.setText(mdata.getShop().getPrice());
                            store_xiaofeimonney.setText(mdata.getShop().getConsumer_money());
                            // Concatenating with an empty string turns the value into text, so
                            // setText gets a CharSequence and not an int, which it would take as a
                            // resource id.
                            store_zhaonumber.setText("" + mdata.getDirect());
                            vip_numberall.setText(""+mdata.getRegist_total());
                            // Cached in MyApplication for Storeinfo_Activity, which loads the
                            // avatar and shows the name from these fields.
                            app.setStore_img(mdata.getShop().getMember_avator());
                            app.setStore_name(mdata.getShop().getShop_name());
                        } catch (Exception e) {
                            Log.e("sa店铺", "店铺数据解析失败！");
                            e.printStackTrace();
                        }
                    }
                });

    }
}

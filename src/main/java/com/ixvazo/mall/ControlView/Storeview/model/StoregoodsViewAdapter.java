/*
 * Binds a list of store goods to RecyclerView rows; each row shows an image, earnings, name and
 * price, plus a list/unlist toggle, a share action and a pin-to-top action. The toggle and the pin
 * action send form POSTs through OkHttpUtils with two headers taken from string resources and
 * MyApplication.getB(). Every answer builds a new Storegoods_something and passes it the
 * PullLoadMoreRecyclerView given to the constructor. The goods list belongs to the caller;
 * addAllData and clearData change it in place.
 */
package com.ixvazo.mall.ControlView.Storeview.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.ixvazo.mall.ControlView.Storeview.presennet.Storegoods_something;
import com.ixvazo.mall.R;
import com.ixvazo.mall.Webactivity;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.entitys.StoregoodsEnity;
import com.ixvazo.mall.interfaces.OnHomeTouchLitener;
import com.ixvazo.mall.tuisong.MyApplication;
import com.ixvazo.mall.widgets.Share_url;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import java.util.List;

import okhttp3.Call;

public class StoregoodsViewAdapter extends RecyclerView.Adapter<StoregoodsViewAdapter.ViewHolder> {

    /**
     * This is the caller's list as passed in, so changes made here through addAllData or clearData
     * also change the caller's list.
     */
    private List<StoregoodsEnity.DataBean.ListBean> mdata;
    private MyApplication app;
    private Context mcontext;
    private OnHomeTouchLitener onHomeTouchLitener;
    /**
     * Read once at construction from the "store_up_msg" preferences under "msg"; it is true when
     * nothing is stored.
     */
    private final boolean panduan;
    /**
     * Passed to Storegoods_something after each server answer to pin or list goods.
     */
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;


    /**
     * Appends the items and rebinds every row; for example, 10 rows plus a page of 5 gives a count
     * of 15.
     */
    public void addAllData(List<StoregoodsEnity.DataBean.ListBean> data) {
        this.mdata.addAll(data);
        Log.e("safaxian","增加个数"+data.size());
        notifyDataSetChanged();
    }

    /**
     * Sends no change notification, so call addAllData or notifyDataSetChanged afterwards, or the
     * RecyclerView keeps its old item count.
     */
    public void clearData(){
        this.mdata.clear();
    }

    /**
     * The activity must be a BaseActivity whose application is a MyApplication, since the casts
     * here and in the click handlers fail otherwise; app supplies the shop id and a header value.
     */
    public StoregoodsViewAdapter(BaseActivity activity, List<StoregoodsEnity.DataBean.ListBean> mdata, PullLoadMoreRecyclerView mPullLoadMoreRecyclerView) {
        this.mcontext = activity;
        this.mdata = mdata;
        this.mPullLoadMoreRecyclerView=mPullLoadMoreRecyclerView;
        app = (MyApplication) mcontext.getApplicationContext();
        SharedPreferences setting = mcontext.getSharedPreferences("store_up_msg", 0);
        panduan = setting.getBoolean("msg", true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_infolist, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A null or empty URL shows the fixed default picture; otherwise MQImage loads the image
        // at 300 by 300, using the same placeholder while loading and on error.
        final String img = mdata.get(position).getOriginal_img();
        Log.e("sspic", "图片地址" + img);
        if (!TextUtils.isEmpty(img)) {
            MQImage.displayImage(((Activity) mcontext), holder.shangping_icon, img, R.drawable.mq_ic_holder_light, R.drawable.mq_ic_holder_light, 300, 300, null);
        } else {
            holder.shangping_icon.setImageResource(R.mipmap.quesheng_big);
        }

        // Any exception while filling the button or the labels is logged and the rest of this
        // block is skipped, but the click listeners set below are still attached.
        try {
            int shangjia=mdata.get(position).getGoods_status();
            holder. shangping_button.setVisibility(View.VISIBLE);
            // Status 1 shows the unlist action; any other status shows the unlisted look.
            if(shangjia==1){
                holder.shangping_button.setText("下架");
                holder.shangping_button.setTextColor(ContextCompat.getColor(mcontext, R.color.black));
                holder.shangping_button.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.shape_shop_kuang));
            }else{
                holder.shangping_button.setText("已下架");
                holder.shangping_button.setTextColor(ContextCompat.getColor(mcontext, R.color.car_monney));
                holder.shangping_button.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.shape_login_kuang));
            }
            // position is captured at bind time, so the handlers rely on rows being rebound, as
            // notifyDataSetChanged does, after the list changes.
            holder.shangping_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The status is read again at click time; only 0 and 1 are handled, and any
                    // other value makes the click do nothing.
                    int shangjia=mdata.get(position).getGoods_status();
                    if(shangjia==0){
                        // The text changes at once, before the server answers; the success
                        // message waits for the answer.
                        holder.shangping_button.setText("下架");
                        shangjia(1,mdata.get(position).getGoods_id());
                    }else if(shangjia==1){
                        holder.shangping_button.setText("已下架");
                        shangjia(0,mdata.get(position).getGoods_id());
                        holder.shangping_button.setTextColor(ContextCompat.getColor(mcontext, R.color.car_monney));
                        holder.shangping_button.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.shape_login_kuang));
                    }
                }
            });
            // Earnings get a "赚" prefix and the price a "¥" prefix; the values come from the item
            // as they are.
            holder.goods_make_monney.setText("赚"+mdata.get(position).getSales_sum());
            holder.shangping_name.setText(mdata.get(position).getGoods_name());
            holder.shangping_monney.setText("¥" + mdata.get(position).getShop_price());
        } catch (Exception e) {
            Log.e("ssap", "未有店铺 ");
        }


        // A row click does nothing unless a listener was set through setTouchItemListener; it then
        // opens Webactivity with the h5_goods string followed by the goods id, plus a good_id
        // extra, and then tells the listener the position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHomeTouchLitener != null) {
                    String url =mcontext.getString(R.string.h5_goods);
                    url+=mdata.get(position).getGoods_id();
                    Bundle bundle = new Bundle();
                    bundle.putString("url",url);
                    bundle.putInt("good_id",mdata.get(position).getGoods_id());
                    Log.e("sagoods","商品"+mdata.get(position).getGoods_id());
                    ((BaseActivity)mcontext).jumpActivity(Webactivity.class, bundle);
                    onHomeTouchLitener.click(v, position);
                }
            }
        });

        holder.share_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share link is the h5_fenxiang string, then the goods id, "&" and the shop
                // id; for goods 42 in shop 7 it ends in "42&7".
                String share_url=mcontext.getString(R.string.h5_fenxiang);
                share_url+=mdata.get(position).getGoods_id()+"&"+app.getShopid();

                    new Share_url(mcontext,mdata.get(position).getGoods_name(),mdata.get(position).getGoods_remark(), mdata.get(position).getOriginal_img(),share_url);

            }
        });

        holder.shangping_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhiding(mdata.get(position).getGoods_id());
            }
        });
    }

    public void setTouchItemListener(OnHomeTouchLitener onTouchItemListener) {
        onHomeTouchLitener = onTouchItemListener;
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    /**
     * Looks each child view up once per inflated row so that binding reuses the references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView shangping_icon;
        private TextView shangping_name;
        private TextView shangping_monney;
        private TextView shangping_button;
        private TextView share_button;
        private TextView shangping_up;
        private TextView goods_make_monney;
        private TextView sales_sum;

        public ViewHolder(View itemView) {
            super(itemView);
            shangping_icon = (ImageView) itemView.findViewById(R.id.shangping_icon);
            shangping_name = (TextView) itemView.findViewById(R.id.shangping_name);
            shangping_monney = (TextView) itemView.findViewById(R.id.shangping_monney);
            shangping_button = (TextView) itemView.findViewById(R.id.shangping_button);
            share_button = (TextView) itemView.findViewById(R.id.share_button);
            shangping_up = (TextView) itemView.findViewById(R.id.shangping_up);
            goods_make_monney= (TextView) itemView.findViewById(R.id.goods_make_monney);
            sales_sum=(TextView) itemView.findViewById(R.id.sales_sum);
        }
    }


    /**
     * The parameter receives a goods id and is sent as goods_id, with the app's shop id sent as
     * shopid. A loading dialog is shown first and both callbacks close it; a failure is only
     * logged.
     */
    private void zhiding(int shopid) {
        Log.e("sajia", "shangjia: " + "shopid" + String.valueOf(shopid) + "getIsshop/n" + String.valueOf(app.getShopid()));
        ((BaseActivity)mcontext).showLoading("置顶中...");
        OkHttpUtils
                .post()
                .url(this.mcontext.getString(R.string.api_upone))//地址
                .addHeader(mcontext.getString(R.string.api_headersname), mcontext.getString(R.string.api_headers))
                .addHeader(mcontext.getString(R.string.api_headersname2),app.getB())
                .addParams("goods_id", String.valueOf(shopid))//参数
                .addParams("shopid", String.valueOf(app.getShopid()))//参数
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        ((BaseActivity)mcontext).endLoading();
                        Log.e("saapple", e.toString());
                        Log.e("saapple", "获取订单信息失败");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        ((BaseActivity)mcontext).endLoading();
                        // Runs for any response body; the content is not checked before the list
                        // view is handed over.
                        Storegoods_something something=new Storegoods_something(((BaseActivity)mcontext));
                        something.init_recleview(mPullLoadMoreRecyclerView);
                                Log.e("saapple", s);
           }
                });
    }


    /**
     * updown is the status to send: 1 lists the goods, 0 unlists them. An answer reloads the list
     * and a failure binds the rows again, so the button text changed on click shows the server's
     * state; "上架成功" is shown only when the server accepted a listing.
     */
    private void shangjia(final int updown,int shopid) {
        // The form keys here are goods_status, goods_id and shop_id, which differ from the shopid
        // key used by zhiding, so each endpoint keeps its own names.
        Log.e("sajia", "shangjia: "+String.valueOf(updown) + "shopid" + String.valueOf(shopid) + "getIsshop/n" + String.valueOf(app.getShopid()));
        OkHttpUtils
                .post()
                .url(mcontext.getString(R.string.h5_shangjia))//地址
                .addHeader(mcontext.getString(R.string.api_headersname), mcontext.getString(R.string.api_headers))
                .addHeader(mcontext.getString(R.string.api_headersname2),app.getB())
                .addParams("goods_status", String.valueOf(updown))//参数
                .addParams("goods_id", String.valueOf(shopid))//参数
                .addParams("shop_id", String.valueOf(app.getShopid()))//参数
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        ((BaseActivity)mcontext).endLoading();
                        Log.e("saapple", e.toString());
                        Log.e("saapple", "获取订单信息失败");
                        // The rows are bound again from the unchanged list, so the label shows the
                        // status from before the click.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onResponse(Call call, final String s) {
                        ((BaseActivity)mcontext).endLoading();
                        Log.e("saapple", s);
                        try {
                            Storegoods_something something=new Storegoods_something(((BaseActivity)mcontext));
                            something.init_recleview(mPullLoadMoreRecyclerView);
                            // optInt gives 0 when "code" is missing, so a missing code shows no
                            // message; text that is not JSON throws into the catch below, which
                            // only prints the stack trace.
                            if (updown == 1 && new JSONObject(s).optInt("code") == 200) {
                                ((BaseActivity)mcontext).showDialogMsg("上架成功");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}

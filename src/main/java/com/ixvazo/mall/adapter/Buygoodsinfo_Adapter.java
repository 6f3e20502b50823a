/*
 * Binds goods rows in a RecyclerView and drives two network actions per row. When the application
 * object reports isshop equal to 1, a row also shows the earnings text, a listing button and a
 * share button; otherwise these are hidden. The share button fetches the goods' details by id and,
 * once they are parsed, opens a share dialog whose link can carry the current shop id. The listing
 * button posts a listing request and switches the button to its listed look at once, without
 * waiting for the reply. Plain row taps are handed to the registered OnHomeTouchLitener with the
 * bound position.
 */
package com.ixvazo.mall.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.entitys.TabGoodsEnity;
import com.ixvazo.mall.entitys.shopsEnity;
import com.ixvazo.mall.interfaces.OnHomeTouchLitener;
import com.ixvazo.mall.tuisong.MyApplication;
import com.zhy.base.imageloader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class Buygoodsinfo_Adapter extends RecyclerView.Adapter<Buygoodsinfo_Adapter.MyViewHolder> {

    private Context context;
    private OnHomeTouchLitener onHomeTouchLitener;
    private List<TabGoodsEnity.DataBean.ListBean> newsgoods;
    private MyApplication app;

    public Buygoodsinfo_Adapter(Context context, List<TabGoodsEnity.DataBean.ListBean> newsgoods) {
        this.context = context;
        this.newsgoods = newsgoods;
        // Requires the application class to be MyApplication; shop mode, shop id and a request
        // header value are all read from it.
        app = (MyApplication) context.getApplicationContext();
    }

    /**
     * Appends into the same list object passed to the constructor, so the caller's list grows too,
     * then redraws all rows.
     */
    public void addAllData(List<TabGoodsEnity.DataBean.ListBean> mdata) {
        newsgoods.addAll(mdata);
        Log.e("safaxian","增加个数"+mdata.size());
        notifyDataSetChanged();
    }

    /**
     * No change is announced here, so the RecyclerView keeps its old rows until a later notify,
     * such as the one addAllData makes.
     */
    public void clearData() {
        newsgoods.clear();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_buy_infobig, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String imageUrl = newsgoods.get(position).getOriginal_img();
        Log.e("sspic", "图片地址" + imageUrl);
        int shangjia=newsgoods.get(position).getUp();
        // Each branch sets visibility explicitly because holders are recycled and would otherwise
        // keep the previous row's state.
        if(app.getIsshop()==1){
            holder.goods_make_monney.setVisibility(View.VISIBLE);
            holder.goods_make_monney.setText("赚"+newsgoods.get(position).getMakemoney());
            holder.shangping_button.setVisibility(View.VISIBLE);
            holder.shaer_button.setVisibility(View.VISIBLE);
            // up 0 shows the unlisted text and style, up 1 the listed ones; these are the only two
            // values handled.
            if (shangjia==0){
                holder.shangping_button.setText("上架");
                holder.shangping_button.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.shangping_button.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_shop_kuang));
            }else if(shangjia==1){
                holder.shangping_button.setText("已上架");
                holder.shangping_button.setTextColor(ContextCompat.getColor(context,R.color.car_monney));
                holder.shangping_button.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_login_kuang));
            }
        }else{
            // INVISIBLE, not GONE, so the hidden controls still take up their space and the row
            // keeps the same layout.
            holder.goods_make_monney.setVisibility(View.INVISIBLE);
            holder.shangping_button.setVisibility(View.INVISIBLE);
            holder.shaer_button.setVisibility(View.INVISIBLE);
        }

        if (imageUrl != null) {
            ImageLoader.with(context).load(imageUrl, holder.shangping_icon);
        } else {
            holder.shangping_icon.setImageResource(R.mipmap.quesheng_big);
        }
        String goodsinfo=newsgoods.get(position).getGoods_name();
        holder.shangping_name.setText(goodsinfo);
        int goodsid=newsgoods.get(position).getGoods_id();//数据需要商品ID
        String goodsText=context.getText(R.string.h5_goods).toString()+goodsid;
        // goodsid is captured at this bind; each rebind replaces the listener with one holding the
        // new row's id.
        holder.shaer_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getimgurl(goodsid);
            }
        });

        holder.shangping_button.setOnClickListener(new View.OnClickListener() {
            // The colour and background below are read through ContextCompat. The annotation only informs lint.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                Log.e("sajia", "上下架"+holder.shangping_button.getText().toString());
                // The action runs only while the button reads 上架; once it reads 已上架 a tap only
                // logs, so unlisting cannot start from here.
                if("上架".equals(holder.shangping_button.getText().toString())) {
                    // Status 1 is sent with goodsid as the goods_id parameter. The button is
                    // switched locally right after, before the server replies, and a failed
                    // request does not switch it back.
                    shangjia(1, goodsid);
                    holder.shangping_button.setText("已上架");
                    ((BaseActivity) context).showDialogMsg("上架成功");
                    holder.shangping_button.setTextColor(ContextCompat.getColor(context, R.color.car_monney));
                    holder.shangping_button.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_login_kuang));
                    Log.e("sajia", "下架");
                }
            }
        });
        holder.shangping_monney.setText("¥" + newsgoods.get(position).getShop_price());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHomeTouchLitener != null) {
                    // position is the value at bind time; if rows are inserted or removed without
                    // a rebind, the listener reports the old index.
                    onHomeTouchLitener.click(v, position);
                }
            }
        });
    }

    /**
     * Fetches the goods' details with a GET to the shops-goods endpoint plus the id, then parses
     * them and opens the share dialog. On a network error it only ends the activity's loading
     * state. Any parse or null-data error is printed and the dialog is not shown.
     */
    public void getimgurl(int good_id) {
        OkHttpUtils.get().addHeader(context.getString(R.string.api_headersname), context.getString(R.string.api_headers))
                .url(context.getString(R.string.api_shops_goods) + good_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Log.e("tag_hot", "热门彩票失败" + e.toString());
                ((BaseActivity) context).endLoading();
            }

            @Override
            public void onResponse(Call call, String response) {
                Log.e("tag_hot", "热门彩票" + response);
                try {
                    // If data or its goods is missing, showShare throws inside this try, so the
                    // exception is printed instead of crashing.
                    shopsEnity mshopsEnity = new Gson().fromJson(response, shopsEnity.class);
                    shopsEnity.DataBean mdata = mshopsEnity.getData();
                    showShare(mdata, good_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills the share dialog from the fetched details: title from the goods name, text from its
     * remark, image from simg.
     */
    private void showShare(shopsEnity.DataBean mdata, int good_id) {
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();
// title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle(mdata.getGoods().getGoods_name());
// text是分享文本，所有平台都需要这个字段
        Log.e("sashare", "分享文本 " + mdata.getGoods().getGoods_remark());
        oks.setText(mdata.getGoods().getGoods_remark());
// imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
        oks.setImageUrl(mdata.getSimg());
        Log.e("sashare", "分享图片 " + mdata.getSimg());
        // url仅在微信（包括好友和朋友圈）中使用
        if (app.getShopid() != 0) {
            oks.setUrl(context.getString(R.string.h5_fenxiang) + good_id + "&" + app.getShopid());
        } else {
            oks.setUrl(context.getString(R.string.h5_fenxiang) + good_id);
        }
//启动分享GUI
        oks.show(context);
    }


    /**
     * Posts goods_status, goods_id and shop_id, with the fixed API header and a second header
     * taken from the application's getB value. Both outcomes end the activity's loading state and
     * only log the result; the button is not updated from the reply.
     */
    private void shangjia(int updown,int shopid) {
        Log.e("sajia", "shangjia: "+String.valueOf(updown)+"shopid"+String.valueOf(shopid)+"getIsshop/n"+String.valueOf(app.getShopid()));
        OkHttpUtils.post().url(context.getString(R.string.h5_shangjia))
                .addHeader(context.getString(R.string.api_headersname), context.getString(R.string.api_headers))
                .addHeader(context.getString(R.string.api_headersname2), app.getB())
                .addParams("goods_status", String.valueOf(updown))
                .addParams("goods_id", String.valueOf(shopid))
                .addParams("shop_id", String.valueOf(app.getShopid()))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                ((BaseActivity) context).endLoading();
                Log.e("saapple", e.toString());
                Log.e("saapple", "获取订单信息失败");
            }

            @Override
            public void onResponse(Call call, String response) {
                ((BaseActivity) context).endLoading();
                Log.e("saapple", response);
            }
        });
    }


    @Override
    public int getItemCount() {
        return newsgoods.size();
    }

    public void setTouchItemListener(OnHomeTouchLitener onHomeTouchLitener) {
        this.onHomeTouchLitener = onHomeTouchLitener;
    }

    /**
     * Holds the six row views, looked up once per inflated item.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView shangping_icon;
        private TextView shangping_name;
        private TextView shangping_monney;
        private TextView shangping_button;
        private TextView goods_make_monney;
        private TextView shaer_button;

        public MyViewHolder(View itemView) {
            super(itemView);
            shangping_icon = (ImageView) itemView.findViewById(R.id.shangping_icon);
            shangping_name = (TextView) itemView.findViewById(R.id.shangping_name);
            shangping_monney = (TextView) itemView.findViewById(R.id.shangping_monney);
            shangping_button = (TextView) itemView.findViewById(R.id.shangping_button);
            shaer_button = (TextView) itemView.findViewById(R.id.shaer_button);
            goods_make_monney=(TextView) itemView.findViewById(R.id.goods_make_monney);
        }
    }
}

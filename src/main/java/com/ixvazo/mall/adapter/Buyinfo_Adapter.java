/*
 * Binds best-selling goods cards in a RecyclerView: image, name, price, a sales count, and a
 * button text that shows either the earnings figure or a buy label. A card tap, when a listener is
 * registered, opens Webactivity on the goods page URL with the goods id in the bundle and then
 * reports the position to the listener. The bound context is cast to Activity and to BaseActivity,
 * so it must be both.
 */
package com.ixvazo.mall.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQUtils;
import com.ixvazo.mall.R;
import com.ixvazo.mall.Webactivity;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.entitys.HomeAllEntity;
import com.ixvazo.mall.interfaces.OnHomeTouchLitener;

import java.util.List;

public class Buyinfo_Adapter extends RecyclerView.Adapter<Buyinfo_Adapter.MyViewHolder> {

    private Context context;
    private OnHomeTouchLitener onHomeTouchLitener;
    private List<HomeAllEntity.DataBean.BoomGoodsBean> boomGoodsBeans;

    public Buyinfo_Adapter(Context context, List<HomeAllEntity.DataBean.BoomGoodsBean> boomGoodsBeans) {
        this.context = context;
        this.boomGoodsBeans = boomGoodsBeans;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_buy_info, parent, false));
    }

    /**
     * TargetApi only silences lint for this method; nothing here checks the running API level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String imageUrl = boomGoodsBeans.get(position).getLImg();
        Log.e("sspic", "图片地址" + imageUrl);
        if (!TextUtils.isEmpty(imageUrl)) {
            // The image is loaded as a square of half the screen width minus 8 pixels: on a
            // 1080-pixel-wide screen that is 532 by 532.
            int screenWidth = MQUtils.getScreenWidth(context) / 2 - 8;
            Log.d("safaxian", "屏幕的宽" + screenWidth);
            MQImage.displayImage((Activity) context, holder.shangping_icon, imageUrl, R.drawable.mq_ic_holder_light, R.drawable.mq_ic_holder_light, screenWidth, screenWidth, null);
        } else {
            holder.shangping_icon.setImageResource(R.mipmap.quesheng_big);
        }
        try {
            Log.e("sa",boomGoodsBeans.get(position).getMakemoney()+"onBindViewHolder: " );
            // A null earnings value shows the buy label; any other value, including an empty
            // string, shows 赚 followed by that value.
            if(boomGoodsBeans.get(position).getMakemoney()==null){
                holder.shangping_button.setText("立即购买");
            }else{
                holder.shangping_button.setText("赚"+boomGoodsBeans.get(position).getMakemoney());
            }

        } catch (Exception e) {

            Log.e("ssap", "未有店铺 ");
        }


        holder.shangping_name.setText(boomGoodsBeans.get(position).getGoods_name());
        holder.shangping_monney.setText("¥" + boomGoodsBeans.get(position).getShop_price());
        // Sold count is real plus virtual sales: 12 sold and 30 virtual show 已售42.
        int sum_sales=boomGoodsBeans.get(position).getSales_sum()+boomGoodsBeans.get(position).getVirtual_sales_sum();
        holder.sales_sum.setText("已售"+sum_sales);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing at all, including the navigation to the
                // goods page.
                if (onHomeTouchLitener != null) {
                    // The page URL is the h5_goods string with the goods id appended, and the id
                    // is also passed on its own under good_id.
                    String url = context.getString(R.string.h5_goods);
                    url = url + boomGoodsBeans.get(position).getGoods_id();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putInt("good_id",boomGoodsBeans.get(position).getGoods_id());//数据需要商品ID
                    Log.e("sagoods", "商品" + boomGoodsBeans.get(position).getGoods_id());
                    ((BaseActivity) context).jumpActivity(Webactivity.class, bundle);
                    onHomeTouchLitener.click(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return boomGoodsBeans.size();
    }

    public void setTouchItemListener(OnHomeTouchLitener onHomeTouchLitener) {
        this.onHomeTouchLitener = onHomeTouchLitener;
    }

    /**
     * Holds the five views of one card, looked up once per inflated item.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView shangping_icon;
        private TextView shangping_name;
        private TextView shangping_monney;
        private TextView sales_sum;

        private TextView shangping_button;

        public MyViewHolder(View itemView) {
            super(itemView);
            shangping_icon = (ImageView) itemView.findViewById(R.id.shangping_icon);
            shangping_name = (TextView) itemView.findViewById(R.id.shangping_name);
            shangping_monney = (TextView) itemView.findViewById(R.id.shangping_monney);
            shangping_button = (TextView) itemView.findViewById(R.id.shangping_button);
            sales_sum=(TextView) itemView.findViewById(R.id.sales_sum);

        }
    }
}

/*
 * Shows hot goods as cards with an image, name, price, total sales and a button whose text names
 * the earning when one is present. A tap, once a touch listener has been set, opens the goods page
 * in the web activity and then tells the listener. The context must be a BaseActivity for a tap to
 * work.
 */
package com.ixvazo.mall.adapter;

import android.annotation.TargetApi;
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

import cn.hadcn.davinci.DaVinci;

import com.ixvazo.mall.R;
import com.ixvazo.mall.Webactivity;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.entitys.HomeAllEntity;
import com.ixvazo.mall.interfaces.OnHomeTouchLitener;

import java.util.List;

public class NewBuyinfo_Adapter extends RecyclerView.Adapter<NewBuyinfo_Adapter.MyViewHolder> {
    /**
     * Each instance keeps its own list. Constructing another adapter does not change the
     * list shown by existing ones.
     */
    private List<HomeAllEntity.DataBean.BoomGoodsBean> boomGoodsBeans;
    private Context context;
    private OnHomeTouchLitener  onHomeTouchLitener;
    public NewBuyinfo_Adapter(Context context, List<HomeAllEntity.DataBean.BoomGoodsBean> hotlist) {
        this.context = context;
        this.boomGoodsBeans=hotlist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent, so the root layout params in item_buy_info are applied.
        return  new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_buy_info, parent, false));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // An empty or null image URL shows the bundled placeholder instead of starting a load.
        String imageUrl =boomGoodsBeans.get(position).getLImg() ;
        Log.e("sspic", "图片地址"+imageUrl);
        if (!TextUtils.isEmpty(imageUrl)){
            DaVinci.with(context).getImageLoader().load(imageUrl).into(holder.shangping_icon);

        }else {
                holder.shangping_icon.setImageResource(R.mipmap.quesheng_big);
            }
        // A null earning shows "立即购买", otherwise the earning follows "赚". Any exception while
        // reading it is logged, and the button keeps whatever text the recycled row last had.
        try {
            Log.e("sa", boomGoodsBeans.get(position).getMakemoney()+"onBindViewHolder: ");
            if (boomGoodsBeans.get(position).getMakemoney() == null){
                holder.shangping_button.setText("立即购买");
            }else {
                holder.shangping_button.setText( "赚"+boomGoodsBeans.get(position).getMakemoney());
            }
        }catch (Exception e){
            Log.e("ssap", "未有店铺 ");
        }
          holder.shangping_name.setText(boomGoodsBeans.get(position).getGoods_name());
          holder.shangping_monney.setText("¥"+boomGoodsBeans.get(position).getShop_price());
          // Shown sales add real and virtual counts; for example, 12 sold plus 30 virtual shows
          // "已售42".
          int sum_sales=boomGoodsBeans.get(position).getSales_sum()+boomGoodsBeans.get(position).getVirtual_sales_sum();
          holder.sales_sum.setText("已售"+sum_sales);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setTouchItemListener has been called; the goods page opens
                // before the listener runs.
                if (onHomeTouchLitener != null) {
                    // The goods id is appended to the base page string, and it is also passed on
                    // its own as good_id.
                    String url=context.getString(R.string.h5_goods);
                    url+= boomGoodsBeans.get(position).getGoods_id();
                    Bundle bundle=new Bundle();
                    bundle.putString("url",url);
                    bundle.putInt("good_id",boomGoodsBeans.get(position).getGoods_id());
                    ((BaseActivity) context).jumpActivity(Webactivity.class,bundle);
                    onHomeTouchLitener.click(v,position);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
            // Every item in the list becomes a row, with no cap.
            return boomGoodsBeans.size();
    }
    public void setTouchItemListener(OnHomeTouchLitener onHomeTouchLitener) {
        // Replaces any earlier listener; setting it is what makes taps open the goods page.
        this.onHomeTouchLitener=onHomeTouchLitener;
    }

    /**
     * Keeps the five card views found once per inflated row, so binding does no view lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView shangping_icon;
        private TextView shangping_name;
        private TextView shangping_monney;
        private TextView shangping_button;
        private TextView sales_sum;
        public MyViewHolder(View itemView) {
            super(itemView);
            shangping_icon=itemView.findViewById(R.id.shangping_icon);
            shangping_name=itemView.findViewById(R.id.shangping_name);
            shangping_monney=itemView.findViewById(R.id.shangping_monney);
            shangping_button=itemView.findViewById(R.id.shangping_button);
            sales_sum=itemView.findViewById(R.id.sales_sum);
        }
    }}

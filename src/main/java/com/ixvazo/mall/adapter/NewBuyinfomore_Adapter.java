/*
 * Shows a category's goods as cards with an image, name, price, total sales and an earning or buy
 * button. At most 40 goods are shown, and images are loaded at a square size of half the screen
 * width. A tap, once a touch listener has been set, opens the goods page in the web activity and
 * then tells the listener. The context must be an Activity for image loading and a BaseActivity
 * for taps.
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
import com.ixvazo.mall.entitys.NewgoodsmoreEntity;
import com.ixvazo.mall.interfaces.OnHomeTouchLitener;

import java.util.List;

public class NewBuyinfomore_Adapter extends RecyclerView.Adapter<NewBuyinfomore_Adapter.MyViewHolder> {
    /**
     * Each instance keeps its own list, so a new adapter does not change the list shown by
     * existing ones.
     */
    private List<NewgoodsmoreEntity.DataBean> GoodsBeans;
    private Context context;
    private OnHomeTouchLitener  onHomeTouchLitener;
    public NewBuyinfomore_Adapter(Context context, List<NewgoodsmoreEntity.DataBean> Goodslist) {
        this.context = context;
        GoodsBeans=Goodslist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so the root params in item_buy_info apply; the card layout
        // is the same as the hot-goods list's.
        return  new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_buy_info, parent, false));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        String imageUrl =GoodsBeans.get(position).getLImg() ;
        Log.e("sspic", "图片地址2222"+imageUrl);
        if (!TextUtils.isEmpty(imageUrl)){
            //图片宽高都取半屏宽减去间距
            int columnWidth=MQUtils.getScreenWidth(context)/2-8;
            //spacing=8
            Log.d("safaxian", "屏幕的宽"+columnWidth);
            MQImage.displayImage(
                    (Activity) context,
                    holder.shangping_icon,
                    imageUrl,
                    R.drawable.mq_ic_holder_light,
                    R.drawable.mq_ic_holder_light,
                    columnWidth,
                    columnWidth, null);

        }else {
                // An empty or null image URL skips loading and shows the bundled placeholder.
                holder.shangping_icon.setImageResource(R.mipmap.quesheng_big);
            }
        // A null earning shows "立即购买", otherwise the earning follows "赚". An exception while
        // reading it is only logged, so the button keeps the recycled row's text.
        try {
            Log.e("sa", GoodsBeans.get(position).getMakemoney()+"onBindViewHolder: ");
            if (GoodsBeans.get(position).getMakemoney() == null){
                holder.shangping_button.setText("立即购买");
            }else {
                holder.shangping_button.setText( "赚"+GoodsBeans.get(position).getMakemoney());
            }
        }catch (Exception e){
            Log.e("ssap", "未有店铺 ");
        }
          holder.shangping_name.setText(GoodsBeans.get(position).getGoods_name());
          holder.shangping_monney.setText("¥"+GoodsBeans.get(position).getShop_price());
          // Real and virtual sales are added; for example, 5 plus 20 shows "已售25".
          int sum_sales=GoodsBeans.get(position).getSales_sum()+GoodsBeans.get(position).getVirtual_sales_sum();
          holder.sales_sum.setText("已售"+sum_sales);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps do nothing; with one, the page opens first and the
                // listener is told afterwards.
                if (onHomeTouchLitener != null) {
                    // The goods id is appended to the base page string and also passed as good_id.
                    String url=context.getString(R.string.h5_goods);
                    url+= GoodsBeans.get(position).getGoods_id();
                    Bundle bundle=new Bundle();
                    bundle.putString("url",url);
                    bundle.putInt("good_id",GoodsBeans.get(position).getGoods_id());
                    ((BaseActivity) context).jumpActivity(Webactivity.class,bundle);
                    onHomeTouchLitener.click(v,position);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        //商品最多40
        return GoodsBeans.size()>40?40:GoodsBeans.size();
    }
    public void setTouchItemListener(OnHomeTouchLitener onHomeTouchLitener) {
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

/*
 * Lists coupons, each row showing the coupon amount and the spending threshold needed to use it.
 * Binding only sets text, and no click handler is attached to a row.
 */
package com.ixvazo.mall.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.entitys.YouhuiquanEntity;
import com.ixvazo.mall.interfaces.OnHomeTouchLitener;

import java.util.List;

public class Youhuiquan_Adapter extends RecyclerView.Adapter<Youhuiquan_Adapter.MyViewHolder> {
    private Context context;
    private OnHomeTouchLitener  onHomeTouchLitener;
    private List<YouhuiquanEntity.DataBean> youhuiquanEntity ;
    public Youhuiquan_Adapter(Context context, List<YouhuiquanEntity.DataBean> youhuiquanEntity) {
        this.context = context;
        this.youhuiquanEntity=youhuiquanEntity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent given, the root layout params in item_youhui_info are not applied, and
        // the RecyclerView gives the row its own default params.
        return  new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_youhui_info, null));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Example: money 10 with condition 100 shows "￥10" and "满100可用".
        holder.monney.setText("￥"+youhuiquanEntity.get(position).getMoney());
        holder.monney_all.setText("满"+youhuiquanEntity.get(position).getCondition()+"可用");
    }
    @Override
    public int getItemCount() {
            // One row per coupon in the list handed to the constructor.
            return youhuiquanEntity.size();
    }
    public void setTouchItemListener(OnHomeTouchLitener onHomeTouchLitener) {
        this.onHomeTouchLitener=onHomeTouchLitener;
    }

    /**
     * Keeps the amount and threshold views found once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView monney;
        private TextView monney_all;
        public MyViewHolder(View itemView) {
            super(itemView);
            monney=itemView.findViewById(R.id.monney);
            monney_all=itemView.findViewById(R.id.monney_all);

        }
    }}

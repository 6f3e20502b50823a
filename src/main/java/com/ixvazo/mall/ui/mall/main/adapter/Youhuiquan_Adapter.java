/*
 * Shows coupon entries in a RecyclerView, each with its amount behind a currency sign and its
 * usage condition. onBindViewHolder builds the amount text, sizes only the sign with a span, and
 * writes the condition into the second TextView held by MyViewHolder.
 */
package com.ixvazo.mall.ui.mall.main.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.YouhuiquanEntity;

import java.util.List;

import utils.ViewUtil;

public class Youhuiquan_Adapter extends RecyclerView.Adapter<Youhuiquan_Adapter.MyViewHolder> {
    private Context context;
    private List<YouhuiquanEntity> mdata;

    public Youhuiquan_Adapter(Context context,List<YouhuiquanEntity> mdata){
        this.context = context;
        this.mdata = mdata;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_youhui_info,null));
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // For money 50 the text is ￥50; the span below covers index 0 to 1, so only ￥ takes the
        // size from ViewUtil.dp2Px(context, 15) and the digits keep the TextView's own size.
        String s = "￥"+mdata.get(position).getMoney();
        //加Span
        SpannableString spannableString = new SpannableString(s);

        /**
         * public AbsoluteSizeSpan(int size)
         * 将字体大小设置为所提供的像素数
         */
        spannableString.setSpan(new AbsoluteSizeSpan(ViewUtil.dp2Px(context, 15)),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        holder.monney.setText(spannableString);
        // The condition is wrapped in the 满 and 可用 text, so condition 100 gives 满100可用.
        holder.monney_all.setText("满"+mdata.get(position).getCondition()+"可用");
    }

    @Override
    public int getItemCount() {
        // The count reads the list that was passed in, so changes to that list only show after a
        // notify call.
        return mdata.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView monney,monney_all;
        public MyViewHolder(View itemView) {
            super(itemView);
            monney = (TextView) itemView.findViewById(R.id.monney);
            monney_all = (TextView) itemView.findViewById(R.id.monney_all);
        }
    }
}

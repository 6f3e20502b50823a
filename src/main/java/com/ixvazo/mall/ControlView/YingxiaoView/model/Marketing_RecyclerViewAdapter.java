/*
 * Binds a list of marketing entries to item views, each showing an image from its first source
 * link (or a fallback picture), its title and a share button. The list given to the constructor is
 * kept as is, so addAllData and clearData change the caller's list too. Item clicks are passed to
 * the listener set through setTouchItemListener, and share clicks open a share panel. The context
 * must be an Activity for image loading and a BaseActivity for the share callbacks.
 */
package com.ixvazo.mall.ControlView.YingxiaoView.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.entitys.entitys.MarketingtextEnity;
import com.ixvazo.mall.interfaces.OnHomeTouchLitener;

import java.util.HashMap;
import java.util.List;

public class Marketing_RecyclerViewAdapter extends RecyclerView.Adapter<Marketing_RecyclerViewAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Same list object the caller passed in; getItemCount and binding read it directly.
     */
    private List<MarketingtextEnity.DataBean> mdata;
    private OnHomeTouchLitener onHomeTouchLitener;


    /**
     * Appends to the end and refreshes the whole list, since no range is given to the notify call.
     */
    public void addAllData(List<MarketingtextEnity.DataBean> data) {
        mdata.addAll(data);
        Log.e("safaxian","增加个数"+data.size());
        notifyDataSetChanged();
    }

    /**
     * Does not notify the view; rows change on screen only after addAllData or another refresh.
     */
    public void clearData() {
        mdata.clear();
    }


    public Marketing_RecyclerViewAdapter(Context mcontext, List<MarketingtextEnity.DataBean> mdata) {
        this.mContext = mcontext;
        this.mdata = mdata;
    }

    //在这个方法中引入布局加载到ViewHolder中

    @Override
    public Marketing_RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_marketinggood_info, parent, false);
        return new ViewHolder(view);
    }

    //在这个方法中绑定数据，即使用
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each entry's source list needs at least one element, because the image URL is read from
        // index 0.
        String imageUrl = mdata.get(position).getSource().get(0).getM_link();
        Log.e("safaixian","发现图片链接"+imageUrl);
        if (!TextUtils.isEmpty(imageUrl)) {
            // Casts the context to Activity, which MQImage needs to load the picture.
            MQImage.displayImage((Activity) mContext, holder.find_icon, imageUrl,
                    R.drawable.mq_ic_holder_light, R.drawable.mq_ic_holder_light, 2000, 2000, null);
        } else {
            holder.find_icon.setImageResource(R.mipmap.quesheng_big);
        }

        String titel =mdata.get(position).getTitle();
        Log.e("safaixian","发现主题"+titel);
        // A null title leaves the text view as is, so a recycled holder keeps its previous text.
        if (titel!=null){
            holder.find_name.setText(titel);
        }
        // A new listener is set on every bind, carrying the position fixed at that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onHomeTouchLitener != null) {
                    onHomeTouchLitener.click(v, position);
                }
            }
        });
        holder.fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the same fixed content whatever row was tapped; the row's data is not
                // used.
                showShare();
            }
        });
    }
    /**
     * May be called at any time; clicks before it is set are ignored by the null check.
     */
    public void setTouchItemListener(OnHomeTouchLitener onHomeTouchLitener) {
        this.onHomeTouchLitener = onHomeTouchLitener;
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    /**
     * 创建自定义的ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView find_icon;

        private TextView find_name;
        private TextView fenxiang;

        public ViewHolder(View itemView) {
            super(itemView);
            find_icon = (ImageView) itemView.findViewById(R.id.find_icon);
            find_name = (TextView) itemView.findViewById(R.id.find_name);
            fenxiang=(TextView) itemView.findViewById(R.id.fenxiang);
        }
    }
    /**
     * Builds the share content from string resources and the app logo, then opens the panel.
     * Success and error both end the loading state and show a message; cancel only ends loading.
     * Each callback casts the context to BaseActivity.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用
        oks.setTitle(mContext.getString(R.string.share_title));
        Log.e("sashare","分享文本 "+mContext.getString(R.string.share_title));
        // text是分享文本，所有平台都需要这个字段
        oks.setText(mContext.getString(R.string.share_rmark));
        Log.e("sashare","分享文本详情"+mContext.getString(R.string.share_rmark));
        // Decodes the logo bitmap anew on every share tap.
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ixvazo_logo);
        oks.setImageData(bmp);
        oks.setUrl(mContext.getString(R.string.share_storeurl));
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ((BaseActivity) mContext).endLoading();
                ((BaseActivity) mContext).showDialogMsg("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ((BaseActivity) mContext).endLoading();
                ((BaseActivity) mContext).showDialogMsg("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ((BaseActivity) mContext).endLoading();
            }
        });
// 启动分享GUI
        oks.show(mContext);
    }
}

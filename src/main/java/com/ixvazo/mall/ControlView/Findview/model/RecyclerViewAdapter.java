/*
 * Shows find-list entries in a RecyclerView, each cell with an image, a title, a comment count and
 * a like toggle. The list passed to the constructor is kept by reference, so addAllData appends
 * into the caller's own list and clearData empties it. Each bind reads one entry, writes its views
 * and installs two listeners. The like area flips the entry's like state and count locally, then
 * calls dianzan to post the change. A tap on the whole cell passes its position to the
 * OnHomeTouchLitener set through setTouchItemListener.
 */
package com.ixvazo.mall.ControlView.Findview.model;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meiqia.meiqiasdk.util.MQUtils;
import com.ixvazo.mall.ControlView.Loginview.view.Activity_Login;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.base.BaseFragment;
import com.ixvazo.mall.entitys.FindAllEntity;
import com.ixvazo.mall.interfaces.OnHomeTouchLitener;
import com.ixvazo.mall.tuisong.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 发现商品的的适配器
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {


    /**
     * Backing list, held by reference from the constructor; every bind and getItemCount read it,
     * and like taps write their new state and count back into its entries.
     */
    private List<FindAllEntity.DataBean.ListBean> mdata;
    /**
     * Taken from the fragment's activity; used for screen width and string resources, and cast to
     * BaseActivity in dianzan to navigate.
     */
    private Context mcontext;
    /**
     * Receives whole-cell taps with the bound position; while it is null, taps on a cell are
     * ignored.
     */
    private OnHomeTouchLitener onHomeTouchLitener;
    /**
     * Application object whose getB() value decides in dianzan whether the like request is posted
     * or Activity_Login is started.
     */
    private MyApplication app;
    private boolean isLike;

    /**
     * Appends the new page to the shared list in place and redraws every row; an empty page only
     * triggers the redraw.
     */
    public void addAllData(List<FindAllEntity.DataBean.ListBean> mdata) {
        this.mdata.addAll(mdata);
        Log.e("safaxian", "增加个数" + mdata.size());
        notifyDataSetChanged();
    }

    // 清空集合
    public void clearData() {
        mdata.clear();
    }

    /**
     * The fragment must be attached to an activity when this runs, because getActivity() is
     * dereferenced at once to reach the application object.
     */
    public RecyclerViewAdapter(BaseFragment pubugoodsFragment, List<FindAllEntity.DataBean.ListBean> mdata) {
        this.mcontext = pubugoodsFragment.getActivity();
        this.mdata = mdata;
        app = (MyApplication) mcontext.getApplicationContext();
    }

    /**
     * Every row inflates the same layout; viewType is not consulted.
     */
    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_findgood_info, parent, false);
        // 实例化viewholder
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Rebuilds the cell from the entry at position, because a recycled holder still carries the
     * previous entry's text, tint and listeners. The like count lives in a one-element array so
     * that the anonymous click listener can change it across taps, even though the local reference
     * is final.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //利用final 让这些变成常量，才能在dianzan里面访问这些值
        final int[] dianzan = new int[1];
        // 点赞状态和数量都记在列表项里，重新绑定时沿用
        final FindAllEntity.DataBean.ListBean item = mdata.get(position);
        //图片路径
        String imageUrl = mdata.get(position).getSimg();
        Log.e("safaixian", "发现图片链接" + imageUrl);
        // With no image URL, the placeholder is shown and the comment and like counts are still
        // written.
        if (!TextUtils.isEmpty(imageUrl)) { //商品图片
            //获取屏幕大小
            int scrren = MQUtils.getScreenWidth(mcontext);
            //屏幕分成2份，减去间隔
            int width = scrren / 2 - 8;
            // Example: a 1080-pixel-wide screen gives 1080 / 2 - 8 = 532; the value is only
            // written to the log.
            Log.d("safaxian", "屏幕的宽" + width);
            // Fresco loads the URL into the drawee, and auto-play lets animated images start as
            // soon as they are loaded.
            DraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                    //设置自动播放动
                    .setAutoPlayAnimations(true)
                    .setUri(imageUrl)
                    .build();
            holder.find_icon.setController(mDraweeController);
            //判断 type 1：图集 2：视频
            if (mdata.get(position).getType() == 1) {
                // Type 1 hides the play badge and every other type, including 2, shows it;
                // INVISIBLE keeps the badge's space in the layout.
                holder.play.setVisibility(View.INVISIBLE);
            } else {
                holder.play.setVisibility(View.VISIBLE);
            }
            // A failure while writing the counts is only logged, so the cell still gets its tint
            // and listeners.
            try {
                holder.pinglun_number.setText(mdata.get(position).getComment() + "");
                holder.dianzan_number.setText(mdata.get(position).getLike() + "");
                dianzan[0] = mdata.get(position).getLike();
            } catch (Exception e) {
                Log.e("safaixian", "图片加载失败");
            }
        } else {
            holder.find_icon.setImageResource(R.mipmap.quesheng_big);
            holder.pinglun_number.setText(mdata.get(position).getComment() + "");
            dianzan[0] = mdata.get(position).getLike();
            holder.dianzan_number.setText(dianzan[0] + "");
        }
        //先设置是否喜欢
        isLike = item.isIsLike();
        // The entry's stored flag, not the view, decides the tint, so a recycled cell takes this
        // entry's like colour.
        Log.e("sa返回", "是否喜欢 " + isLike);
        if (item.isIsLike()) {
            holder.btn_select_dianzan.setColorFilter(Color.parseColor("#FF5C5C"));
        } else {
            holder.btn_select_dianzan.setColorFilter(Color.parseColor("#7f7f7f"));
        }

        // Example: getLike() returns 5 and the item is not liked. A tap shows 6 and sends action 1;
        // a second tap shows 5 again and sends action 0. The list entry keeps the new state and count
        // for rebinding.
        holder.mLayout1.setOnClickListener(new View.OnClickListener() {
            // The entry's current flag is read on each tap, so consecutive taps alternate between
            // like and unlike.
            @Override
            public void onClick(View view) {
                //先检测改商品是否赞过
                if (item.isIsLike()) {
                    //判断之前点赞的个数
                    if (dianzan[0] > 0) {
                        //加载之前的数量
                        dianzan[0] = dianzan[0] - 1;
                        // The count never goes below zero, yet the like flag still turns off.
                        holder.dianzan_number.setText("" + dianzan[0]);
                    }
                    // Writing back to the entry lets a later rebind of this position show the
                    // toggled state and count.
                    item.setIsLike(false);
                    item.setLike(dianzan[0]);
                    holder.btn_select_dianzan.setColorFilter(Color.parseColor("#7f7f7f"));
                    //取消
                    dianzan(0, mdata.get(position).getFind_id());
                } else {
                    //加入之前的点赞的基础上加一个
                    dianzan[0] = dianzan[0] + 1;
                    holder.dianzan_number.setText("" + dianzan[0]);
                    item.setIsLike(true);
                    item.setLike(dianzan[0]);
                    holder.btn_select_dianzan.setColorFilter(Color.parseColor("#FF5C5C"));
                    // The view changes before the request is sent, and nothing here depends on the
                    // request's outcome.
                    dianzan(1, mdata.get(position).getFind_id());
                }
            }
        });
        String titel = mdata.get(position).getTitle();//主题
        Log.e("safaixian", "发现主题" + titel);
        // With a null title the text view is not written.
        if (titel != null) {
            holder.find_name.setText("" + titel);
        }
        //添加监听器
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // The listener reports the position captured when this cell was bound.
            @Override
            public void onClick(View v) {
                //接口传递
                if (onHomeTouchLitener != null) {
                    onHomeTouchLitener.click(v, position);
                }
            }
        });
    }

    //设置接口回调
    public void setTouchItemListener(OnHomeTouchLitener onHomeTouchLitener) {
        this.onHomeTouchLitener = onHomeTouchLitener;
    }


    @Override
    public int getItemCount() {
        return mdata.size();
    }

    /**
     * Looks up the cell's subviews once per inflated layout, so binding reuses them instead of
     * searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView find_icon;
        private TextView find_name;//发现商品名字
        private TextView pinglun_number, dianzan_number;//点赞数字,评论数字
        private ImageView btn_select_dianzan, play;//赞
        private LinearLayout mLayout, mLayout1;

        public ViewHolder(View itemView) {
            super(itemView);
            find_icon = (SimpleDraweeView) itemView.findViewById(R.id.find_icon);
            find_name = (TextView) itemView.findViewById(R.id.find_name);
            btn_select_dianzan = (ImageView) itemView.findViewById(R.id.btn_select_dianzan);
            pinglun_number = (TextView) itemView.findViewById(R.id.pinglun_number);
            dianzan_number = (TextView) itemView.findViewById(R.id.dianzan_number);
            mLayout = (LinearLayout) itemView.findViewById(R.id.btn_select_pinglunll);
            mLayout1 = (LinearLayout) itemView.findViewById(R.id.btn_select_dianzanll);
            play = (ImageView) itemView.findViewById(R.id.play);
            // Raises the play badge above its siblings so it is drawn over the image.
            play.bringToFront();
        }
    }

    //添加点赞操作
    private void dianzan(int action, int content_id) {
        //首先判断是否登录
        if (app.getB() != null) {
            // Posts action (1 like, 0 unlike) for content_id with two headers, the second carrying
            // app.getB(); the reply is only logged. When getB() is null nothing is posted:
            // Activity_Login is started and the hosting activity finished, which needs mcontext to
            // be a BaseActivity.
            OkHttpUtils.post()
                    .addHeader(mcontext.getString(R.string.api_headersname), mcontext.getString(R.string.api_headers))
                    .addHeader(mcontext.getString(R.string.api_headersname2), app.getB())
                    .url(mcontext.getString(R.string.api_dianzan))
                    .addParams("action", String.valueOf(action))
                    .addParams("content_id", String.valueOf(content_id))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    Log.e("sa", "发现获取失败");
                }

                @Override
                public void onResponse(Call call, String s) {
                    Log.e("saxinping", s);
                    try {
                        Log.e("sagoods", "新品个数");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            //未登录则跳转到登录页面
            ((BaseActivity) mcontext).jumpActivity(Activity_Login.class);
            //销毁此页面
            ((BaseActivity) mcontext).finish();
        }
    }

}

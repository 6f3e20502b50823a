/*
 * Shows the live-stream banner in one of three states chosen by the bean's type: live now, replay
 * available, or nothing on air. setData toggles which child blocks are visible and fills the
 * title, time range, viewer count and cover. It also registers a click listener that opens the
 * live chat for type 0 or the replay list for type 1. Each call to setData replaces the listener,
 * and the listener uses the type and bean captured at that call.
 */
package com.ixvazo.mall.ui.mall.live.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.LiveManBean;
import com.ixvazo.mall.ui.mall.live.activity.LiveActivity;
import com.ixvazo.mall.ui.mall.live.activity.LiveBackActivity;
import com.ixvazo.mall.util.ImageUtils;

import pl.droidsonroids.gif.GifImageView;

public class LiveBannerView extends LinearLayout{

    @BindView(R.id.live_man_title)
    TextView mLiveManTitle;
    @BindView(R.id.live_man_time)
    TextView mLiveManTime;
    @BindView(R.id.live_man_number)
    TextView mLiveManNumber;
    @BindView(R.id.live_man_live1)
    LinearLayout mLiveManLive1;
    @BindView(R.id.live_man_live2)
    LinearLayout mLiveManLive2;
    @BindView(R.id.live_man_live_back)
    ConstraintLayout mLiveManLiveBack;
    @BindView(R.id.live_man_gif)
    GifImageView mLiveManGif;
    @BindView(R.id.live_man_cover)
    ImageView mLiveManCover;
    @BindView(R.id.live_man_content)
    RelativeLayout mLiveManContent;
    @BindView(R.id.imageView)
    ImageView mImageView;
    @BindView(R.id.live_man_no_live)
    ConstraintLayout mLiveManNoLive;

    public LiveBannerView(Context context) {
        super(context);
        init();
    }

    public LiveBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(),R.layout.view_live_banner,this);
        ButterKnife.bind(this, this);
        // Width is MATCH_PARENT (-1) and height is WRAP_CONTENT (-2).
        ViewGroup.LayoutParams marginLayoutParams = new ViewGroup.LayoutParams(-1,-2);
        setLayoutParams(marginLayoutParams);
    }

    public void setData(LiveManBean.BannerBean.LivingBean livingBean) {
        // Type values other than 0, 1 and 2 change no visibility or text, so the banner keeps
        // whatever the previous call showed, and a tap does nothing.
        int type = livingBean.getType();
        if (type == 0) {
            //直播中
            mLiveManCover.setVisibility(VISIBLE);
            mLiveManContent.setVisibility(VISIBLE);
            mLiveManNoLive.setVisibility(GONE);
            mLiveManLive1.setVisibility(VISIBLE);
            mLiveManLive2.setVisibility(VISIBLE);
            mLiveManLiveBack.setVisibility(GONE);
            mLiveManGif.setVisibility(VISIBLE);
            // The viewer count is written only in the live state; the other states leave its text
            // unchanged.
            mLiveManNumber.setText(livingBean.getPre_watch()+"观看");
            mLiveManTitle.setText(livingBean.getTitle()+"");
            // The time reads as start-end, so start 20:00 and end 22:00 give 20:00-22:00; a null
            // part appears as the text null.
            mLiveManTime.setText(livingBean.getStart_time()+"-"+livingBean.getEnd_time());
            ImageUtils.displayImage(mLiveManCover, livingBean.getCover_img());
        }else if (type == 1){
            //直播回放
            mLiveManCover.setVisibility(VISIBLE);
            mLiveManContent.setVisibility(VISIBLE);
            mLiveManNoLive.setVisibility(GONE);
            mLiveManLive1.setVisibility(GONE);
            mLiveManLive2.setVisibility(GONE);
            mLiveManLiveBack.setVisibility(VISIBLE);
            mLiveManGif.setVisibility(GONE);
            mLiveManTitle.setText(livingBean.getTitle()+"");
            mLiveManTime.setText(livingBean.getStart_time()+"-"+livingBean.getEnd_time());
            ImageUtils.displayImage(mLiveManCover, livingBean.getCover_img());
        }else if (type == 2){
            //暂无直播
            mLiveManCover.setVisibility(GONE);
            // The no-live state hides only the cover and content containers and shows the
            // placeholder. The live, replay and gif blocks keep whatever visibility an earlier
            // call gave them.
            mLiveManContent.setVisibility(GONE);
            mLiveManNoLive.setVisibility(VISIBLE);
        }

        // A new listener is created on every setData call and replaces the previous one. Type 2
        // gets a listener too, but it falls through both branches and does nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (livingBean != null){
                    if (type == 0){
                        //点击进入直播聊天
                        LiveActivity.startActivity(getContext(), livingBean.getId());
                    }else if (type == 1){
                        //点击进入直播聊天回放
                        LiveBackActivity.startActivity(getContext());
                    }
                }
            }
        });
    }
}

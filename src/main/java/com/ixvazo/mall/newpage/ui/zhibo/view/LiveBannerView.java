/*
 * Banner row that inflates its own layout, binds its children, and switches among three looks by
 * the bean's type in setData. Type 0 shows cover, content, both live rows, gif, viewer count,
 * title and time. Type 1 shows cover, content, title and time, with the back panel in place of the
 * live rows and gif. Type 2 shows only the no-live panel. setData also sets a click listener that
 * starts a screen chosen by the same type, so it must run after construction and again on each
 * data change.
 */
package com.ixvazo.mall.newpage.ui.zhibo.view;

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
import com.ixvazo.mall.newpage.bean.LiveManBean;
import com.ixvazo.mall.newpage.ui.zhibo.activity.LiveBackActivity;
import com.ixvazo.mall.newpage.utils.ImageUtils;

import pl.droidsonroids.gif.GifImageView;

public class LiveBannerView extends LinearLayout {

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

    /**
     * Inflate must come before bind, because binding looks up each id among the children just
     * inflated. The params set here survive a later addView(view) in code, which reuses a child's
     * existing params; explicit params or XML inflation replace them.
     */
    private void init() {
        inflate(getContext(), R.layout.view_live_banner, this);
        ButterKnife.bind(this, this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        setLayoutParams(params);
    }

    /**
     * livingBean must be non-null, because getType is read before any check. A type other than 0,
     * 1 or 2 changes no view.
     */
    public void setData(final LiveManBean.BannerBean.LivingBean livingBean) {
        final int type = livingBean.getType();
        if (type == 0) {
            mLiveManCover.setVisibility(VISIBLE);
            mLiveManContent.setVisibility(VISIBLE);
            mLiveManNoLive.setVisibility(GONE);
            mLiveManLive1.setVisibility(VISIBLE);
            mLiveManLive2.setVisibility(VISIBLE);
            mLiveManLiveBack.setVisibility(GONE);
            mLiveManGif.setVisibility(VISIBLE);
            mLiveManNumber.setText(livingBean.getPre_watch() + "观看");
            // Joining with "" shows a null title as the text "null".
            mLiveManTitle.setText(livingBean.getTitle() + "");
            mLiveManTime.setText(livingBean.getStart_time() + "-" + livingBean.getEnd_time());
            ImageUtils.displayImage(mLiveManCover, livingBean.getCover_img());

        } else if (type == 1) {
            mLiveManCover.setVisibility(VISIBLE);
            mLiveManContent.setVisibility(VISIBLE);
            mLiveManNoLive.setVisibility(GONE);
            mLiveManLive1.setVisibility(GONE);
            mLiveManLive2.setVisibility(GONE);
            mLiveManLiveBack.setVisibility(VISIBLE);
            mLiveManGif.setVisibility(GONE);

            mLiveManTitle.setText(livingBean.getTitle() + "");
            mLiveManTime.setText(livingBean.getStart_time() + "-" + livingBean.getEnd_time());
            ImageUtils.displayImage(mLiveManCover, livingBean.getCover_img());

        } else if (type == 2) {

            // Texts and cover image keep whatever an earlier call set.
            mLiveManCover.setVisibility(GONE);
            mLiveManContent.setVisibility(GONE);
            mLiveManNoLive.setVisibility(VISIBLE);
        }

        // Each call replaces the listener. The listener captures this call's type and bean, so
        // clicks follow the latest data and do nothing for type 2.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (livingBean != null) {
                    if (type == 0) {
                        LiveActivity.startActivity(getContext(), livingBean.getId());

                    } else if (type == 1) {

                        LiveBackActivity.startActivity(getContext());
                    }
                }

            }
        });
    }
}

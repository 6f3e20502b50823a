/*
 * Shows title, description and start time from a living bean in three text views. setData skips
 * every update when the bean's id is -1, so the previous texts stay in place.
 */
package com.ixvazo.mall.newpage.ui.zhibo.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.ixvazo.mall.newpage.bean.LiveManBean;

public class LivePreView extends LinearLayout {
    @BindView(R.id.live_pre_title)
    TextView mLivePreTitle;
    @BindView(R.id.live_pre_desc)
    TextView mLivePreDesc;
    @BindView(R.id.live_pre_time)
    TextView mLivePreTime;

    public LivePreView(Context context) {
        super(context);
        init();
    }

    public LivePreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LivePreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_live_pre, this);
        ButterKnife.bind(this, this);
    }

    public void setData(LiveManBean.BannerBean.LivingBean livingBean) {
        // The bean must be non-null. Prefixing with "" shows a null field as the text "null".
        if (livingBean.getId() != -1) {
            mLivePreTitle.setText("" + livingBean.getTitle());
            mLivePreDesc.setText("" + livingBean.getDesc());
            mLivePreTime.setText("" + livingBean.getStart_time());
        }
    }
}

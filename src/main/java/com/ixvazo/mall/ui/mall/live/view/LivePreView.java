/*
 * Shows the preview of an upcoming stream with its title, description and start time. setData
 * writes all three texts unless the bean's id is -1, in which case the view keeps whatever it
 * showed before.
 */
package com.ixvazo.mall.ui.mall.live.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.LiveManBean;

public class LivePreView extends LinearLayout{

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
        inflate(getContext(),R.layout.view_live_pre,this);
        ButterKnife.bind(this, this);
    }

    public void setData(LiveManBean.BannerBean.LivingBean livingBean) {
        // An id of -1 skips every update, so passing such a bean after a real one leaves the
        // earlier texts on screen.
        if (livingBean.getId() != -1){
            // Appending an empty string prints a null field as the text null rather than passing
            // null to setText.
            mLivePreTitle.setText(livingBean.getTitle()+"");
            mLivePreDesc.setText(livingBean.getDesc()+"");
            mLivePreTime.setText(livingBean.getStart_time()+"");
        }
    }
}

/*
 * Renders one replay entry as a full-width row with a cover image, watch count, title and optional
 * duration, and opens the replay player when tapped. setData stores the bean, and the click
 * listener registered once in init reads it at tap time. The row therefore opens whichever replay
 * was set last, so it can be reused by calling setData again.
 */
package com.ixvazo.mall.ui.mall.live.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.LiveBackBean;
import com.ixvazo.mall.ui.mall.live.activity.LiveBackPlayActivity;
import com.ixvazo.mall.util.ImageUtils;

public class LiveBackItemView extends LinearLayout {

    @BindView(R.id.live_back_item_cover)
    ImageView mLiveBackItemCover;
    @BindView(R.id.live_back_item_play_number)
    TextView mLiveBackItemPlayNumber;
    @BindView(R.id.live_back_item_tile)
    TextView mLiveBackItemTile;
    @BindView(R.id.live_back_item_durtion)
    TextView mLiveBackItemDurtion;
    private LiveBackBean mLiveBackBean;

    public LiveBackItemView(Context context) {
        super(context);
        init();
    }

    public LiveBackItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveBackItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_live_back_item, this);
        ButterKnife.bind(this, this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's width and
        // wraps its content's height.
        ViewGroup.LayoutParams marginLayoutParams = new ViewGroup.LayoutParams(-1, -2);
        setLayoutParams(marginLayoutParams);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before any setData, or after setData(null), do nothing because the stored
                // bean is null.
                if (mLiveBackBean != null){
                    LiveBackPlayActivity.startActivity(getContext(), mLiveBackBean.getId());
                }
            }
        });
    }

    public void setData(LiveBackBean liveBackBean) {
        this.mLiveBackBean = liveBackBean;
        // A null bean clears the stored reference but leaves the previously shown texts and image
        // in place.
        if (liveBackBean != null){
            ImageUtils.displayImage(mLiveBackItemCover, liveBackBean.getCover_img());
            mLiveBackItemPlayNumber.setText(liveBackBean.getPre_watch() + "人");
            // Appending an empty string turns a null title into the text "null" rather than
            // passing null to setText.
            mLiveBackItemTile.setText(liveBackBean.getTitle() + "");
            // TextUtils.isEmpty is true for both null and empty strings, so the duration label is
            // hidden in either case. It is shown again when a later bean has a duration.
            if (TextUtils.isEmpty(liveBackBean.getBack_duration())){
                mLiveBackItemDurtion.setVisibility(View.GONE);
            }else {
                mLiveBackItemDurtion.setVisibility(View.VISIBLE);
                mLiveBackItemDurtion.setText(liveBackBean.getBack_duration());
            }
        }
    }
}

/*
 * Shows one replay entry, with its cover image, viewer count, title and optional duration, and
 * opens the replay player for that entry when tapped. init inflates and binds the layout and
 * installs the click handler once. setData stores the bean that the handler reads, so a tap before
 * setData, or after setData(null), does nothing.
 */
package com.ixvazo.mall.newpage.ui.zhibo.view;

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
import com.ixvazo.mall.newpage.bean.LiveBackBean;
import com.ixvazo.mall.newpage.ui.zhibo.activity.LiveBackPlayActivity;
import com.ixvazo.mall.newpage.utils.ImageUtils;

public class LiveBackItemView extends LinearLayout {
    @BindView(R.id.live_back_item_cover)
    ImageView mLiveBackItemCover;
    @BindView(R.id.live_back_item_play_number)
    TextView mLiveBackItemPlayNumber;
    @BindView(R.id.live_back_item_tile)
    TextView mLiveBackItemTile;
    @BindView(R.id.live_back_item_durtion)
    TextView mLiveBackItemDurtion;
    /**
     * Entry read by the click listener; null until setData supplies one.
     */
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
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row spans its parent's
        // width and fits its content's height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
        setLayoutParams(layoutParams);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLiveBackBean != null) {
                    LiveBackPlayActivity.startActivity(getContext(), mLiveBackBean.getId());
                }
            }
        });
    }

    /**
     * A null bean clears the stored entry but leaves the previous image and texts on screen.
     */
    public void setData(LiveBackBean data) {
        mLiveBackBean = data;
        if (data != null) {
            ImageUtils.displayImage(mLiveBackItemCover, data.getCover_img());
            mLiveBackItemPlayNumber.setText(data.getPre_watch() + "人");
            mLiveBackItemTile.setText(data.getTitle() + "");
            // An empty or null duration hides the field with GONE, which removes its space from
            // the row.
            if (TextUtils.isEmpty(data.getBack_duration())) {
                mLiveBackItemDurtion.setVisibility(GONE);
            } else {
                mLiveBackItemDurtion.setVisibility(VISIBLE);
                mLiveBackItemDurtion.setText(data.getBack_duration());
            }
        }
    }
}

/*
 * Lists a travel item's comments as stacked TravelCommentView rows, or shows a no-comment tip when
 * there are none, and offers an entry that opens the full comment list. setData stores the item id
 * that the all-comments click later passes to TravelCommentsListActivity, so a click before
 * setData sends a null id.
 */
package com.ixvazo.mall.ui.mall.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.TravelCommentBean;
import com.ixvazo.mall.ui.mall.travel.activity.TravelCommentsListActivity;

import java.util.List;

public class TravelDetailCommentsView extends LinearLayout {
    @BindView(R.id.item_comments_container)
    LinearLayout mItemCommentsContainer;
    @BindView(R.id.item_no_comment_tips)
    TextView mItemNoCommentTips;
    String itemId;

    public TravelDetailCommentsView(Context context) {
        super(context);
        initView();
    }

    public TravelDetailCommentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_travel_comments_layout, this);
        ButterKnife.bind(this, this);
        setOrientation(VERTICAL);
    }


    public void setData(List<TravelCommentBean> mCommentBeans, String itemId) {
        this.itemId = itemId;
        // Cleared first so that repeated setData calls replace the rows instead of appending to
        // them.
        mItemCommentsContainer.removeAllViews();
        // An empty or missing list shows only the tip.
        if (mCommentBeans == null || mCommentBeans.size() == 0) {
            mItemNoCommentTips.setVisibility(VISIBLE);
        } else {
            mItemNoCommentTips.setVisibility(GONE);
            for (int i = 0; i < mCommentBeans.size(); i++) {
                // Creates one new row per comment and adds it in list order.
                TravelCommentView commentView = new TravelCommentView(getContext());
                commentView.setData(mCommentBeans.get(i));
                mItemCommentsContainer.addView(commentView);
            }
        }
    }


    /**
     * Uses the id from the most recent setData call.
     */
    @OnClick(R.id.item_all_comments)
    public void onViewClicked() {
        TravelCommentsListActivity.startActivity(getContext(),itemId);
    }
}

/*
 * Shows one travel comment: avatar, nickname, time, text, and an optional grid of pictures. The
 * grid, its adapter and its spacing are built once in initRv while the view is constructed.
 * setData then fills the text views and either hands the picture list to the adapter or hides the
 * grid. This way the same view can be refilled without building a new RecyclerView setup.
 */
package com.ixvazo.mall.ui.mall.travel.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.TravelCommentBean;
import com.ixvazo.mall.ui.mall.travel.adapter.ResizeImageAdapter;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.widget.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;

import utils.ViewUtil;

import view.CircleImageView;

public class TravelCommentView extends LinearLayout {
    @BindView(R.id.item_avator)
    CircleImageView mItemAvator;
    @BindView(R.id.item_nickname)
    TextView mItemNickname;
    @BindView(R.id.item_time)
    TextView mItemTime;
    @BindView(R.id.item_content)
    TextView mItemContent;
    @BindView(R.id.item_pic_container)
    RecyclerView mItemPicContainer;
    ResizeImageAdapter mResizeImageAdapter;
    /**
     * Starting backing list for the adapter. setData passes its list to setNewData instead of
     * adding to this one.
     */
    ArrayList<String> mArrayList;

    public TravelCommentView(Context context) {
        super(context);
        initView();
    }

    public TravelCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        inflate(getContext(), R.layout.item_travel_comment_layout, this);
        ButterKnife.bind(this, this);
        setOrientation(VERTICAL);
        ViewGroup.LayoutParams marginLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(marginLayoutParams);
        initRv();
    }

    /**
     * Must run after binding, since it configures mItemPicContainer. The grid has 3 columns with
     * 6dp spacing between cells.
     */
    public void initRv() {
        mArrayList = new ArrayList<>();
        mResizeImageAdapter = new ResizeImageAdapter(mArrayList);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(3, ViewUtil.dp2Px(getContext(), 6), false);
        mItemPicContainer.addItemDecoration(gridSpacingItemDecoration);
        mItemPicContainer.setLayoutManager(manager);
        mItemPicContainer.setAdapter(mResizeImageAdapter);
        // Turning off nested scrolling keeps the picture grid from scrolling on its own inside a
        // scrolling parent.
        mItemPicContainer.setNestedScrollingEnabled(false);
    }


    public void setData(TravelCommentBean travelCommentBean) {
        ImageUtils.displayImage(mItemAvator, travelCommentBean.getMember_avator());
        mItemNickname.setText(travelCommentBean.getMember_nickname());
        mItemTime.setText(travelCommentBean.getCreate_time());
        mItemContent.setText(travelCommentBean.getContent());

        // A null or empty picture list hides the grid. The adapter is not cleared in that case,
        // but its old pictures are not visible.
        if(travelCommentBean.getMulti_img() !=null && travelCommentBean.getMulti_img().size() > 0){
            mItemPicContainer .setVisibility(VISIBLE);
            mResizeImageAdapter.setNewData(travelCommentBean.getMulti_img());
        }else {
            mItemPicContainer.setVisibility(GONE);
        }
    }
}

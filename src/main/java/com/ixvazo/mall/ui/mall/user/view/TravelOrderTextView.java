/*
 * Shows a block of two label/value rows with an optional title and a separate view, mView01.
 * setData fills only the values, with a sign-up's real name and mobile, and keeps the layout's
 * labels. setOtherData first makes the title and mView01 visible through setShow, then relabels
 * both rows as order number and creation time and fills them.
 */
package com.ixvazo.mall.ui.mall.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.TravelOrderDetailsBean;

public class TravelOrderTextView extends FrameLayout {
    @BindView(R.id.travel_order_text_detail01)
    TextView mTravelOrderTextDetail01;
    @BindView(R.id.travel_order_text_detail02)
    TextView mTravelOrderTextDetail02;
    @BindView(R.id.view01)
    View mView01;
    @BindView(R.id.travel_order_text_title)
    TextView mTravelOrderTextTitle;
    @BindView(R.id.travel_order_text_name01)
    TextView mTravelOrderTextName01;
    @BindView(R.id.travel_order_text_name02)
    TextView mTravelOrderTextName02;

    public TravelOrderTextView(Context context) {
        super(context);
        init();
    }

    public TravelOrderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TravelOrderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_travel_order_text, this);
        ButterKnife.bind(this, this);
    }

    public void setData(TravelOrderDetailsBean.SignUpBean signUpBean) {
        mTravelOrderTextDetail01.setText(signUpBean.getRealname());
        mTravelOrderTextDetail02.setText(signUpBean.getMobile());
    }

    /**
     * Only sets VISIBLE; nothing in this class hides these views again, so once shown they stay
     * shown for this instance.
     */
    public void setShow() {
        mView01.setVisibility(View.VISIBLE);
        mTravelOrderTextTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Calls setShow before writing, so the "other information" title appears even if the layout
     * starts with it hidden.
     */
    public void setOtherData(String orderNUmber, String creatTime) {
        setShow();
        mTravelOrderTextTitle.setText("其他信息");
        mTravelOrderTextName01.setText("订单号");
        mTravelOrderTextDetail01.setText(orderNUmber);
        mTravelOrderTextName02.setText("创建时间");
        mTravelOrderTextDetail02.setText(creatTime);

    }
}

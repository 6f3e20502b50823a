/*
 * Wraps a single NoticeView, inflated from view_home_notice and laid out vertically, so callers
 * can pass plain strings; setData sends them with an 11-unit text size and the white color
 * resource, then starts the flipping.
 */
package com.ixvazo.mall.ui.mall.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;

import java.util.List;

public class HomeNoticeView extends LinearLayout {
    @BindView(R.id.home_notice_text)
    NoticeView mHomeNoticeText;

    public HomeNoticeView(Context context) {
        super(context);
        initView();
    }

    public HomeNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_home_notice, this);
        ButterKnife.bind(this, this);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setData(List<String> list) {
        mHomeNoticeText.addNotice(list, 11.0F, R.color.white);
        mHomeNoticeText.startFlipping();
    }

}

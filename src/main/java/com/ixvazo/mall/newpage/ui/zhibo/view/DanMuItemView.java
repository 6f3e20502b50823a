/*
 * Renders one chat overlay line: it inflates its layout once at construction, and setData writes
 * the sender's name and message as "name:content", coloring the name and colon with one of four
 * fixed colors chosen by the bean's getV() value.
 */
package com.ixvazo.mall.newpage.ui.zhibo.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.ixvazo.mall.newpage.bean.ImMsgBean;

/**
 * 弹幕itemView
 */

public class DanMuItemView extends LinearLayout {
    /**
     * Palette indexed by ImMsgBean.getV(); that value must be 0 to 3, otherwise the lookup in
     * setData throws ArrayIndexOutOfBoundsException.
     */
    private String[] mStrings = {"#6AE6BC", "#7BFF84", "#FFFD40", "#FF53D0"};

    public DanMuItemView(Context context) {
        super(context);
        init();
    }

    public DanMuItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DanMuItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_danmu, this);
        ButterKnife.bind(this, this);
    }

    @BindView(R.id.danmu_text)
    TextView mDanmuText;

    public void setData(ImMsgBean msgBean) {
        String damu = msgBean.getName() + ":" + msgBean.getConten();
        SpannableString spannableString = new SpannableString(damu);
        // The span covers the name plus the colon: name "Ann" with content "hi" gives "Ann:hi",
        // and indices 0 to 4 ("Ann:") get the color.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(mStrings[msgBean.getV()])), 0, msgBean.getName().length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mDanmuText.setText(spannableString);
    }
}

/*
 * Shows one chat message as a single line of text in the form name:content. Every constructor
 * inflates the layout and binds the text view, so setData can be called right after construction.
 * The sender's name and the colon are tinted with one of four colours picked by the message's
 * getV() value, and the content keeps the layout's default colour.
 */
package com.ixvazo.mall.ui.mall.live.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.ImMsgBean;

public class DanMuItemView extends LinearLayout {

    @BindView(R.id.danmu_text)
    TextView mDanmuText;
    /**
     * Colour table indexed by getV(); only values 0 to 3 are valid, and any other value makes the
     * lookup throw ArrayIndexOutOfBoundsException.
     */
    private String[] mStrings = new String[]{"#6AE6BC", "#7BFF84", "#FFFD40", "#FF53D0"};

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

    public void setData(ImMsgBean msgBean) {
        String damu = msgBean.getName() + ":" + msgBean.getConten();
        SpannableString spannableString = new SpannableString(damu);
        // The span runs from 0 to the name length plus 1, so it covers the name and the colon; for
        // the name "Ann" the first 4 characters are coloured.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(mStrings[msgBean.getV()])), 0, msgBean.getName().length()+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mDanmuText.setText(spannableString);
    }
}

/*
 * Compound view that inflates a one-text layout into itself and shows a comment as "name:content".
 * The name and the colon are tinted with one of four colors, picked at random on each setData
 * call.
 */
package com.ixvazo.mall.ControlView.Findview.view;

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

/**
 * @描述: 评论内容控件.
 */

public class ComtenItemView extends LinearLayout{

    @BindView(R.id.text)
    TextView mText;
    /**
     * Palette indexed by the random value in setData, so it must keep at least four entries.
     */
    private String[] mStrings = {"#6AE6BC", "#7BFF84", "#FFFD40",  "#FF53D0"};
    public ComtenItemView(Context context) {
        super(context);
        init();
    }

    public ComtenItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ComtenItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        inflate(getContext(), R.layout.view_coment, this);
        // Binding runs after inflation so that R.id.text already exists inside this view.
        ButterKnife.bind(this, this);
    }

    public void setData(String userName,String content) {
        // Math.random() returns a value in [0,1), so the cast gives 0 to 3. For example, 0.8 * 4 =
        // 3.2 becomes 3, and the check keeps the index inside mStrings.
        int v = (int) (Math.random() * 4);
        if(v > 3 || v < 0){
            v = 0;
        }
        String str = userName+":"+content;
        SpannableString spannableString = new SpannableString(str);
        // The span covers the name plus the colon. For "Ann:hi" that is indices 0 to 4, so only
        // "Ann:" is colored.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(mStrings[v])), 0, userName.length()+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mText.setText(spannableString);
    }
}

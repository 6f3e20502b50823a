/*
 * A single line of live chat (danmu). It inflates its own layout into this LinearLayout and binds
 * the text view in every constructor, so setData can be called as soon as the view exists. Each
 * call colours the nickname with one colour picked at random from a four-entry palette, so the
 * same user can show in different colours on different lines.
 */
package com.ixvazo.mall.ui.mall.find.view;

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

public class ComtenItemView extends LinearLayout {

    /**
     * Four colours, so a random index from 0 to 3 is needed.
     */
    private String[] mStrings = new String[]{"#6AE6BC", "#7BFF84","#FFFD40", "#FF53D0"};

    @BindView(R.id.text)
    TextView mText;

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

    private void init() {
        inflate(getContext(), R.layout.view_coment, this);
        ButterKnife.bind(this,this);
    }

    /**
     * 设置昵称和内容
     * @param userName
     * @param content
     */
    public void setData(String userName,String content){

        // Math.random() is in [0, 1), so the cast gives 0 to 3. The check pins any other value to
        // 0 so the palette index stays in range.
        int id = (int) (Math.random()*4);
        if(id>3||id<0){
            id=0;
        }
        String text = userName+":"+content;
        SpannableString spannableString = new SpannableString(text);
        //昵称设置颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(mStrings[id])),0,userName.length()+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mText.setText(spannableString);
    }

}

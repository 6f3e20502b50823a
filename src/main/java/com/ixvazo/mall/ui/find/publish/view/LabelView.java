/*
 * Text label whose layout also holds a spacer view, which is shown or removed once, when the view
 * is built. The two attribute-based constructors always remove the spacer, because the flag keeps
 * its false default there; only the boolean constructor can show it.
 */
package com.ixvazo.mall.ui.find.publish.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;

public class LabelView extends FrameLayout {
    @BindView(R.id.label_space)
    View mLabelSpace;
    @BindView(R.id.label_text)
    TextView mLabelText;

    private boolean isShowSpace = false;

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LabelView(Context context,boolean isShowSpace) {
        super(context);
        // The flag must be set before init runs, because init reads it to choose the spacer's
        // visibility.
        this.isShowSpace = isShowSpace;
        init();
    }

    private void init(){
        inflate(getContext(), R.layout.view_label,this);
        ButterKnife.bind(this,this);
        if(isShowSpace){
            mLabelSpace.setVisibility(VISIBLE);
        }else{
            mLabelSpace.setVisibility(GONE);
        }
    }

    public void setData(String string){
        // A null or empty string leaves the text that was shown before unchanged.
        if(!TextUtils.isEmpty(string)){
            mLabelText.setText(string);
        }
    }
}

/*
 * Inflates a layout holding a name TextView and a details TextView, binds them in every
 * constructor, and lets setData fill both at once.
 */
package com.ixvazo.mall.ui.mall.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;

public class TwoTextView extends FrameLayout {
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.details)
    TextView mDetails;


    public TwoTextView(Context context) {
        super(context);
        init();
    }

    public TwoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TwoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_two_text, this);
        ButterKnife.bind(this, this);
    }

    /**
     * title goes to the R.id.name view and details to R.id.details. Each call overwrites both, so
     * passing null for one clears that text.
     */
    public void setData(String title, String details) {
        mName.setText(title);
        mDetails.setText(details);
    }
}

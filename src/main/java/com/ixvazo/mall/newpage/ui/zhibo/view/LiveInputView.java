/*
 * Input bar with a text field and two icons whose clicks go to one InputListener. The text calls
 * input, the first icon calls liwu and the share icon calls share. The listener may be set or
 * replaced at any time, and until it is set clicks do nothing. setLiveBack hides the text, and
 * setShop shows or hides the first icon.
 */
package com.ixvazo.mall.newpage.ui.zhibo.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvazo.mall.R;

public class LiveInputView extends LinearLayout {


    @BindView(R.id.live_input_text)
    TextView mLiveInputText;
    @BindView(R.id.live_input_liwu)
    ImageView mLiveInputLiwu;
    @BindView(R.id.live_input_share)
    ImageView mLiveInputShare;
    /**
     * Receiver for all three click callbacks; null means clicks are ignored.
     */
    private InputListener mInputListener;

    public LiveInputView(Context context) {
        super(context);
        init();
    }

    public LiveInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Unlike the banner and bottom views, no layout params are set here, so size comes from XML or
     * the parent.
     */
    private void init() {
        inflate(getContext(), R.layout.view_live_input, this);
        ButterKnife.bind(this, this);
    }

    public void setLiveBack() {
        mLiveInputText.setVisibility(GONE);
    }

    public void setShop(boolean isShow) {
        if (isShow) {
            mLiveInputLiwu.setVisibility(VISIBLE);
        } else {
            mLiveInputLiwu.setVisibility(GONE);

        }
    }

    @OnClick({R.id.live_input_text, R.id.live_input_liwu, R.id.live_input_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.live_input_text:
                if (mInputListener != null) {
                    mInputListener.input();
                }
                break;
            case R.id.live_input_liwu:
                if (mInputListener != null) {
                    mInputListener.liwu();
                }
                break;
            case R.id.live_input_share:
                if (mInputListener != null) {

                    mInputListener.share();
                }
                break;
        }
    }

    public void setInputListener(InputListener inputListener) {
        mInputListener = inputListener;
    }

    public interface InputListener {
        void input();

        void liwu();

        void share();
    }
}

/*
 * Provides the bottom input bar of a live page, with a text prompt, a gift icon and a share icon,
 * and forwards taps on each to a caller-supplied InputListener. The host registers the listener
 * with setInputListener. It can also hide the text prompt for replays or toggle the gift icon.
 * Taps that arrive before a listener is set are ignored.
 */
package com.ixvazo.mall.ui.mall.live.view;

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

    private void init() {
        inflate(getContext(), R.layout.view_live_input, this);
        ButterKnife.bind(this, this);
    }

    /**
     * This only hides the prompt, and nothing here shows it again, so a reused view stays without
     * it.
     */
    public void setLiveBack() {
        mLiveInputText.setVisibility(GONE);
    }

    /**
     * true shows the gift icon, and false removes it from the layout with GONE.
     */
    public void setShop(boolean isShow) {
        if (isShow) {
            mLiveInputLiwu.setVisibility(VISIBLE);
        } else {
            mLiveInputLiwu.setVisibility(GONE);
        }
    }

    /**
     * Each of the three bound ids maps to exactly one listener callback, chosen by the clicked
     * view's id.
     */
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
        this.mInputListener = inputListener;
    }

    /**
     * The callbacks take no arguments, so the host must keep any state it needs to act on an
     * input, gift or share tap.
     */
    public interface InputListener {
        void input();

        void liwu();

        void share();
    }
}

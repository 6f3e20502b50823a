/*
 * Vertical LinearLayout that inflates a loading layout into itself, binds its Lottie animation and
 * background container, and plays the animation at double speed. Showing starts the animation and
 * makes the view visible at once. Hiding waits delayMillis (400 ms by default), then stops the
 * animation, rewinds it and removes the view from layout.
 */
package view;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvazo.mall.R;

public class MyLoadingView extends LinearLayout {
    @BindView(R.id.loading_view)
    LottieAnimationView mLoadingView;
    @BindView(R.id.item_loading_layout)
    ViewGroup mLoadingViewLayout;
    long delayMillis = 400;

    public MyLoadingView(Context context) {
        super(context);
        initView();
    }

    public MyLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), com.ixvazo.mylibrary.R.layout.loading_layout, this);
        // Must come after inflate, because the bound views exist only once the layout is added;
        // setSpeed below needs mLoadingView set.
        ButterKnife.bind(this, this);
        this.setOrientation(VERTICAL);
        mLoadingView.setSpeed(2f);
    }

    public void setShowLoading(boolean isShow) {
        if (isShow) {
            mLoadingView.playAnimation();
            this.setVisibility(VISIBLE);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLoadingView.cancelAnimation();
                    // Rewinding to 0 makes the next show start from the first frame.
                    mLoadingView.setProgress(0f);
                    MyLoadingView.this.setVisibility(GONE);
                }
            }, delayMillis);
        }
    }

    /**
     * Affects only hide calls made afterwards; the value goes to postDelayed in milliseconds.
     */
    public void setDelay(long delay) {
        delayMillis = delay;
    }

    /**
     * Takes a color resource id and resolves it through the context; a raw ARGB value will not
     * work here.
     */
    public void setBackgrandColor(@ColorRes int color) {
        mLoadingViewLayout.setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }

}

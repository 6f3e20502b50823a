package view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mylibrary.R;

/**
 * The title bar: back image on the left, title in the centre, an image or a text button on the
 * right, and a thin line under it. By default it is the app colour with white title and back arrow,
 * and back closes the activity.
 */
public class ToolBarTitleView extends LinearLayout {
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_right_img)
    TipsImageView mTitleRightImg;
    @BindView(R.id.title_text_right)
    TextView mTitleTextRight;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.title_toolbar)
    Toolbar mTitleToolbar;
    @BindView(R.id.toolbar_line)
    View mToolbarLine;

    public ToolBarTitleView(Context context) {
        super(context);
        initView();
    }

    public ToolBarTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ToolBarTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_toolbar_title_layout, this);
        ButterKnife.bind(this, this);
        mTitleToolbar.setContentInsetsAbsolute(0, 0);
        mTitleToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.widgets_title_bg));
        mTitleBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitleText(String title) {
        mTitleText.setText(title);
    }

    public ImageView getLeftImage() {
        return mTitleBack;
    }

    public ImageView getRightImage() {
        return mTitleRightImg;
    }

    public TextView getCenterTextView() {
        return mTitleText;
    }

    public Toolbar getTitleToolbar() {
        return mTitleToolbar;
    }

    /**
     * No background and no bottom line, for a title bar lying over a picture.
     */
    public void setTranslucentForBg() {
        setBackgroundColor(Color.TRANSPARENT);
        mTitleToolbar.setBackgroundColor(Color.TRANSPARENT);
        mToolbarLine.setVisibility(GONE);
    }

    /**
     * White bar with a black title and black icons.
     */
    public void setBlackMode() {
        int black = ContextCompat.getColor(getContext(), R.color.widgets_title_black);
        setBackgroundColor(Color.WHITE);
        mTitleToolbar.setBackgroundColor(Color.WHITE);
        mTitleText.setTextColor(black);
        mTitleTextRight.setTextColor(black);
        mTitleBack.setColorFilter(black);
        mTitleRightImg.setColorFilter(black);
    }

    public void hideBackButton() {
        mTitleBack.setVisibility(GONE);
    }

    public void showBackButton() {
        mTitleBack.setVisibility(VISIBLE);
    }

    public void setTitleBackListener(OnClickListener listener) {
        mTitleBack.setOnClickListener(listener);
    }

    public void setTitleLeftImg(@DrawableRes int resId, OnClickListener listener) {
        mTitleBack.setVisibility(VISIBLE);
        mTitleBack.setImageResource(resId);
        mTitleBack.setOnClickListener(listener);
    }

    /**
     * Shows the right image (and hides the right text).
     */
    public void setTitleRightImg(@DrawableRes int resId, OnClickListener listener) {
        mTitleTextRight.setVisibility(GONE);
        mTitleRightImg.setVisibility(VISIBLE);
        mTitleRightImg.setImageResource(resId);
        mTitleRightImg.setOnClickListener(listener);
    }

    /**
     * Shows the right text button in the given colour resource (and hides the right image).
     */
    public void setTitleTextRight(String text, @ColorRes int colorRes, OnClickListener listener) {
        mTitleRightImg.setVisibility(GONE);
        mTitleTextRight.setVisibility(VISIBLE);
        mTitleTextRight.setText(text);
        mTitleTextRight.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        mTitleTextRight.setOnClickListener(listener);
    }
}

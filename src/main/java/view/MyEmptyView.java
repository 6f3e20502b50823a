package view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mylibrary.R;

/**
 * The placeholder page of a list or screen: a picture, a text and an optional button. Hidden until
 * one of the show methods is called.
 */
public class MyEmptyView extends FrameLayout {
    @BindView(R.id.empty_img)
    ImageView mEmptyImg;
    @BindView(R.id.empty_txt)
    TextView mEmptyTxt;
    @BindView(R.id.empty_jump)
    TextView mEmptyJump;
    @BindView(R.id.empty_layout)
    ConstraintLayout mEmptyLayout;

    /** The picture and text set by setEmptyImg / setEmptyTxt, shown again after a net error. */
    private int mEmptyImgRes = R.drawable.widgets_empty_no_data;
    private String mEmptyText;

    public MyEmptyView(Context context) {
        super(context);
        initView();
    }

    public MyEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_my_empty_layout, this);
        ButterKnife.bind(this, this);
        mEmptyText = getContext().getString(R.string.widgets_empty_no_data);
        mEmptyImg.setImageResource(mEmptyImgRes);
        mEmptyTxt.setText(mEmptyText);
        mEmptyJump.setVisibility(GONE);
        setVisibility(GONE);
    }

    public void setEmptyTxt(String text) {
        mEmptyText = text;
        mEmptyTxt.setText(text);
    }

    public void setEmptyImg(@DrawableRes int resId) {
        mEmptyImgRes = resId;
        mEmptyImg.setImageResource(resId);
    }

    /**
     * Moves the picture down to the given fraction of the screen height (e.g. 0.2f), for pages
     * where the view starts under a header.
     */
    public void setMarginTopPercent(float percent) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mEmptyImg.getLayoutParams();
        lp.verticalBias = 0f;
        lp.topMargin = (int) (getResources().getDisplayMetrics().heightPixels * percent);
        mEmptyImg.setLayoutParams(lp);
    }

    /**
     * Shows the empty picture and text, without a button.
     */
    public void showEmptyOnNoData() {
        mEmptyImg.setImageResource(mEmptyImgRes);
        mEmptyTxt.setText(mEmptyText);
        mEmptyJump.setVisibility(GONE);
        mEmptyJump.setOnClickListener(null);
        setVisibility(VISIBLE);
    }

    public void hideEmptyView() {
        setVisibility(GONE);
    }

    /**
     * Shows the network error picture and text with a "重新加载" button running the listener.
     */
    public void showErrorOnNetError(OnClickListener listener) {
        mEmptyImg.setImageResource(R.drawable.widgets_empty_net_error);
        mEmptyTxt.setText(R.string.widgets_empty_net_error);
        mEmptyJump.setText(R.string.widgets_empty_reload);
        mEmptyJump.setVisibility(VISIBLE);
        mEmptyJump.setOnClickListener(listener);
        setVisibility(VISIBLE);
    }

    /**
     * Shows the empty picture with the text and a button labelled button running the listener.
     */
    public void showEmptyOnJump(String text, String button, OnClickListener listener) {
        mEmptyImg.setImageResource(mEmptyImgRes);
        mEmptyTxt.setText(text);
        mEmptyJump.setText(button);
        mEmptyJump.setVisibility(VISIBLE);
        mEmptyJump.setOnClickListener(listener);
        setVisibility(VISIBLE);
    }
}

/*
 * A vertical LinearLayout that fills itself from the t_loading1 layout whichever constructor
 * builds it, and that callers show or hide as a whole through setShowLoading.
 */
package view.loding;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.hjgxkj.mylibrary.R;

public class LoadingDialog extends LinearLayout {

    public LoadingDialog(Context context) {
        super(context);
        initView();
    }


    public LoadingDialog(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadingDialog(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates straight into this view, and binding runs afterwards so the inflated children
        // exist when bound.
        inflate(getContext(), R.layout.t_loading1, this);
        ButterKnife.bind(this, this);
        setOrientation(LinearLayout.VERTICAL);

    }


    /**
     * Hiding uses GONE, not INVISIBLE, so the hidden view gives up its space in the parent's
     * layout.
     */
    public void setShowLoading(boolean isShow) {
        if (isShow) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}

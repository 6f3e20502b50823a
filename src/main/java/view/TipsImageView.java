/*
 * An AppCompatImageView with only the three standard constructors, each passing to the parent;
 * ToolBarTitleView binds its right title image to this type.
 */
package view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The title bar's right image button.
 */
public class TipsImageView extends AppCompatImageView {

    public TipsImageView(Context context) {
        super(context);
    }

    public TipsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipsImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

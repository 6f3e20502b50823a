// Small replacement of AgentWeb 4.x (BaseIndicatorView), written for this project.
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The page-loading indicator AgentWeb lays over the top of the WebView: it is shown when a page
 * starts, fed the progress, and hidden when the page is done.
 */
public abstract class BaseIndicatorView extends FrameLayout {

    public BaseIndicatorView(Context context) {
        this(context, null);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void show();

    public abstract void hide();

    public abstract void reset();

    public abstract void setProgress(int newProgress);

    /** How the indicator is placed in AgentWeb's frame (typically full width, a few dp high). */
    public abstract LayoutParams offerLayoutParams();
}

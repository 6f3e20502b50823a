package com.ixvazo.mall.widget.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class WebViewScrollY extends WebView {
    //继承WebView的构造方法：
    public WebViewScrollY(Context context) {
        super(context);
    }

    public WebViewScrollY(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewScrollY(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * On touch down at the top, nudges the content by one pixel so scrollY is no longer zero.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only ACTION_DOWN is handled. The refresh decider (SmartRefreshWebLayout) still
                // counts this nudged offset as the page's top, so a pull there refreshes.
                if (getScrollY() <= 0)
                    scrollTo(0,1);
        }
        // Every event still reaches the WebView.
        return super.onTouchEvent(event);
    }
}

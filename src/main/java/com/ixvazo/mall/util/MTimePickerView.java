/*
 * Makes the TimePickerView header title clickable. The constructor finds the title TextView by
 * walking the picker's view tree. It then attaches a listener that forwards clicks to a
 * SelectAllListener. The listener is read at click time, so setALLListener can be called after
 * construction. If the title cannot be found, clicks on the header do nothing.
 */
package com.ixvazo.mall.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;

/**
 * 带有全选的时间选择器
 */
public class MTimePickerView extends TimePickerView {
    private SelectAllListener mListener;

    public MTimePickerView(TimePickerView.Builder builder) {
        super(builder);

        TextView ttitle = getTtitle();
        if (ttitle != null) {
            ttitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No callback runs until setALLListener has supplied one.
                    if (mListener != null) {
                        mListener.onClick(clickView);
                    }
                }
            });
        }

    }

    /**
     * 获取标题控件
     *
     * @return 标题控件，获取失败时为 null
     */
    private TextView getTtitle() {
        TextView tTitle = null;
        try {
            // Path: content container child 0, then its child 0, then child 1. A different picker
            // layout makes a cast or lookup fail, the exception is swallowed and null is returned.
            LinearLayout layout_content = (LinearLayout) contentContainer.getChildAt(0);
            ViewGroup top_ReLayout = (ViewGroup) layout_content.getChildAt(0);
            tTitle = (TextView) top_ReLayout.getChildAt(1);
        } catch (Exception e) {

        }
        return tTitle;
    }

    public void setALLListener(SelectAllListener listener) {
        mListener = listener;
    }

    public interface SelectAllListener {
        void onClick(View v);
    }
}

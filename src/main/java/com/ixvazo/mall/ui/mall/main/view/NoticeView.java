/*
 * Shows a list of notices one line at a time and scrolls them upward. addNotice replaces the
 * children with one TextView per string, tags each with its index and makes this view its click
 * listener. onClick turns the tag back into a position and reports it with the matching string.
 * addNotice stops flipping and does not restart it, so callers call startFlipping afterwards, and
 * that only starts when there are at least two lines.
 */
package com.ixvazo.mall.ui.mall.main.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ixvazo.mall.R;

import java.util.List;

/**
 * 上下滚动的公告: 每条公告一行, 定时切换, 点击回调当前条的位置和文字。
 */
public class NoticeView extends ViewFlipper implements View.OnClickListener {

    /**
     * Each line stays for 3000 ms, and the slide itself lasts 400 ms.
     */
    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 400;

    private OnNoticeClickListener mOnNoticeClickListener;
    private List<String> mNotices;

    public NoticeView(Context context) {
        super(context);
        init();
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFlipInterval(FLIP_INTERVAL);
        // The incoming line slides from one full height below into place, while the outgoing line
        // slides from its place to one height above, so the text moves up.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 默认字号 12sp, 文字颜色 app_text_title。
     */
    public void addNotice(List<String> notices) {
        addNotice(notices, 12.0F, R.color.app_text_title);
    }

    /**
     * 替换全部公告。textSize 单位 sp, colorRes 为颜色资源 id。
     */
    public void addNotice(List<String> notices, float textSize, int colorRes) {
        stopFlipping();
        removeAllViews();
        mNotices = notices;
        // A null list leaves the view empty, and onClick then reports nothing because mNotices is
        // null.
        if (notices == null) {
            return;
        }
        for (int i = 0; i < notices.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(notices.get(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // onClick reads this index tag back, so the third line reports position 2.
            textView.setTag(i);
            textView.setOnClickListener(this);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 只有一条及以下时不滚动。
     */
    @Override
    public void startFlipping() {
        if (getChildCount() > 1) {
            super.startFlipping();
        }
    }

    public void setmOnNoticeClickListener(OnNoticeClickListener onNoticeClickListener) {
        mOnNoticeClickListener = onNoticeClickListener;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // The bounds check keeps a tap from reading past the end of mNotices if the stored list is
        // shorter than the number of lines.
        if (mOnNoticeClickListener != null && mNotices != null && position < mNotices.size()) {
            mOnNoticeClickListener.onNoticeClick(position, mNotices.get(position));
        }
    }

    public interface OnNoticeClickListener {
        void onNoticeClick(int position, String notice);
    }
}

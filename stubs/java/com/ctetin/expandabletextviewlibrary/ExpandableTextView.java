// Small replacement of ExpandableTextView (com.ctetin.expandabletextviewlibrary), written for this project.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

/**
 * A text that shows its first lines ending in "...展开" when it is longer; tapping "展开" shows all
 * of it followed by "收起", which folds it again. Each tap tells the listener the new status.
 */
public class ExpandableTextView extends TextView {

    /**
     * The limit is fixed at four lines here, and the labels and colours are fixed too. The library
     * reads its line count, toggle labels and link or mention handling from ep_* layout
     * attributes, which this stub ignores.
     */
    private static final int MAX_LINES = 4;
    private static final String ELLIPSIS = "...";
    private static final String EXPAND = "展开";
    private static final String CONTRACT = "收起";

    private CharSequence mContent = "";
    private StatusType mStatus = StatusType.STATUS_CONTRACT;
    private OnExpandOrContractClickListener mListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setContent(String content) {
        mContent = content == null ? "" : content;
        mStatus = StatusType.STATUS_CONTRACT;
        render();
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    render();
                }
            });
        }
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            setText(mContent);
            return;
        }
        TextPaint paint = getPaint();
        StaticLayout layout = new StaticLayout(mContent, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= MAX_LINES) {
            setText(mContent);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (mStatus == StatusType.STATUS_EXPAND) {
            text.append(mContent).append(" ");
            appendToggle(text, CONTRACT, StatusType.STATUS_CONTRACT);
        } else {
            int lineStart = layout.getLineStart(MAX_LINES - 1);
            int end = layout.getLineEnd(MAX_LINES - 1);
            float suffixWidth = paint.measureText(ELLIPSIS + " " + EXPAND);
            while (end > lineStart && (mContent.charAt(end - 1) == '\n'
                    || paint.measureText(mContent, lineStart, end) + suffixWidth > width)) {
                end--;
            }
            text.append(mContent.subSequence(0, end)).append(ELLIPSIS).append(" ");
            appendToggle(text, EXPAND, StatusType.STATUS_EXPAND);
        }
        setText(text);
    }

    private void appendToggle(SpannableStringBuilder text, String label, final StatusType target) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mStatus = target;
                render();
                if (mListener != null) {
                    mListener.onClick(target);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getCurrentTextColor());
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }
}

/*
 * Shows or hides a clear icon in the right compound-drawable slot as focus and text change, and
 * treats a touch released over that slot as a request to empty the field. Both the focus listener
 * and the text watcher recompute visibility, and the watcher acts only while the field is focused.
 */
package com.ixvazo.mall.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An input with a clear icon at its right end, shown while it has focus and text; tapping the icon
 * empties it.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable mClearDrawable;
    private boolean mHasFocus;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default style keeps instances inflated from XML styled like
        // a platform EditText.
        super(context, attrs, android.R.attr.editTextStyle);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A right drawable set in XML becomes the clear icon; if there is none, a platform icon is
        // used.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The icon side is 1.2 times the text size: 40 px text gives a 48 px icon.
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        // This listener keeps the icon in step with focus; a focus listener set later by a caller
        // replaces it.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View v, boolean hasFocus) {
                mHasFocus = hasFocus;
                setClearIconVisible(hasFocus && length() > 0);
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mHasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon lies between width - totalPaddingRight and width - paddingRight. With width
            // 300, paddingRight 10 and a 24 px icon with no drawable padding, touches from x 267
            // to 289 clear the text.
            int iconLeft = getWidth() - getTotalPaddingRight();
            if (event.getX() > iconLeft && event.getX() < getWidth() - getPaddingRight()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}

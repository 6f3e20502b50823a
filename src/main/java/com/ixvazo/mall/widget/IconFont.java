/*
 * A text view whose constructors all end by setting the typeface returned by
 * TypeFaceTask.getIconFont for the view's context, so every way of creating it shows the same
 * font.
 */
package com.ixvazo.mall.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.ixvazo.mall.utils.TypeFaceTask;

/**
 * A text drawn with the icon font (glyphs are icons), loaded once through TypeFaceTask.
 */
public class IconFont extends AppCompatTextView {

    public IconFont(Context context) {
        super(context);
        init(context);
    }

    public IconFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IconFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs after the superclass constructor has applied any layout attributes, so this typeface
     * replaces one given in XML.
     */
    private void init(Context context) {
        setTypeface(TypeFaceTask.getIconFont(context));
    }
}

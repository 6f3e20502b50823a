/*
 * Connects ItemHomeGuideView's image and caption fields to views found by id under a given root,
 * and clears them again on unbind.
 */
package com.ixvazo.mall.ui.mall.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class ItemHomeGuideView_ViewBinding<T extends ItemHomeGuideView> implements Unbinder {
    protected T target;

    @UiThread
    public ItemHomeGuideView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another class; the
        // quoted field name goes into that error.
        target.mHomeGuideImg = Utils.findRequiredViewAsType(source, R.id.home_guide_img, "field 'mHomeGuideImg'", ImageView.class);
        target.mHomeGuideText = Utils.findRequiredViewAsType(source, R.id.home_guide_text, "field 'mHomeGuideText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind nulls target, so a second call fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHomeGuideImg = null;
        target.mHomeGuideText = null;

        this.target = null;
    }
}

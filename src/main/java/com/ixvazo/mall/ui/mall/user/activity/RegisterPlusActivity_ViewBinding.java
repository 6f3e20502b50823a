/*
 * Connects the Plus registration button in the inflated layout to
 * RegisterPlusActivity.onViewClicked. The other view bindings are left to the BaseListActivity
 * binding through the super calls.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListActivity_ViewBinding;

public class RegisterPlusActivity_ViewBinding<T extends RegisterPlusActivity> extends BaseListActivity_ViewBinding<T> {
    private View registerPlusBtnView;

    @UiThread
    public RegisterPlusActivity_ViewBinding(T target, View source) {
        super(target, source);
        View view;
        // findRequiredView is given the text "method 'onViewClicked'" to describe what the view is
        // needed for.
        view = Utils.findRequiredView(source, R.id.register_plus_btn, "method 'onViewClicked'");
        registerPlusBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        super.unbind();
        // super.unbind runs first, then this binding removes the click listener and drops its
        // reference to the button.
        registerPlusBtnView.setOnClickListener(null);
        registerPlusBtnView = null;
    }
}

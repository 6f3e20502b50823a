/*
 * Binds RegisterQrActivity's four views and the share click, and clears them again on unbind. The
 * share TextView fills both a field and the click target.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

import view.CircleImageView;

/**
 * Holds the activity in target until unbind, which then sets it to null so that a second unbind
 * can be detected.
 */
public class RegisterQrActivity_ViewBinding<T extends RegisterQrActivity> implements Unbinder {
    protected T target;

    private View registerQrShareView;

    @UiThread
    public RegisterQrActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType looks up each id and casts the view to the field's type. The
        // description string names the field that needs the view.
        target.mRegisterQrHead = Utils.findRequiredViewAsType(source, R.id.register_qr_head, "field \'mRegisterQrHead\'", CircleImageView.class);
        target.mRegisterQrName = Utils.findRequiredViewAsType(source, R.id.register_qr_name, "field \'mRegisterQrName\'", TextView.class);
        target.mRegisterQrImg = Utils.findRequiredViewAsType(source, R.id.register_qr_img, "field \'mRegisterQrImg\'", ImageView.class);
        // The share view is looked up once and used for both the field and the click listener. Its
        // description therefore names both uses.
        view = Utils.findRequiredView(source, R.id.register_qr_share, "field \'mRegisterQrShare\' and method 'onViewClicked'");
        target.mRegisterQrShare = Utils.castView(view, R.id.register_qr_share, "field \'mRegisterQrShare\'", TextView.class);
        registerQrShareView = view;
        // DebouncingOnClickListener passes each click to doClick, which calls
        // target.onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mRegisterQrHead = null;
        target.mRegisterQrName = null;
        target.mRegisterQrImg = null;
        target.mRegisterQrShare = null;

        // Removing the listener stops the button from calling back into the activity after unbind.
        registerQrShareView.setOnClickListener(null);
        registerQrShareView = null;

        this.target = null;
    }
}

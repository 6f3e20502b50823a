/*
 * Fills an MQRActivity's avatar, name, QR image, card layout, share button, top image and title
 * bar fields from a source view tree. It also routes debounced clicks on the share and back views
 * to the activity's onViewClicked(View). The activity tells the two apart by view id. unbind nulls
 * every bound field, removes both listeners and clears the target, so the binding can be used only
 * once.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

import view.CircleImageView;

public class MQRActivity_ViewBinding<T extends MQRActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the share button's listener.
     */
    private View view2131297109;

    /**
     * Kept so unbind can detach the back button's listener; the back button has no field on the
     * activity.
     */
    private View view2131297110;

    @UiThread
    public MQRActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mQrHead = Utils.findRequiredViewAsType(source, R.id.qr_head, "field 'mQrHead'", CircleImageView.class);
        target.mQrName = Utils.findRequiredViewAsType(source, R.id.qr_name, "field 'mQrName'", TextView.class);
        target.mQrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'mQrImg'", ImageView.class);
        target.mQrCons = Utils.findRequiredViewAsType(source, R.id.qr_cons, "field 'mQrCons'", ConstraintLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.qr_share, "field 'mQrShare' and method 'onViewClicked'");
        target.mQrShare = Utils.castView(view, R.id.qr_share, "field 'mQrShare'", TextView.class);
        view2131297109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, because the activity's single handler switches on
                // its id.
                target.onViewClicked(p0);
            }
        });
        target.mTopImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'mTopImg'", ImageView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", RelativeLayout.class);

        // The back view is looked up only for its click, so a missing view fails with a message
        // naming just the method.
        view = Utils.findRequiredView(source, R.id.qr_title_back, "method 'onViewClicked'");
        view2131297110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a second unbind before it calls setOnClickListener on views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mQrHead = null;
        target.mQrName = null;
        target.mQrImg = null;
        target.mQrCons = null;
        target.mQrShare = null;

        target.mTopImg = null;
        target.mTopTitle = null;

        view2131297109.setOnClickListener(null);
        view2131297109 = null;
        view2131297110.setOnClickListener(null);
        view2131297110 = null;

        this.target = null;
    }
}

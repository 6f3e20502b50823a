/*
 * Fills a RefundActivity's name, time, address, reason, reason-row, refund-detail and submit
 * fields from a source view tree. It routes debounced clicks on the reason row, the submit button
 * and the item card to the activity's onViewClicked(View), which switches on the view id. Each
 * clickable view is also stored in this binding so unbind can detach its listener after the
 * activity's fields are nulled. Calling unbind a second time throws instead of touching views that
 * are already cleared.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.ui.mall.user.view.TravelOrderRefundView;
import com.ixvazo.mall.widget.TouchAnimeTextView;

public class RefundActivity_ViewBinding<T extends RefundActivity> implements Unbinder {
    protected T target;

    /**
     * Reason row view, kept for removing its listener in unbind.
     */
    private View view2131297145;

    /**
     * Submit button view, kept for removing its listener in unbind.
     */
    private View view2131297150;

    /**
     * Item card view; the activity has no field for it, so this is the only reference to it.
     */
    private View view2131297135;

    @UiThread
    public RefundActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRefundName = Utils.findRequiredViewAsType(source, R.id.refund_name, "field 'mRefundName'", TextView.class);
        target.mRefundTime = Utils.findRequiredViewAsType(source, R.id.refund_time, "field 'mRefundTime'", TextView.class);
        target.mRefundAddress = Utils.findRequiredViewAsType(source, R.id.refund_address, "field 'mRefundAddress'", TextView.class);
        target.mRefundReason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'mRefundReason'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.refund_rl, "field 'mRefundRl' and method 'onViewClicked'");
        target.mRefundRl = Utils.castView(view, R.id.refund_rl, "field 'mRefundRl'", RelativeLayout.class);
        view2131297145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRefundDetails = Utils.findRequiredViewAsType(source, R.id.refund_details, "field 'mRefundDetails'", TravelOrderRefundView.class);
        view = Utils.findRequiredView(source, R.id.refund_submit, "field 'mRefundSubmit' and method 'onViewClicked'");
        target.mRefundSubmit = Utils.castView(view, R.id.refund_submit, "field 'mRefundSubmit'", TouchAnimeTextView.class);
        view2131297150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // refund_cl is looked up only for its click, and it opens the item's detail screen once
        // the details have loaded.
        view = Utils.findRequiredView(source, R.id.refund_cl, "method 'onViewClicked'");
        view2131297135 = view;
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
        // A null target means unbind already ran; throwing here avoids calling methods on the
        // cleared views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRefundName = null;
        target.mRefundTime = null;
        target.mRefundAddress = null;
        target.mRefundReason = null;
        target.mRefundRl = null;
        target.mRefundDetails = null;
        target.mRefundSubmit = null;

        // Listeners are removed from the views this binding kept, because the activity's own
        // fields were just set to null.
        view2131297145.setOnClickListener(null);
        view2131297145 = null;
        view2131297150.setOnClickListener(null);
        view2131297150 = null;
        view2131297135.setOnClickListener(null);
        view2131297135 = null;

        this.target = null;
    }
}

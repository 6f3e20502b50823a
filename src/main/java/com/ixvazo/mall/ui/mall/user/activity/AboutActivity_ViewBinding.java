/*
 * Binds an AboutActivity's version text view and a clickable layout found in a source view tree.
 * The layout's clicks go through a debouncing listener to the activity's no-argument
 * onViewClicked. The constructor must run before the activity touches those fields; unbind clears
 * them and detaches the listener, and a second unbind throws.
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

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the clickable view itself so unbind can remove its listener after the activity's field
     * has been cleared.
     */
    private View view2131297325;

    @UiThread
    public AboutActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mAboutVersions = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'mAboutVersions'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.textView11, "field 'mAboutTell' and method 'onViewClicked'");
        target.mAboutTell = Utils.castView(view, R.id.textView11, "field 'mAboutTell'", RelativeLayout.class);
        view2131297325 = view;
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
        // A null target means unbind already ran, so a repeated call fails here rather than
        // reaching a null view below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAboutVersions = null;
        target.mAboutTell = null;

        view2131297325.setOnClickListener(null);
        view2131297325 = null;

        this.target = null;
    }
}

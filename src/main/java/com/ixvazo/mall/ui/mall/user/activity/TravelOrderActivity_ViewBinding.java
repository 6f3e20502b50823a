/*
 * Finds the tab strip and ViewPager in TravelOrderActivity's layout and assigns them to the
 * activity's fields. unbind clears those fields and the stored target.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.PagerSlidingTabStrip;

public class TravelOrderActivity_ViewBinding<T extends TravelOrderActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TravelOrderActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup finds the view by its id and casts it to the field's type. The quoted text
        // names the field that needs the view.
        target.mTravelTab = Utils.findRequiredViewAsType(source, R.id.travel_tab, "field 'mTravelTab'", PagerSlidingTabStrip.class);
        target.mTravelVp = Utils.findRequiredViewAsType(source, R.id.travel_vp, "field 'mTravelVp'", ViewPager.class);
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
        target.mTravelTab = null;
        target.mTravelVp = null;

        this.target = null;
    }
}

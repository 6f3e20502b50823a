/*
 * Butter Knife binding for HomeFragment: after the base-class bindings it finds the required
 * notice view by ID and assigns it to mHomeNoticeView, and on unbind it clears that field once the
 * base class has unbound.
 */
package com.ixvazo.mall.ui.mall.main.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListFragment_ViewBinding;
import com.ixvazo.mall.ui.mall.main.view.HomeNoticeView;

public class HomeFragment_ViewBinding<T extends HomeFragment> extends BaseListFragment_ViewBinding<T> {
    @UiThread
    public HomeFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.mHomeNoticeView = Utils.findRequiredViewAsType(source, R.id.home_notice_view, "field 'mHomeNoticeView'", HomeNoticeView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mHomeNoticeView = null;
    }
}

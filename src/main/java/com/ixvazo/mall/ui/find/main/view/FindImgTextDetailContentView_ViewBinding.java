/*
 * Attaches a FindImgTextDetailContentView to the sixteen child views found under a source view.
 * Each lookup is required: a missing id or a view of the wrong type fails with a message naming
 * the field. Only the focus button gets a click handler, and it forwards to the target's
 * no-argument onViewClicked(). unbind sets all sixteen fields back to null, detaches that listener
 * and drops the target, and calling unbind a second time throws.
 */
package com.ixvazo.mall.ui.find.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.ixvazo.mall.R;

import view.CircleImageView;

public class FindImgTextDetailContentView_ViewBinding<T extends FindImgTextDetailContentView>
        implements Unbinder {
    /**
     * null after unbind, which is what the guard in unbind checks.
     */
    protected T target;

    /**
     * The only view here with a listener, kept so unbind can remove it.
     */
    private View itemFocusButtonView;

    /**
     * When the view calls ButterKnife.bind(this, this), target and source are the same view, so
     * every lookup below searches its own inflated layout.
     */
    @UiThread
    public FindImgTextDetailContentView_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id or a type that does not match makes the lookup throw, and the quoted field
        // name is used in the error message.
        target.mItemBanner = Utils.findRequiredViewAsType(source, R.id.item_banner,
                "field 'mItemBanner'", BGABanner.class);
        target.mItemTextIndicator = Utils.findRequiredViewAsType(source, R.id.item_text_indicator,
                "field 'mItemTextIndicator'", TextView.class);
        target.mItemAvator = Utils.findRequiredViewAsType(source, R.id.item_avator, "field 'mItemAvator'",
                CircleImageView.class);
        target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'",
                TextView.class);
        target.mItemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mItemTime'",
                TextView.class);
        // The focus button is found once, then cast for the field and also used as the click
        // target.
        View view = Utils.findRequiredView(source, R.id.item_focus_button,
                "field 'mItemFocusButton' and method 'onViewClicked'");
        target.mItemFocusButton = Utils.castView(view, R.id.item_focus_button, "field 'mItemFocusButton'",
                TextView.class);
        itemFocusButtonView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap sends only one
        // follow request. The clicked view is not passed on because onViewClicked takes no
        // arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        // The remaining lookups are independent of each other, and each only assigns a field on
        // the target.
        target.mItemCity = Utils.findRequiredViewAsType(source, R.id.item_city, "field 'mItemCity'",
                TextView.class);
        target.mItemArea = Utils.findRequiredViewAsType(source, R.id.item_area, "field 'mItemArea'",
                TextView.class);
        target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'",
                TextView.class);
        target.mItemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'mItemContent'",
                TextView.class);
        target.mItemTagsList = Utils.findRequiredViewAsType(source, R.id.item_tags_list,
                "field 'mItemTagsList'", RecyclerView.class);
        target.mItemGoodsList = Utils.findRequiredViewAsType(source, R.id.item_goods_list,
                "field 'mItemGoodsList'", RecyclerView.class);
        target.mCityLayout = Utils.findRequiredViewAsType(source, R.id.item_city_layout,
                "field 'mCityLayout'", LinearLayout.class);
        target.mItemNoCommentTips = Utils.findRequiredViewAsType(source, R.id.item_no_comment_tips,
                "field 'mItemNoCommentTips'", TextView.class);
        target.mCommentTitle = Utils.findRequiredViewAsType(source, R.id.item_comment_title,
                "field 'mCommentTitle'", TextView.class);
        target.mItemPlusMark = Utils.findRequiredViewAsType(source, R.id.item_plus_mark,
                "field 'mItemPlusMark'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first call left target null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields means the target no longer refers to the child views after unbind.
        target.mItemBanner = null;
        target.mItemTextIndicator = null;
        target.mItemAvator = null;
        target.mItemName = null;
        target.mItemTime = null;
        target.mItemFocusButton = null;
        target.mItemCity = null;
        target.mItemArea = null;
        target.mItemTitle = null;
        target.mItemContent = null;
        target.mItemTagsList = null;
        target.mItemGoodsList = null;
        target.mCityLayout = null;
        target.mItemNoCommentTips = null;
        target.mCommentTitle = null;
        target.mItemPlusMark = null;

        // Removing the listener means the button no longer refers to the target through the
        // anonymous class.
        itemFocusButtonView.setOnClickListener(null);
        itemFocusButtonView = null;

        this.target = null;
    }
}

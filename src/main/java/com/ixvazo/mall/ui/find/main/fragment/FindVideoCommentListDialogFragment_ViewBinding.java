/*
 * Attaches a FindVideoCommentListDialogFragment to the views under a source view and wires two
 * click targets. The constructor looks up each required view by id and stores it in the fragment's
 * fields. Clicks on the edit and close views both go to the fragment's onViewClicked(view), so
 * that method has to tell them apart by the view it receives. unbind reverses this by clearing the
 * fields, detaching both listeners and dropping the target. Calling unbind a second time throws.
 */
package com.ixvazo.mall.ui.find.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.TouchAnimeTextView;

import view.CircleImageView;

public class FindVideoCommentListDialogFragment_ViewBinding<T extends FindVideoCommentListDialogFragment>
        implements Unbinder {
    /**
     * Holds the fragment until unbind sets it to null, and that null is what the guard in unbind
     * checks.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View itemEditView;

    private View itemCloseView;

    @UiThread
    public FindVideoCommentListDialogFragment_ViewBinding(final T target,
                                                          View source) {
        this.target = target;

        target.mItemUserAvator = Utils.findRequiredViewAsType(source, R.id.item_user_avator,
                "field 'mItemUserAvator'", CircleImageView.class);
        // The edit view serves as both a field and a click target, so it is looked up once and
        // then cast. The description string names both uses, so a failed lookup reports each of
        // them.
        View view = Utils.findRequiredView(source, R.id.item_edit,
                "field 'mItemEdit' and method 'onViewClicked'");
        target.mItemEdit = Utils.castView(view, R.id.item_edit, "field 'mItemEdit'", TextView.class);
        itemEditView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before they reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mItemPost = Utils.findRequiredViewAsType(source, R.id.item_post,
                "field 'mItemPost'", TouchAnimeTextView.class);
        target.mItemCommentsCounts = Utils.findRequiredViewAsType(source,
                R.id.item_comments_counts, "field 'mItemCommentsCounts'", TextView.class);
        // The close view is bound for its click only and gets no field on the fragment. It shares
        // the same onViewClicked handler as the edit view.
        view = Utils.findRequiredView(source, R.id.item_close, "method 'onViewClicked'");
        itemCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first call left target null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mItemUserAvator = null;
        target.mItemEdit = null;
        target.mItemPost = null;
        target.mItemCommentsCounts = null;

        // Removing the listeners means the views no longer keep a reference to the fragment
        // through the anonymous classes.
        itemEditView.setOnClickListener(null);
        itemEditView = null;
        itemCloseView.setOnClickListener(null);
        itemCloseView = null;

        this.target = null;
    }
}

/*
 * Connects the search-result row holder's five view fields to their ids in the row layout, and
 * sends focus-button clicks to onViewClicked with repeated taps debounced. unbind undoes all of it
 * and can be called only once.
 */
package com.ixvazo.mall.ui.find.main.adapter;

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

public class UserSearchListAdapter$ViewHolder_ViewBinding<T extends UserSearchListAdapter.ViewHolder>
		implements Unbinder {
	protected T target;

	/**
	 * Keeps the focus button so unbind can remove the click listener that was set on it.
	 */
	private View view2131296720;

	@UiThread
	public UserSearchListAdapter$ViewHolder_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.mItemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'mItemImg'", CircleImageView.class);
		target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
		target.mItemUserFansCounts = Utils.findRequiredViewAsType(source, R.id.item_user_fans_counts, "field 'mItemUserFansCounts'", TextView.class);
		// A single lookup gives both the field and the click target, which is why the description
		// names the field and the method.
		view = Utils.findRequiredView(source, R.id.item_focus_button, "field 'mItemFocusButton' and method 'onViewClicked'");
		target.mItemFocusButton = Utils.castView(view, R.id.item_focus_button, "field 'mItemFocusButton'", TouchAnimeTextView.class);
		view2131296720 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		target.mItemNewFollowLine = Utils.findRequiredView(source, R.id.item_new_follow_line, "field 'mItemNewFollowLine'");
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A cleared target marks the binding as already undone, so a second unbind call throws
		// here instead of failing on null fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mItemImg = null;
		target.mItemName = null;
		target.mItemUserFansCounts = null;
		target.mItemFocusButton = null;
		target.mItemNewFollowLine = null;

		// Removing the listener drops the anonymous class's reference to the holder.
		view2131296720.setOnClickListener(null);
		view2131296720 = null;

		this.target = null;
	}
}

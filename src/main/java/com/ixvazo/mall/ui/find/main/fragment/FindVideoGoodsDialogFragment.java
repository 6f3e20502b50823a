/*
 * Shows a bottom sheet whose header counts the goods of one works and whose body hosts a
 * goods-list child fragment built from the works id given to newInstance. The sheet registers on
 * the default EventBus when its view is created and unregisters when the view is destroyed.
 * Between those two points, each EventRefreshCounts posted on the bus rewrites the header on the
 * main thread. The header reads zero until the first such event arrives.
 */
package com.ixvazo.mall.ui.find.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.event.EventRefreshCounts;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom sheet with the goods of one video works: a count header and the goods list as a child
 * fragment ({@link FindPopGoodsListFragment}), which posts the count once it has loaded.
 */
public class FindVideoGoodsDialogFragment extends BottomSheetDialogFragment {

    View mView;
    TextView mItemGoodsCounts;
    String worksId;

    public static FindVideoGoodsDialogFragment newInstance(String worksId) {
        Bundle args = new Bundle();
        // The id is kept in the arguments so it survives the fragment being recreated.
        // onActivityCreated reads it back from there.
        args.putString("works_id", worksId);
        FindVideoGoodsDialogFragment fragment = new FindVideoGoodsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetEdit);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = View.inflate(getContext(), R.layout.dialog_video_goods_layout, null);
        mItemGoodsCounts = mView.findViewById(R.id.item_goods_counts);
        mView.findViewById(R.id.item_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This register pairs with the unregister in onDestroyView. EventBus throws if the same
        // subscriber is registered twice, so each view creation needs that matching teardown.
        EventBus.getDefault().register(this);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The inflated view's parent is the sheet's container. Making it transparent lets the
        // layout's own background show in place of the container's.
        if (mView.getParent() != null) {
            ((View) mView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
        // Missing arguments give a null id, which is still handed on to the child list fragment.
        worksId = getArguments() == null ? null : getArguments().getString("works_id");
        // The same format string is filled with 0 here and with the event's count later, e.g. a
        // count of 3 replaces the 0 with 3.
        mItemGoodsCounts.setText(String.format("共%s件商品", 0));
        // On recreation the FragmentManager restores the existing child fragment itself. Adding
        // one only when savedInstanceState is null keeps two lists from stacking in the container.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.item_list_container, FindPopGoodsListFragment.newInstance(worksId)).commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has been created, so the animation is set here in
        // onStart rather than in onCreate.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogAnim);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsCounts(EventRefreshCounts counts) {
        // The count comes from the event as posted. The header is only rewritten while this
        // fragment's view is registered.
        if (mItemGoodsCounts != null) {
            mItemGoodsCounts.setText(String.format("共%s件商品", counts.getCounts()));
        }
    }
}

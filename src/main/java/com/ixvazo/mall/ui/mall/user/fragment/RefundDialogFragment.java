/*
 * Shows a refund-reason dialog with four single-choice rows, a free-text box and cancel/confirm
 * buttons. newInstance stores the title in the arguments, and onCreateView inflates the layout and
 * binds the views through ButterKnife. onViewCreated then applies the title and clears every
 * choice, and onStart sizes the window. Row clicks keep exactly one row selected and show the text
 * box only for the fourth row. Confirm hands the chosen reason label and any typed text to the
 * SelectListener, then dismisses the dialog. The listener only receives a result if it was
 * registered with setSelectListener before confirm is pressed.
 */
package com.ixvazo.mall.ui.mall.user.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.TouchAnimeTextView;

public class RefundDialogFragment extends DialogFragment {


    @BindView(R.id.refund_img01)
    ImageView mRefundImg01;
    @BindView(R.id.refund_rl01)
    RelativeLayout mRefundRl01;
    @BindView(R.id.refund_img02)
    ImageView mRefundImg02;
    @BindView(R.id.refund_rl02)
    RelativeLayout mRefundRl02;
    @BindView(R.id.refund_img03)
    ImageView mRefundImg03;
    @BindView(R.id.refund_rl03)
    RelativeLayout mRefundRl03;
    @BindView(R.id.refund_img04)
    ImageView mRefundImg04;
    @BindView(R.id.refund_rl04)
    RelativeLayout mRefundRl04;
    @BindView(R.id.refund_edit)
    EditText mRefundEdit;
    @BindView(R.id.refund_cancel)
    TouchAnimeTextView mRefundCancel;
    @BindView(R.id.refund_confirm)
    TouchAnimeTextView mRefundConfirm;
    @BindView(R.id.refund_title)
    TextView mRefundTitle;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the view fields are
     * usable only between those two calls.
     */
    Unbinder unbinder;
    /**
     * Stays null until setSelectListener is called; with no listener, confirm still dismisses but
     * reports nothing.
     */
    private SelectListener mSelectListener;

    //创建一个实例方法，接受提示信息，开发中根据需要，可添加其他需要传递的参数
    public static RefundDialogFragment newInstance(String title) {
        // Keeping the title in the arguments lets it be read back in onViewCreated, and it
        // survives recreation of the fragment.
        Bundle args = new Bundle();
        args.putString("title", title);
        RefundDialogFragment fragment = new RefundDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_refund, container, false);
        //去掉标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background means only the inflated layout is drawn, without the
        // default dialog frame behind it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Binding fills every @BindView field and routes the six clickable views to onViewClicked.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width is 77% of the screen width, truncated; a 1080 px wide screen gives (int)
            // 831.6 = 831 px, and the height wraps the content.
            int width = (int) (dm.widthPixels * 0.77);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume empties the text box, but row selection is reset only in onViewCreated.
        mRefundEdit.setText("");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This expects arguments set by newInstance. A null or empty title keeps whatever text the
        // layout gives the title view.
        String title = getArguments().getString("title");
        if (!TextUtils.isEmpty(title)) {
            mRefundTitle.setText(title);
        }
        // With nothing selected, confirming straight away reports (null, null) to the listener.
        mRefundImg01.setSelected(false);
        mRefundImg02.setSelected(false);
        mRefundImg03.setSelected(false);
        mRefundImg04.setSelected(false);
        mRefundEdit.setVisibility(View.GONE);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound field is null, so view code must not run once the view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }


    @OnClick({R.id.refund_rl01, R.id.refund_rl02, R.id.refund_rl03, R.id.refund_rl04, R.id.refund_cancel, R.id.refund_confirm})
    public void onViewClicked(View view) {
        // Each row case selects only its own image, which makes the four rows act as one choice.
        // Hiding the box for rows 1–3 keeps its text, but getTex ignores that text unless row 4 is
        // selected.
        switch (view.getId()) {
            case R.id.refund_rl01:
                mRefundImg01.setSelected(true);
                mRefundImg02.setSelected(false);
                mRefundImg03.setSelected(false);
                mRefundImg04.setSelected(false);
                mRefundEdit.setVisibility(View.GONE);
                break;
            case R.id.refund_rl02:
                mRefundImg01.setSelected(false);
                mRefundImg02.setSelected(true);
                mRefundImg03.setSelected(false);
                mRefundImg04.setSelected(false);
                mRefundEdit.setVisibility(View.GONE);
                break;
            case R.id.refund_rl03:
                mRefundImg01.setSelected(false);
                mRefundImg02.setSelected(false);
                mRefundImg03.setSelected(true);
                mRefundImg04.setSelected(false);
                mRefundEdit.setVisibility(View.GONE);
                break;
            case R.id.refund_rl04:
                mRefundImg01.setSelected(false);
                mRefundImg02.setSelected(false);
                mRefundImg03.setSelected(false);
                mRefundImg04.setSelected(true);
                mRefundEdit.setVisibility(View.VISIBLE);
                break;
            case R.id.refund_cancel:
                dismiss();
                break;
            case R.id.refund_confirm:
                if (mSelectListener != null) {
                    // The reason label and the typed text are read at the moment of the click, and
                    // either one may be null.
                    mSelectListener.select(getType(), getTex());
                }
                dismiss();
                break;
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /*
        我不想去了
                信息写错，重新报名
        日程调整，去不了
                其他原因
     */
    private String getType() {
        // Rows are checked in order 1 to 4, and the click handler ensures at most one is selected.
        // The method returns that row's label, or null when no row is chosen.
        if (mRefundImg01.isSelected()) {
            return "我不想去了";
        } else if (mRefundImg02.isSelected()) {
            return "信息写错，重新报名";
        } else if (mRefundImg03.isSelected()) {
            return "日程调整，去不了";
        } else if (mRefundImg04.isSelected()) {
            return "其他原因";
        }
        return null;
    }

    private String getTex() {
        // Text is returned only for row 4 with a non-empty box. Row 4 with an empty box yields
        // (fourth label, null), and row 2 with leftover text yields (second label, null).
        if (mRefundImg04.isSelected() && !TextUtils.isEmpty(mRefundEdit.getText().toString())) {
            return mRefundEdit.getText().toString();
        }
        return null;
    }

    public void setSelectListener(SelectListener selectListener) {
        // Only one listener is held; a later call replaces the earlier one.
        mSelectListener = selectListener;
    }

    //自定义接口实现监听
    public interface SelectListener {
        /**
         * type is the selected row's label, or null; otherReason is the typed text for the fourth
         * row, or null.
         */
        void select(String type, String otherReason);
    }
}

/*
 * Shows a loading dialog whose tip text travels through the fragment arguments, is read in
 * onCreate and is bound to the views in onCreateView. setTips updates the stored text and, when
 * the views are bound, the screen at once. Whether back cancels follows mBackIsCancel, which is
 * applied when it is set and again in onCreate.
 */
package view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvazo.mylibrary.R;

/**
 * A small modal loading box: spinner and a tip text ("登录中...", "发布中", a progress ...). It closes
 * on back unless setBackIsCancel(false); touching outside never closes it.
 */
public class MyLoadingFragment extends DialogFragment {
    private static final String KEY_TIPS = "tips";

    @BindView(R.id.loading_view)
    ContentLoadingProgressBar mLoadingView;
    @BindView(R.id.loading_text)
    TextView mLoadingText;

    private Unbinder mUnbinder;
    private String mTips;
    private boolean mBackIsCancel = true;

    public static MyLoadingFragment newInstance(String tips) {
        MyLoadingFragment fragment = new MyLoadingFragment();
        Bundle args = new Bundle();
        // Kept in the arguments so the tip survives the system recreating the fragment.
        args.putString(KEY_TIPS, tips);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tip set through setTips before creation is not overwritten by the argument.
        if (mTips == null && getArguments() != null) {
            mTips = getArguments().getString(KEY_TIPS);
        }
        setCancelable(mBackIsCancel);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside never cancel, whatever the back setting is.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_loading_layout, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mLoadingText.setText(mTips);
        // A null or empty tip hides the text view, leaving only the spinner.
        mLoadingText.setVisibility(mTips == null || mTips.length() == 0 ? View.GONE : View.VISIBLE);
        mLoadingView.show();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // A transparent window background leaves only the layout's own box visible; the checks
            // cover a dialog or window that is not there.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Whether back closes the box (default true).
     */
    public void setBackIsCancel(boolean backIsCancel) {
        mBackIsCancel = backIsCancel;
        setCancelable(backIsCancel);
    }

    /**
     * Changes the tip text, also while the box is showing.
     */
    public void setTips(String tips) {
        mTips = tips;
        // Null before onCreateView binds the views and again after onDestroyView unbinds them; the
        // text is still stored and is shown at the next bind.
        if (mLoadingText != null) {
            mLoadingText.setText(tips);
            mLoadingText.setVisibility(tips == null || tips.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            // Unbinding clears the bound view fields, which is what setTips checks before it
            // touches them.
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}

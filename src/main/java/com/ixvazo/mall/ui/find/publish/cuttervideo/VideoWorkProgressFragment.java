/*
 * A title-less dialog. Its tips text comes through the arguments bundle set by newInstance, and
 * its percent can be set at any time, even before its views exist. setProgress stores the value,
 * and showProgress pushes it to the bar and label once onCreateView has found them, so a value set
 * early appears when the dialog opens. The stop button forwards to whatever listener is set at the
 * moment of the click.
 */
package com.ixvazo.mall.ui.find.publish.cuttervideo;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvazo.mall.R;

/**
 * Progress dialog of a video being generated: the tips, a bar with the percent, and a stop button.
 */
public class VideoWorkProgressFragment extends DialogFragment {

    private TextView mTipsText;
    private TextView mProgressText;
    private ProgressBar mProgressBar;
    private View.OnClickListener mStopListener;
    /**
     * The last percent given, kept so it is still there when the views are created.
     */
    private int mProgress;

    public static VideoWorkProgressFragment newInstance(String tips) {
        VideoWorkProgressFragment fragment = new VideoWorkProgressFragment();
        Bundle args = new Bundle();
        args.putString("tips", tips);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_work_progress, container, false);
        mTipsText = view.findViewById(R.id.work_progress_tips);
        mProgressText = view.findViewById(R.id.work_progress_text);
        mProgressBar = view.findViewById(R.id.work_progress_bar);
        View stop = view.findViewById(R.id.work_progress_stop);
        // The click reads mStopListener when it happens, so the listener may be set before or
        // after the view is made.
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStopListener != null) {
                    mStopListener.onClick(v);
                }
            }
        });
        // Missing arguments or a missing key give null, which the TextView shows as empty text.
        String tips = getArguments() == null ? null : getArguments().getString("tips");
        mTipsText.setText(tips);
        showProgress();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setOnClickStopListener(View.OnClickListener listener) {
        mStopListener = listener;
    }

    /**
     * Percent done (0-100).
     */
    public void setProgress(int progress) {
        mProgress = progress;
        showProgress();
    }

    private void showProgress() {
        // mProgressBar is null until onCreateView runs. The label is found in the same step, so
        // both are set together.
        if (mProgressBar != null) {
            mProgressBar.setProgress(mProgress);
            // For example, 42 shows as "42%".
            mProgressText.setText(mProgress + "%");
        }
    }

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host has
        // saved its state. A dialog that is not attached is left alone.
        if (getFragmentManager() != null && isAdded()) {
            super.dismissAllowingStateLoss();
        }
    }
}

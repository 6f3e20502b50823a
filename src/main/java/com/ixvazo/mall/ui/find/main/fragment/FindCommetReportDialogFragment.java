/*
 * A dialog for reporting a comment. newInstance stores the comment id in the arguments,
 * onActivityCreated reads it back, and the submit button sends the typed text together with that
 * id. The close button dismisses the dialog. A successful submit shows a thank-you toast and
 * dismisses it, and a failed submit shows an error toast and leaves it open.
 */
package com.ixvazo.mall.ui.find.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvazo.mall.R;
import com.ixvazo.mall.app.App;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.util.ToastUtils;

/**
 * 功能：评论举报dialog
 */

public class FindCommetReportDialogFragment extends DialogFragment {
    View mView;
    Unbinder unbinder;
    @BindView(R.id.item_edit)
    EditText mItemEdit;
    String commentId;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent and returned as the dialog's content.
        mView = View.inflate(getContext(), R.layout.dialog_report_comment_layout,null);
        unbinder = ButterKnife.bind(this,mView);
        return mView;
    }

    public static FindCommetReportDialogFragment newInstance(String comment_id){
        Bundle args = new Bundle();
        args.putString("comment_id",comment_id);
        FindCommetReportDialogFragment mFragment = new FindCommetReportDialogFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The parent of the inflated view only exists after the view has been added to the dialog.
        // Making it transparent lets the layout's own background show.
        super.onActivityCreated(savedInstanceState);
        ((View)mView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        initData();
    }

    private void initData() {
        // Reads the key that newInstance wrote, so both places must use the same key string.
        commentId = getArguments().getString("comment_id");
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // getWindow can return null, so the enter and exit animation is set only when a window
        // exists.
        if (window!=null) {
            window.setWindowAnimations(R.style.dialogAnim);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so mItemEdit must not be used after this point.
        unbinder.unbind();
    }

    @OnClick({R.id.item_close, R.id.item_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_close:
                dismiss();
                break;
            case R.id.item_submit:
                String content = mItemEdit.getText().toString();
                // isEmpty only checks length, so text made only of spaces passes and is submitted.
                if (TextUtils.isEmpty(content)){
                    ToastUtils.showToast(App.getContext(),"请先填写举报内容哦~");
                    return;
                }
                RetrofitHelper.getInstance().getService().reportComment(commentId,content)
                        .compose(RxUtil.<String>getHttpMode())
                        .subscribeWith(new NetSubsrciber<String>() {
                            @Override
                            public void OnSuccess(String s) {
                                ToastUtils.showToast(App.getContext(),"举报成功 谢谢你的反馈~");
                                // The dialog is dismissed only after a successful submit. On
                                // failure it stays open with the text still there, so the user can
                                // try again.
                                dismiss();
                            }

                            @Override
                            public void OnFailue(int code, String msg) {
                                // The failure toast ignores code and msg and always shows the same
                                // network hint.
                                ToastUtils.showToast(App.getContext(), "举报失败 请检查网络~");
                            }
                        });
                break;
        }
    }
}

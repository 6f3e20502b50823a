/*
 * Shows a bottom sheet where the user types and posts a comment on a works item, optionally as a
 * reply to a parent comment. The newInstance overloads put the ids into arguments. onCreateView
 * binds the views and then runs initData, which reads those ids and wires both the keyboard send
 * action and the post button to sendComment. A successful post shows a toast, broadcasts
 * SendCommentEvent and closes the sheet. Network calls go into a composite that onDestroyView
 * disposes.
 */
package com.ixvazo.mall.ui.find.main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.ixvazo.mall.R;
import com.ixvazo.mall.app.App;
import com.ixvazo.mall.bean.event.SendCommentEvent;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import view.CircleImageView;

public class FindPostCommentDialogFragment extends BottomSheetDialogFragment {


    @BindView(R.id.item_user_avator)
    CircleImageView mItemUserAvator;
    @BindView(R.id.item_edit)
    EditText mItemEdit;
    @BindView(R.id.item_post)
    TextView mItemPost;
    Unbinder unbinder;
    String worksId;
    /**
     * parent_commment_id is stored under the argument key "parent_comment_id"; the field and
     * parameter names differ from that key, but both writer and reader use the key.
     */
    String parent_commment_id;
    String parent_id;


    protected CompositeDisposable mCompositeDisposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.dialog_comment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        initData();
        return mView;
    }

    public static FindPostCommentDialogFragment newInstance() {
        return new FindPostCommentDialogFragment();
    }

    public static FindPostCommentDialogFragment newInstance(String works_id) {

        Bundle args = new Bundle();
        args.putString("works_id",works_id);
        FindPostCommentDialogFragment fragment = new FindPostCommentDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the dialog is created, so the BottomSheetEdit theme applies to the sheet's
        // window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetEdit);
    }

    public static FindPostCommentDialogFragment newInstance(String works_id,String parent_commment_id,String parent_id) {

        Bundle args = new Bundle();
        args.putString("works_id",works_id);
        args.putString("parent_comment_id",parent_commment_id);
        args.putString("parent_id",parent_id);
        FindPostCommentDialogFragment fragment = new FindPostCommentDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("CheckResult")
    private void initData() {
        Bundle args = getArguments();
        // With the no-argument newInstance there is no bundle, and all three ids stay null when
        // sent to addComment.
        if (args != null) {
            worksId = args.getString("works_id");
            parent_commment_id = args.getString("parent_comment_id");
            parent_id = args.getString("parent_id");
        }
        mItemEdit.requestFocus();
        // This needs the dialog to exist, which is why initData runs from onCreateView rather than
        // from onCreate. Adjust-resize keeps the input row above the keyboard.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mItemEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after sendComment.
                return false;
            }
        });
        RxView.clicks(mItemPost)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        sendComment();
                    }
                });
    }


    private void sendComment() {
        // The post only proceeds when checkIsNotLogin returns false.
        if (!UserManager.checkIsNotLogin(getContext())) {
            String content = mItemEdit.getText().toString();
            // TextUtils.isEmpty catches null and zero-length text only; whitespace-only content is
            // still sent.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast(App.getContext(), "请先输入评论内容哦~");
                return;
            } else {
                 Disposable mDisposable = RetrofitHelper.getInstance().getService().addComment(worksId,parent_commment_id, parent_id, content)
                        .compose(RxUtil.getHttpMode()).subscribeWith(new NetSubsrciber<String>() {
                             @Override
                             public void OnSuccess(String s) {
                                 ToastUtils.showToast(App.getContext(), "恭喜你发布评论成功！");
                                 EventBus.getDefault().post(new SendCommentEvent());
                                 // The sheet closes only on success; on failure it stays open with
                                 // the text intact and shows the server message.
                                 dismiss();
                           }

                             @Override
                             public void OnFailue(int code, String msg) {
                                 ToastUtils.showToast(App.getContext(), msg);
                             }
                         });
                 addDisposable(mDisposable);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        dispose();
    }

    protected void addDisposable(Disposable disposable) {
        // The composite is created on first use, so dispose before any request is a no-op.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    protected void dispose() {
        if (mCompositeDisposable != null) {
            // A disposed CompositeDisposable immediately disposes anything added to it later.
            mCompositeDisposable.dispose();
        }
    }
}

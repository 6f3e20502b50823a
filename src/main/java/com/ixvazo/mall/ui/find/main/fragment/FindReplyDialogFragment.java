/*
 * Shows a bottom sheet of actions (delete, report, reply, cancel) for one comment or reply, headed
 * by a "name : content" line. Either factory fills the arguments, and onCreateDialog binds the
 * inflated layout before initData reads those arguments, so the views exist when text and
 * visibility are set. A CommentReplyTransferBean argument enables delete, report and the default
 * reply sheet. A plain name/content argument only supplies header text, and replying then depends
 * on a listener passed to setReplyClickListener. Delete asks for confirmation, calls the server
 * and posts EventDeleteComment so that subscribed screens can reload.
 */
package com.ixvazo.mall.ui.find.main.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvazo.mall.R;
import com.ixvazo.mall.app.App;
import com.ixvazo.mall.bean.CommentReplyTransferBean;
import com.ixvazo.mall.bean.event.EventDeleteComment;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.util.AlertDialogUtils;
import com.ixvazo.mall.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class FindReplyDialogFragment extends BottomSheetDialogFragment {


    /**
     * Holds the "params" argument; it is null when the sheet was built from a bean, because that
     * factory never sets this key.
     */
    String tips;

    Unbinder unbinder;
    @BindView(R.id.item_content)
    TextView mItemContent;
    @BindView(R.id.item_delete_line)
    View mItemDeleteLine;
    @BindView(R.id.item_delete)
    TextView mItemDelete;
    @BindView(R.id.item_report)
    TextView mItemReport;
    @BindView(R.id.item_reply)
    TextView mItemReply;
    @BindView(R.id.item_cancel)
    TextView mItemCancel;

    /**
     * Null when the sheet came from the name/content factory; every action except cancel checks it
     * before using comment ids.
     */
    CommentReplyTransferBean mReplyTransferBean;
    /**
     * When set, replying runs this callback instead of opening the default post-comment sheet.
     */
    onReplyClickListener mReplyClickListener;

    public static FindReplyDialogFragment newInstance(String name, String content) {
        // For example, name "user1" and content "nice" give the header "user1 : nice".
        String tips = name + " : " + content;
        Bundle args = new Bundle();
        args.putString("params", tips);
        FindReplyDialogFragment fragment = new FindReplyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static FindReplyDialogFragment newInstance(CommentReplyTransferBean mCommentReplyTransferBean) {
        Bundle args = new Bundle();
        // Only "content" is stored, so in initData tips reads null and the header is then
        // overwritten with the bean's reply name and content.
        args.putSerializable("content", mCommentReplyTransferBean);
        FindReplyDialogFragment fragment = new FindReplyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void initData() {
        // Needs arguments from one of the two factories, and the views bound in onCreateDialog.
        tips = getArguments().getString("params");
        mItemContent.setText(tips);
        mReplyTransferBean = (CommentReplyTransferBean) getArguments().getSerializable("content");
        if (mReplyTransferBean != null) {
            mItemContent.setText(String.format("%s : %s", mReplyTransferBean.getReply_name(), mReplyTransferBean.getReply_content()));
            // An isDelete of 0 hides both the delete row and its divider, and any other value
            // shows them; with no bean, the layout's own visibility is kept.
            if (mReplyTransferBean.getIsDelete() == 0) {
                //不能删除
                mItemDelete.setVisibility(View.GONE);
                mItemDeleteLine.setVisibility(View.GONE);
            } else {
                //可以删除
                mItemDelete.setVisibility(View.VISIBLE);
                mItemDeleteLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent so that binding and initData can finish before the dialog exists
        // to host the view.
        View mView = View.inflate(getContext(), R.layout.dialog_reply_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        initData();

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setContentView(mView);
        ((View) mView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateDialog.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Done in onStart because the dialog and its window exist by then.
            window.setWindowAnimations(R.style.dialogAnim);//设置窗口弹出动画
        }
    }


    @OnClick({R.id.item_cancel, R.id.item_reply, R.id.item_delete, R.id.item_report})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.item_cancel:
                dismiss();
                break;
            case R.id.item_delete:
                //删除
                // A sheet built from name and content holds no comment to delete: the tap closes it.
                if (mReplyTransferBean == null) {
                    dismiss();
                } else if (!UserManager.checkIsNotLogin(getContext())) {
                    // Only the confirm button runs deleteComment, and the sheet closes at once
                    // without waiting for it, so deleteComment relies only on the bean and the
                    // application context.
                    AlertDialogUtils.showDialog(getContext(), "确定要删除该评论吗?", new AlertDialogUtils.OnPositiveListener() {
                        @Override
                        public void onPostive() {
                            deleteComment();
                        }
                    });
                    dismiss();
                }
                break;
            case R.id.item_reply:
                if (!UserManager.checkIsNotLogin(getContext())) {
                    //回复
                    // A sheet built from name and content holds no comment to reply to.
                    if (mReplyClickListener == null && mReplyTransferBean != null) {
                        // With no listener, the reply opens the post sheet aimed at this comment's
                        // works id, parent comment id and parent id.
                        FindPostCommentDialogFragment dialogFragment =
                                FindPostCommentDialogFragment.newInstance(mReplyTransferBean.getWorks_id(),
                                        mReplyTransferBean.getParent_comment_id(),
                                        mReplyTransferBean.getParent_id());
                        dialogFragment.show(getFragmentManager(), "");
                    } else if (mReplyClickListener != null) {
                        mReplyClickListener.onClick();
                    }

                    // The sheet closes after a reply tap even when neither branch ran, which
                    // happens with no bean and no listener.
                    dismiss();
                }
                break;
            case R.id.item_report:
                // A sheet built from name and content holds no comment to report: the tap closes it.
                if (mReplyTransferBean == null) {
                    dismiss();
                } else if (!UserManager.checkIsNotLogin(getContext())) {
                    //举报
                    //评论id
                    String reportCommentId;
                    // A reply carries its own parent_id, and when that is empty the top-level
                    // parent_comment_id is used; for example, parent_id "" with parent_comment_id
                    // "42" reports "42".
                    if (TextUtils.isEmpty(mReplyTransferBean.getParent_id())) {
                        reportCommentId = mReplyTransferBean.getParent_comment_id();
                    } else {
                        reportCommentId = mReplyTransferBean.getParent_id();
                    }
                    FindCommetReportDialogFragment mReportDialogFragment = FindCommetReportDialogFragment.newInstance(reportCommentId);
                    // Shown before dismiss so the report sheet is already queued on the same
                    // manager.
                    mReportDialogFragment.show(getFragmentManager(), "");
                    dismiss();
                }

                break;
        }
    }

    /**
     * Picks the comment id with the same rule as report, then sends it with the works id.
     */
    private void deleteComment() {
        //删除评论接口
        String deleteCommentId;
        if (TextUtils.isEmpty(mReplyTransferBean.getParent_id())) {
            deleteCommentId = mReplyTransferBean.getParent_comment_id();
        } else {
            deleteCommentId = mReplyTransferBean.getParent_id();
        }
        Disposable disposable = RetrofitHelper.getInstance().getService().deleteComment(deleteCommentId,
                mReplyTransferBean.getWorks_id())
                .compose(RxUtil.<String>getHttpMode())
                .subscribeWith(new NetSubsrciber<String>() {
                    @Override
                    public void OnSuccess(String s) {
                        // EventDeleteComment reaches FindReplyListFragment and
                        // FindVideoCommentListDialogFragment, which reload their list and count.
                        ToastUtils.showToast(App.getContext(), "删除评论成功");
                        EventBus.getDefault().post(new EventDeleteComment());
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        // The server's message is shown as-is, and no event is posted.
                        ToastUtils.showToast(App.getContext(), msg);
                    }
                });
    }

    /**
     * Must be called before the sheet is used; it overrides the default reply sheet for both kinds
     * of argument.
     */
    public void setReplyClickListener(onReplyClickListener mReplyClickListener) {
        this.mReplyClickListener = mReplyClickListener;
    }

    public interface onReplyClickListener {
        void onClick();
    }

}

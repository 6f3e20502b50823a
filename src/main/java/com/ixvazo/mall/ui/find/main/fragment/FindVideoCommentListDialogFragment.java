/*
 * Shows a bottom sheet for one works' comments, with a count header, the comment list as a child
 * fragment and an input row that opens the post sheet. onCreateView inflates and binds the layout
 * and registers with EventBus. onActivityCreated then reads the arguments in initData, and
 * onDestroyView undoes the binding, the registration and any pending request. A sent-comment event
 * adds one to the local count, while a delete event fetches the count from the server again.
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

import base.net.NetSubsrciber;
import base.net.RxUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.FindWorksDetailBean;
import com.ixvazo.mall.bean.event.EventDeleteComment;
import com.ixvazo.mall.bean.event.LoginSuccessEvent;
import com.ixvazo.mall.bean.event.SendCommentEvent;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.widget.TouchAnimeTextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.L;

import view.CircleImageView;

public class FindVideoCommentListDialogFragment extends BottomSheetDialogFragment {

    /**
     * Root view, kept so that onActivityCreated can reach the sheet container that wraps it.
     */
    View mView;

    Unbinder unbinder;
    @BindView(R.id.item_comments_counts)
    TextView mItemCommentsCounts;
    @BindView(R.id.item_post)
    TouchAnimeTextView mItemPost;
    @BindView(R.id.item_edit)
    TextView mItemEdit;

    String worksId;
    @BindView(R.id.item_user_avator)
    CircleImageView mItemUserAvator;

    /**
     * Comment count kept as text; it is parsed as an int when a sent-comment event arrives.
     */
    String commentCounts;
    String avator;

    /**
     * Holds the count request made after a delete, so onDestroyView can cancel it together with
     * the view.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = View.inflate(getContext(), R.layout.dialog_comment_list_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        // Registered with the view and unregistered in onDestroyView, so events never reach views
        // that have been unbound.
        EventBus.getDefault().register(this);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static FindVideoCommentListDialogFragment newInstance() {
        return new FindVideoCommentListDialogFragment();
    }

    public static FindVideoCommentListDialogFragment newInstance(String worksId, String avator, String commentCounts) {
        Bundle args = new Bundle();
        args.putString("works_id", worksId);
        args.putString("avatar", avator);
        // The comment count is stored under the "comment_id" key, and initData reads it back under
        // the same key.
        args.putString("comment_id", commentCounts);
        FindVideoCommentListDialogFragment fragment = new FindVideoCommentListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((View) mView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        initData();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so that the BottomSheetEdit theme applies
        // to it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetEdit);
    }

    private void initData() {

        worksId = getArguments().getString("works_id");
        avator = getArguments().getString("avatar");
        commentCounts = getArguments().getString("comment_id");

        // The comment list lives in item_list_container as a child fragment loaded for worksId,
        // added only while the container holds none (a restored one is kept).
        if (getChildFragmentManager().findFragmentById(R.id.item_list_container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.item_list_container, FindVideoCommentListFragment.newInstance(worksId)).commit();
        }

        // A count of "12" shows as "共12条评论".
        mItemCommentsCounts.setText(String.format("共%s条评论", commentCounts));

        // Logged-in users see their avatar and an invitation hint, while others see no avatar and
        // a hint to log in first.
        if (UserManager.isLogin()) {
            //已登录

            mItemUserAvator.setVisibility(View.VISIBLE);
            mItemEdit.setHint("快来发表自己的评论吧~");
            ImageUtils.displayImage(mItemUserAvator, avator);
        } else {
            mItemUserAvator.setVisibility(View.GONE);
            mItemEdit.setHint("请先登录后 才能发表自己的评论哦~");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogAnim);//设置窗口弹出动画
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mDisposables.clear();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.item_close, R.id.item_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_close:
                dismiss();
                break;
            case R.id.item_edit:
                //评论
                if (!UserManager.checkIsNotLogin(getContext())) {
                    //已经登陆
                    FindPostCommentDialogFragment dialogFragment = FindPostCommentDialogFragment.newInstance(worksId, null, null);
                    dialogFragment.show(getChildFragmentManager(), "");
                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessRefresh(LoginSuccessEvent mLoginEvent) {
        // Only the hint changes here, and the avatar stays hidden if it was hidden at start.
        mItemEdit.setHint("快来发表自己的评论吧~");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentSuccessRefresh(SendCommentEvent commentEvent) {
        try {
            // A count of "12" becomes "13"; a null or non-numeric count throws, which is logged,
            // and the label stays unchanged.
            int counts = Integer.parseInt(commentCounts);
            counts++;
            commentCounts = "" + counts;
            mItemCommentsCounts.setText(String.format("共%s条评论", commentCounts));
        } catch (Exception e) {
            L.d("e--->" + e.getMessage());
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCommentSuccess(EventDeleteComment deleteComment) {
        // After a delete, the count comes from the works detail on the server rather than from a
        // local decrement.
        Disposable disposable = RetrofitHelper.getInstance().getService().getFindWorksDetail(worksId)
                .compose(RxUtil.<FindWorksDetailBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<FindWorksDetailBean>() {
                    @Override
                    public void OnSuccess(FindWorksDetailBean findWorksDetailBean) {
                        mItemCommentsCounts.setText(String.format("共%s条评论",findWorksDetailBean.getComment_number()));
                    }

                    @Override
                    public void OnFailue(int code, String msg) {

                    }
                });
        mDisposables.add(disposable);
    }
}

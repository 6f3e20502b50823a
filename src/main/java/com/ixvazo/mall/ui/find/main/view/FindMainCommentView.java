/*
 * Shows one main comment as a vertical row: the author's avatar, nickname, time, like count, like
 * state, VIP mark and text. setData stores the comment in item and fills the widgets. Two click
 * paths then read that stored item. Tapping the row opens a reply dialog prefilled from it, and
 * tapping the like icon or count sends a like request for its comment id. setData must therefore
 * run before either click is handled.
 */
package com.ixvazo.mall.ui.find.main.view;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.app.App;
import com.ixvazo.mall.bean.CommentReplyTransferBean;
import com.ixvazo.mall.bean.OperateStatus;
import com.ixvazo.mall.bean.ReplyCommentListBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.main.activity.FindImgTextDetailActivity;
import com.ixvazo.mall.ui.find.main.fragment.FindReplyDialogFragment;
import com.ixvazo.mall.ui.find.user.activity.FindUserCenterActivity;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import view.CircleImageView;

public class FindMainCommentView extends LinearLayout {
    /**
     * The annotated fields are assigned when ButterKnife.bind runs in initView and stay null
     * before that.
     */
    @BindView(R.id.item_main_avator)
    CircleImageView mItemMainAvator;
    @BindView(R.id.item_main_name)
    TextView mItemMainName;
    @BindView(R.id.item_main_time)
    TextView mItemMainTime;
    @BindView(R.id.item_main_praise)
    ImageView mItemMainPraise;
    @BindView(R.id.item_main_praise_counts)
    TextView mItemMainPraiseCounts;
    @BindView(R.id.item_main_content)
    TextView mItemMainContent;
    @BindView(R.id.item_plus_mark)
    ImageView mItemPlusMark;

    /**
     * Holds the comment last passed to setData. It is null until then, which the row click
     * listener checks.
     */
    ReplyCommentListBean item;

    public FindMainCommentView(Context context) {
        super(context);
        initView();
    }

    public FindMainCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflation must come before binding, because the bind step looks up these ids among the
        // inflated children and fails if they are absent.
        inflate(getContext(), R.layout.view_comment_main_layout, this);
        ButterKnife.bind(this, this);
        setOrientation(VERTICAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks that arrive before the first setData do nothing.
                if(item!=null){
                    // The dialog receives the parent comment id, works id, quoted content, author
                    // nickname and delete flag, so a reply is aimed at this comment.
                    CommentReplyTransferBean transferBean = new CommentReplyTransferBean();
                    transferBean.setParent_comment_id(item.getMain_comment_id());
                    transferBean.setWorks_id(item.getWorks_id());
                    transferBean.setReply_content(item.getMain_comment());
                    transferBean.setReply_name(item.getMain_member_nickname());
                    transferBean.setIsDelete(item.getIsDel());
                    FindReplyDialogFragment findReplyDialogFragment = FindReplyDialogFragment.newInstance(transferBean);
                    // This cast requires the view to be hosted in a FragmentActivity.
                    findReplyDialogFragment.show(((FragmentActivity)getContext()).getSupportFragmentManager(), "");
                }


            }
        });
    }

    /**
     * Each call rebinds every widget and replaces the avatar listener, so a recycled view shows
     * only the newest comment's data.
     */
    public void setData(final ReplyCommentListBean item){

        this.item = item;
        ImageUtils.displayImage(mItemMainAvator,item.getMain_member_avator());

        mItemMainName.setText(item.getMain_member_nickname());
        mItemMainTime.setText(item.getMain_comment_time());
        mItemMainPraiseCounts.setText(item.getLike_count());


        // Only is_like equal to 1 marks the heart selected; every other value clears it, so a
        // reused view never keeps the previous selection.
        if(item.getIs_like()==1){
            mItemMainPraise.setSelected(true);
        }else{
            mItemMainPraise.setSelected(false);
        }

        // GONE rather than INVISIBLE frees the mark's space for non-VIP authors.
        if(item.getIsVip()==1){
            mItemPlusMark.setVisibility(VISIBLE);
        }else{
            mItemPlusMark.setVisibility(GONE);
        }

        mItemMainContent.setText(item.getMain_comment());
        mItemMainAvator.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile of the comment's author, using the member id of the item
                // captured at setData time.
                FindUserCenterActivity.startActivity(getContext(),item.getMain_member_id());
            }
        });


    }



    /**
     * Both the heart and the count route here. The request uses the stored item's main comment id,
     * so setData must have run first.
     */
    @OnClick({R.id.item_main_praise, R.id.item_main_praise_counts})
    public void onViewClicked() {

        // 进行点赞操作
        Disposable disposable = RetrofitHelper.getInstance().getService().goCommentsLike(item.getMain_comment_id())
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<OperateStatus>() {
                    @Override
                    public void OnSuccess(OperateStatus operateStatus) {

                        int status = operateStatus.getStatus();

                        // The server's status decides the state. For example, status 1 selects the
                        // heart and shows the "liked" toast, and status 0 clears it and shows the
                        // "cancelled" toast.
                        if (status == 1) {
                            mItemMainPraise.setSelected(true);
                            ToastUtils.showToast(App.getContext(), "点赞成功");
                        } else {
                            mItemMainPraise.setSelected(false);
                            ToastUtils.showToast(App.getContext(), "取消点赞 成功");
                        }
                        // The count view and status go to the detail screen's shared helper, which
                        // adjusts the displayed number.
                        FindImgTextDetailActivity.setPraiseNumber(mItemMainPraiseCounts, operateStatus.getStatus());

                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        // On failure only the server message is shown, and the heart's selection
                        // is left unchanged.
                        ToastUtils.showToast(App.getContext(), msg);
                    }
                });

    }



}

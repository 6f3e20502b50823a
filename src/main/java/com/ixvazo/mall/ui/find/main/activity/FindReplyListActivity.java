/*
 * Shows the replies under one comment of a work. The works and comment ids from the intent go to a
 * list fragment placed in the container, and tapping the input opens the post dialog for the same
 * pair of ids. The login state at creation decides whether the avatar shows and which hint the
 * input carries. setTitleText lets callers fill in the avatar image and the reply-count title.
 */
package com.ixvazo.mall.ui.find.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.ui.find.main.fragment.FindPostCommentDialogFragment;
import com.ixvazo.mall.ui.find.main.fragment.FindReplyListFragment;
import com.ixvazo.mall.util.ImageUtils;

import view.CircleImageView;

/**
 * 回复列表
 */

public class FindReplyListActivity extends BaseActivity  {


    /**
     * Sets no extras, so works_id and comment_id read back as null.
     */
    public static void startActivity(Context mContext){
        Intent intent = new Intent(mContext,FindReplyListActivity.class);
        mContext.startActivity(intent);
    }

    @BindView(R.id.item_user_avator)
    CircleImageView mItemUserAvator;
    @BindView(R.id.item_edit)
    TextView mItemEdit;
    @BindView(R.id.item_list_container)
    FrameLayout mItemListContainer;
    @BindView(R.id.root_view)
    ViewGroup mRootView;

    String works_id;
    String comment_id;

    public static void startActivity(Context mContext, String works_id, String comment_id) {
        Intent intent = new Intent(mContext, FindReplyListActivity.class);
        intent.putExtra("works_id", works_id);
        intent.putExtra("comment_id", comment_id);
        mContext.startActivity(intent);
    }

    @Override
    protected int getStatusBarType() {
        return 4;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_find_comment_detail_layout;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected void initViewAndData() {
        // The keys must match those written by the three-argument startActivity.
        works_id = getIntent().getStringExtra("works_id");
        comment_id = getIntent().getStringExtra("comment_id");
        // add, not replace: the list fragment is added only while the container holds none
        // (a restored one is kept).
        if (getSupportFragmentManager().findFragmentById(R.id.item_list_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.item_list_container,
                    FindReplyListFragment.newInstance(works_id,  comment_id)).commit();
        }

        // Checked only once here; the avatar and the hint do not change if the login state changes
        // while this screen is open.
        if (UserManager.isLogin()) {
            mItemUserAvator.setVisibility(View.VISIBLE);
            mItemEdit.setHint("快来发表自己的评论吧~");
        } else {
            mItemUserAvator.setVisibility(View.GONE);
            mItemEdit.setHint("请先登录后 才能发表自己的评论哦~");
        }
    }

    public void setTitleText(String avator,String counts){
        ImageUtils.displayImage(mItemUserAvator,avator);
        // Builds the title as 共 + counts + 条回复 and uses counts as given, e.g. "3" gives 共3条回复.
        mToobarTitleView.setTitleText("共"+counts+"条回复");
    }




    @OnClick(R.id.item_edit)
    public void onViewClicked() {
        // The dialog opens only when checkIsNotLogin reports false.
        if(UserManager.checkIsNotLogin(mContext)){
            return ;
        }
        // Passes both ids, so the dialog gets the comment as well as the work; the third argument
        // is null.
        FindPostCommentDialogFragment dialogFragment = FindPostCommentDialogFragment.
                newInstance(works_id,comment_id,null);
        dialogFragment.show(getSupportFragmentManager(),"");
    }

}

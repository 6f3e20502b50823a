/*
 * Shows a list of users as rows with an avatar, nickname, fan count, a VIP mark and a follow
 * toggle. The adapter has a single view type and inflates one layout into its inner ViewHolder.
 * convert passes each FindUserFansBean to bindData. Tapping a row opens that member's user center.
 * Tapping the button, once the login check passes, calls followUser, writes the returned status
 * back onto the bean, redraws the button if the holder still shows that bean, and posts
 * EventFocusChange.
 */
package com.ixvazo.mall.ui.find.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.MyBaseAdapter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.FindUserFansBean;
import com.ixvazo.mall.bean.OperateStatus;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.ui.find.user.activity.FindUserCenterActivity;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.TouchAnimeTextView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import view.CircleImageView;
import org.greenrobot.eventbus.EventBus;
import com.ixvazo.mall.bean.event.EventFocusChange;

public class UserFansListAdapter extends MyBaseAdapter<FindUserFansBean> {
    /**
     * Set once in the constructor. When true, a followed row is labelled "互相关注" (mutual follow)
     * instead of "已关注" (followed).
     */
    private boolean isMine;

    public UserFansListAdapter(List<FindUserFansBean> data, boolean isMine) {
        super(data);
        this.isMine = isMine;
    }

    @Override
    protected int getItemViewByType(int position) {
        // Every row uses the same layout, so the type is always 0 and OnCreateViewByHolder ignores
        // viewType.
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_user_follow_or_focus_layout, parent, false));
    }

    @Override
    public void initOnItemClickListener() {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly, so each tap opens the user center of the bean
                // at that index, keyed by getMember_id.
                FindUserFansBean mUserFansBean = mData.get(position);
                FindUserCenterActivity.startActivity(mContext, mUserFansBean.getMember_id());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, FindUserFansBean item) {
        // The cast holds because OnCreateViewByHolder only ever creates this ViewHolder.
        ViewHolder mViewHolder = (ViewHolder) helper;
        mViewHolder.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_img)
        CircleImageView mItemImg;
        @BindView(R.id.item_name)
        TextView mItemName;
        @BindView(R.id.item_user_fans_counts)
        TextView mItemUserFansCounts;
        @BindView(R.id.item_focus_button)
        TouchAnimeTextView mItemFocusButton;
        @BindView(R.id.item_new_follow_line)
        View mItemNewFollowLine;
        @BindView(R.id.item_plus_mark)
        ImageView mPlusTag;

        /**
         * Holds the bean this holder currently shows. Recycling replaces it, and the click
         * callback compares against it to tell whether the holder has moved to another row.
         */
        FindUserFansBean mFansBean;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(FindUserFansBean mFansBean) {
            this.mFansBean = mFansBean;
            ImageUtils.displayImage(mItemImg, mFansBean.getMember_avator());
            mItemName.setText(mFansBean.getMember_nickname());
            // Appends the "fans" suffix to the fan count, so a count of 12 becomes "12位粉丝". %s
            // accepts whatever type getFans_number returns.
            mItemUserFansCounts.setText(String.format("%s位粉丝", mFansBean.getFans_number()));

            changeFocusStatusList(mFansBean.getIs_follow());
            // The button is hidden on the viewer's own row. With no logged-in user this block is
            // skipped, and the button keeps whatever visibility the view already had.
            if (UserManager.getUser() != null) {
                if (UserManager.getUser().getMember_id().equals(mFansBean.getMember_id())) {
                    mItemFocusButton.setVisibility(View.GONE);
                } else {
                    mItemFocusButton.setVisibility(View.VISIBLE);
                }
            }

            // Only an isVip of exactly 1 shows the plus mark. Any other value, including 0, hides
            // it.
            if (mFansBean.getIsVip() == 1) {
                mPlusTag.setVisibility(View.VISIBLE);
            } else {
                mPlusTag.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.item_focus_button)
        public void onViewClicked() {
            // The request is made only when checkIsNotLogin returns false.
            if (!UserManager.checkIsNotLogin(mContext)) {
                // Captures the bean at tap time. If the holder is rebound before the response
                // arrives, the callback still updates the bean that was tapped.
                final FindUserFansBean mClickedBean = mFansBean;
                Disposable mDisposable = RetrofitHelper.getInstance().getService().followUser(mClickedBean.getMember_id())
                        .compose(RxUtil.getHttpMode())
                        .subscribeWith(new NetSubsrciber<OperateStatus>() {
                            @Override
                            public void OnSuccess(OperateStatus status) {
                                // The same followUser call both follows and unfollows, and the
                                // returned status decides which. For example, status 1 stores
                                // is_follow=1 and shows "关注成功" (followed). Any other value shows
                                // "取消关注成功" (unfollowed).
                                mClickedBean.setIs_follow(status.getStatus());
                                // Compares references. The button is redrawn only if this holder
                                // still shows the tapped bean, so a recycled row never receives
                                // another user's status.
                                if (mFansBean == mClickedBean) {
                                    changeFocusStatusList(status.getStatus());
                                }
                                EventBus.getDefault().post(new EventFocusChange());
                                if (status.getStatus() == 1) {
                                    ToastUtils.showToast(mContext, "关注成功");
                                } else {
                                    ToastUtils.showToast(mContext, "取消关注成功");
                                }
                            }

                            @Override
                            public void OnFailue(int code, String msg) {
                                ToastUtils.showToast(mContext, msg);
                            }
                        });
                // The subscription goes to addDisposable instead of being dropped.
                addDisposable(mDisposable);
            }
        }

        /**
         * Status 1 selects the button and shows the followed or mutual label, depending on isMine.
         * Any other status deselects it and shows "+ 关注" (follow).
         */
        private void changeFocusStatusList(int status) {
            if (status == 1) {
                mItemFocusButton.setSelected(true);
                if (isMine) {
                    mItemFocusButton.setText("互相关注");
                } else {
                    mItemFocusButton.setText("已关注");
                }
            } else {
                mItemFocusButton.setSelected(false);
                mItemFocusButton.setText("+ 关注");
            }
        }
    }
}

/*
 * Shows the users being followed, using the same row layout and follow toggle as the fans list but
 * keyed by follow_member_id. Tapping a row opens the followed member's user center. Tapping the
 * button, after the login check, calls followUser: in isMine mode only after a confirmation
 * dialog, otherwise immediately. On success it shows a toast and posts EventFocusChange. Unlike
 * the fans list, the success path here does not touch the bean or the button, so the label changes
 * only on the next bindData.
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
import com.ixvazo.mall.bean.FindUserFocusBean;
import com.ixvazo.mall.bean.OperateStatus;
import com.ixvazo.mall.bean.event.EventFocusChange;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.ui.find.user.activity.FindUserCenterActivity;
import com.ixvazo.mall.util.AlertDialogUtils;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.TouchAnimeTextView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import view.CircleImageView;

public class UserFocusListAdapter extends MyBaseAdapter<FindUserFocusBean> {

    /**
     * Set at construction. It chooses the confirm-first click path and changes the labels drawn by
     * changeFocusStatusList.
     */
    private boolean isMine;

    public UserFocusListAdapter(List<FindUserFocusBean> data, boolean isMine) {
        super(data);
        this.isMine = isMine;
    }

    @Override
    protected int getItemViewByType(int position) {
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
                FindUserFocusBean mUserFocusBean = mData.get(position);
                // follow_member_id is the member being followed, and that id is passed to the user
                // center.
                FindUserCenterActivity.startActivity(mContext, mUserFocusBean.getFollow_member_id());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, FindUserFocusBean item) {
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
         * The bean currently bound. Both click paths read it when the request is built, not when
         * the row was first shown.
         */
        FindUserFocusBean mUsrFocusBean;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(FindUserFocusBean mUsrFocusBean) {
            this.mUsrFocusBean = mUsrFocusBean;

            ImageUtils.displayImage(mItemImg, mUsrFocusBean.getMember_avator());
            mItemName.setText(mUsrFocusBean.getMember_nickname());
            // The fan count is formatted the same way as in the fans list: 30 becomes "30位粉丝".
            mItemUserFansCounts.setText(String.format("%s位粉丝", mUsrFocusBean.getFans_number()));

            changeFocusStatusList(mUsrFocusBean.getIs_follow());

            if (UserManager.getUser() != null) {
                // Compares the followed member, not the row owner, with the logged-in user. The
                // button is hidden only on a row that shows the viewer themselves.
                if (UserManager.getUser().getMember_id().equals(mUsrFocusBean.getFollow_member_id())) {
                    mItemFocusButton.setVisibility(View.GONE);
                } else {
                    mItemFocusButton.setVisibility(View.VISIBLE);
                }
            }

            if (mUsrFocusBean.getIsVip() == 1) {
                mPlusTag.setVisibility(View.VISIBLE);
            } else {
                mPlusTag.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.item_focus_button)
        public void onViewClicked() {
            if (!UserManager.checkIsNotLogin(mContext)) {
                // With isMine, the request is sent only after the user confirms the "确定要取消关注该用户?"
                // (unfollow this user?) dialog. Dismissing it sends nothing.
                if (isMine) {
                    AlertDialogUtils.showDialog(mContext, "确定要取消关注该用户?", new AlertDialogUtils.OnPositiveListener() {
                        @Override
                        public void onPostive() {
                            // mUsrFocusBean is read when the positive button is pressed, so the id
                            // sent is that of the bean bound at that moment.
                            Disposable mDisposable = RetrofitHelper.getInstance().getService().followUser(mUsrFocusBean.getFollow_member_id())
                                    .compose(RxUtil.getHttpMode())
                                    .subscribeWith(new NetSubsrciber<OperateStatus>() {
                                        @Override
                                        public void OnSuccess(OperateStatus status) {
                                            // Status 1 shows "关注成功" (followed), and anything else
                                            // shows "取消关注成功" (unfollowed). Neither the bean nor
                                            // the button changes here.
                                            if (status.getStatus() == 1) {
                                                ToastUtils.showToast(mContext, "关注成功");
                                            } else {
                                                ToastUtils.showToast(mContext, "取消关注成功");
                                            }
                                            EventBus.getDefault().post(new EventFocusChange());
                                        }

                                        @Override
                                        public void OnFailue(int code, String msg) {
                                            ToastUtils.showToast(mContext, msg);
                                        }
                                    });
                            addDisposable(mDisposable);
                        }
                    });


                } else {
                    // Without isMine there is no confirmation, and the same followUser call goes
                    // out at once.
                    Disposable disposable = RetrofitHelper.getInstance().getService().followUser(mUsrFocusBean.getFollow_member_id())
                            .compose(RxUtil.getHttpMode())
                            .subscribeWith(new NetSubsrciber<OperateStatus>() {
                                @Override
                                public void OnSuccess(OperateStatus status) {
                                    if (status.getStatus() == 1) {
                                        ToastUtils.showToast(mContext, "关注成功");
                                    } else {
                                        ToastUtils.showToast(mContext, "取消关注成功");
                                    }
                                    EventBus.getDefault().post(new EventFocusChange());
                                }

                                @Override
                                public void OnFailue(int code, String msg) {
                                    ToastUtils.showToast(mContext, msg);
                                }
                            });
                    // The subscription is handed to addDisposable, as in the dialog path.
                    addDisposable(disposable);
                }
            }
        }

        /**
         * A status of 1 always selects the button. For other statuses, isMine keeps the button
         * selected and labelled "已关注" (followed), while the plain list deselects it and shows "+
         * 关注". For example, isMine=true with status 0 still reads "已关注", and isMine=false with
         * status 0 reads "+ 关注".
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
                if (!isMine) {
                    mItemFocusButton.setSelected(false);
                    mItemFocusButton.setText("+ 关注");
                } else {
                    mItemFocusButton.setSelected(true);
                    mItemFocusButton.setText("已关注");
                }
            }
        }


        /**
         * Matches the fans-list variant: a status other than 1 always deselects the button and
         * shows "+ 关注", regardless of isMine.
         */
        private void changeFocusStatus(int status) {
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

/*
 * Shows searched users as rows with avatar, nickname, fan count and a follow button, all through a
 * single view type. bindData fills a row and remembers its bean. A tap on the row opens that
 * member's user center. A tap on the button sends a follow request for the remembered member and,
 * on success, updates the bean and button and posts EventFocusChange.
 */
package com.ixvazo.mall.ui.find.main.adapter;

import android.view.View;
import android.view.ViewGroup;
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
import com.ixvazo.mall.bean.FindSearchUserBean;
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

/**
 *  搜索的用户列表
 */

public class UserSearchListAdapter extends MyBaseAdapter<FindSearchUserBean>{

    public UserSearchListAdapter(List<FindSearchUserBean> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_user_follow_or_focus_layout,parent,false));
    }

    @Override
    public void initOnItemClickListener() {
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into mData.
                FindSearchUserBean mUserFansBean = mData.get(position);
                FindUserCenterActivity.startActivity(mContext,mUserFansBean.getMember_id());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, FindSearchUserBean item) {
        // The cast always holds because OnCreateViewByHolder creates nothing but ViewHolder
        // instances.
        ViewHolder  mViewHolder = (ViewHolder) helper;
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
        /**
         * The bean last bound to this holder. onViewClicked reads it to decide which member to
         * follow, and its success callback compares against it.
         */
        FindSearchUserBean mFansBean;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        public void bindData(FindSearchUserBean mFansBean){
            this.mFansBean = mFansBean;
            ImageUtils.displayImage(mItemImg,mFansBean.getMember_avator());
            mItemName.setText(mFansBean.getMember_nickname());
            // The fan count is placed into the template as given, so a count of 12 shows as
            // "12位粉丝".
            mItemUserFansCounts.setText(String.format("%s位粉丝",mFansBean.getFans_number()));
            changeFocusStatusList(mFansBean.getFollow_status());
            // With no logged-in user, the button's visibility is left as it is. On the user's own
            // row the button is hidden so they cannot follow themselves.
            if (UserManager.getUser() != null){
                if (UserManager.getUser().getMember_id().equals(mFansBean.getMember_id())){
                    mItemFocusButton.setVisibility(View.GONE);
                }else {
                    mItemFocusButton.setVisibility(View.VISIBLE);
                }
            }
        }

        @OnClick(R.id.item_focus_button)
        public void onViewClicked() {
            // If checkIsNotLogin reports no login, the method returns here and no request is sent.
            if (UserManager.checkIsNotLogin(mContext))  return;
            // After the request, the clicked member's bean takes the status the server returns
            // rather than a locally flipped value, and the button shows it while the row still
            // shows that member. A status of 1 gives the follow toast, and anything else gives the
            // unfollow toast.
            final FindSearchUserBean mClickedBean = mFansBean;
            Disposable mDisposable = RetrofitHelper.getInstance().getService()
                    .followUser(mClickedBean.getMember_id())
                    .compose(RxUtil.<OperateStatus>getHttpMode())
                    .subscribeWith(new NetSubsrciber<OperateStatus>() {
                        @Override
                        public void OnSuccess(OperateStatus status) {
                            mClickedBean.setFollow_status(status.getStatus());
                            if (mFansBean == mClickedBean) {
                                changeFocusStatusList(status.getStatus());
                            }
                            // The event is posted after every successful request, whether the new
                            // status is follow or unfollow.
                            EventBus.getDefault().post(new EventFocusChange());
                            if (status.getStatus() == 1){
                                ToastUtils.showToast(mContext,"关注成功");
                            }else {
                                ToastUtils.showToast(mContext,"取消关注成功");
                            }
                        }

                        @Override
                        public void OnFailue(int code, String msg) {
                            // On failure, the server's message is shown and neither the bean nor
                            // the button is changed.
                            ToastUtils.showToast(mContext,msg);
                        }
                    });
            addDisposable(mDisposable);
        }

        private void changeFocusStatusList(int status){
            // Only a status of 0 gives the unselected "+ 关注" state. Any other value, 1 or not,
            // gives the selected "已关注" state.
            if (status == 0){
                mItemFocusButton.setSelected(false);
                mItemFocusButton.setText("+ 关注");
            }else {
                mItemFocusButton.setSelected(true);
                mItemFocusButton.setText("已关注");
            }
        }
    }
}

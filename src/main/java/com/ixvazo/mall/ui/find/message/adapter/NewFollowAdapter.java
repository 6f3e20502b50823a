package com.ixvazo.mall.ui.find.message.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.MyBaseAdapter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.MessageFollowBean;
import com.ixvazo.mall.bean.OperateStatus;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.user.activity.FindUserCenterActivity;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.TouchAnimeTextView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import view.CircleImageView;

/**
 * 新的关注 adapter
 */
public class NewFollowAdapter extends MyBaseAdapter<MessageFollowBean> {

    /**
     * View type for the final row. It is built without the divider line.
     */
    private int lastType = 1;
    private int normalType = 2;

    public NewFollowAdapter(List<MessageFollowBean> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        // Only the row at the last index of mData gets lastType. Every other row gets normalType.
        // An empty list has no rows, so this is never reached.
        return position == mData.size() - 1 ? lastType : normalType;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        // The same layout serves both types. Only the divider flag differs, and it is false for
        // the last row so the list ends without a trailing line.
        return viewType == lastType ? new ViewHolder(mLayoutInflater.inflate(R.layout.item_new_follow, parent, false), false)
                : new ViewHolder(mLayoutInflater.inflate(R.layout.item_new_follow, parent, false), true);
    }

    @Override
    public void initOnItemClickListener() {
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the user centre of the member behind the tapped row.
                MessageFollowBean mBean = mData.get(position);
                FindUserCenterActivity.startActivity(mContext, mBean.getMember_id());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageFollowBean item) {
        ViewHolder holder = (ViewHolder) helper;
        holder.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_new_follow_img)
        CircleImageView mItemNewFollowImg;
        @BindView(R.id.item_new_follow_name)
        TextView mItemNewFollowName;
        @BindView(R.id.item_new_follow_time)
        TextView mItemNewFollowTime;
        @BindView(R.id.item_new_follow_btn)
        TouchAnimeTextView mItemNewFollowBtn;
        @BindView(R.id.item_new_follow_line)
        View mItemNewFollowLine;
        @BindView(R.id.item_new_follow_plus)
        ImageView mItemNewFollowPlus;
        MessageFollowBean mFollowBean;

        /**
         * Divider visibility is set once, at creation. The view type already fixes whether this
         * holder belongs to the last row.
         */
        public ViewHolder(View view, boolean isShowLine) {
            super(view);
            ButterKnife.bind(this, view);

            if (isShowLine) {
                mItemNewFollowLine.setVisibility(View.VISIBLE);
            } else {
                mItemNewFollowLine.setVisibility(View.GONE);
            }
        }

        public void bindData(final MessageFollowBean messageFollowBean) {
            mFollowBean = messageFollowBean;
            // A null item leaves every view showing whatever the recycled holder last bound.
            if (messageFollowBean != null) {
                ImageUtils.displayImage(mItemNewFollowImg, messageFollowBean.getMember_avator());
                mItemNewFollowName.setText(messageFollowBean.getMember_nickname());
                mItemNewFollowTime.setText(messageFollowBean.getCreate_time());
                // An is_follow of 0 shows the green "+ 关注" button. Any other value shows the
                // framed "互相关注" state.
                if (messageFollowBean.getIs_follow() == 0) {
                    mItemNewFollowBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_green_half));
                    mItemNewFollowBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    mItemNewFollowBtn.setText("+ 关注");
                } else {
                    mItemNewFollowBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_black333_half_frame));
                    mItemNewFollowBtn.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_title));
                    mItemNewFollowBtn.setText("互相关注");
                }

                // An isVip of 0 hides the plus badge. Any other value shows it.
                if (messageFollowBean.getIsVip() == 0) {
                    mItemNewFollowPlus.setVisibility(View.GONE);
                } else {
                    mItemNewFollowPlus.setVisibility(View.VISIBLE);
                }

                // The listener is replaced on every bind, so a recycled holder always acts on its
                // current item.
                mItemNewFollowBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disabled until the request ends, so repeated taps cannot send duplicate
                        // follow calls. Both callbacks enable it again.
                        mItemNewFollowBtn.setEnabled(false);
                        Disposable disposable = RetrofitHelper.getInstance().getService().followUser(messageFollowBean.getMember_id())
                                .compose(RxUtil.<OperateStatus>getHttpMode())
                                .subscribeWith(new NetSubsrciber<OperateStatus>() {
                                    @Override
                                    public void OnSuccess(OperateStatus operateStatus) {
                                        mItemNewFollowBtn.setEnabled(true);
                                        // A status of 1 means now following. Any other status is
                                        // treated as unfollowed. The bean is updated too, so a
                                        // later rebind draws the same state; the button is redrawn
                                        // here only while the row still shows that member.
                                        if (operateStatus.getStatus() == 1) {
                                            messageFollowBean.setIs_follow(1);
                                            ToastUtils.showToast(mContext, "关注成功");
                                            if (mFollowBean == messageFollowBean) {
                                                mItemNewFollowBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_black333_half_frame));
                                                mItemNewFollowBtn.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_title));
                                                mItemNewFollowBtn.setText("互相关注");
                                            }
                                        } else {
                                            messageFollowBean.setIs_follow(0);
                                            ToastUtils.showToast(mContext, "取消关注成功");
                                            if (mFollowBean == messageFollowBean) {
                                                mItemNewFollowBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_green_half));
                                                mItemNewFollowBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                                                mItemNewFollowBtn.setText("+ 关注");
                                            }
                                        }
                                    }

                                    @Override
                                    public void OnFailue(int code, String msg) {
                                        // On failure the bean and button look stay as they were.
                                        // Only the server message is shown.
                                        mItemNewFollowBtn.setEnabled(true);
                                        ToastUtils.showToast(mContext, msg);
                                    }
                                });
                    }
                });
            }
        }
    }
}

/*
 * Shows a list of suggested members, each row with avatar, nickname, a second line, a follow
 * button and a VIP mark. The second line shows either a fan count or a distance, chosen by typeId.
 * convert hands each FindSuggestPesonBean to its ViewHolder's bindData, which fills the row.
 * Tapping a row opens that member's user center, and tapping the button runs a login check and
 * then sends a follow request for that member. On success the member's is_follow takes the
 * response status, the button is redrawn if the row still shows that member, and an
 * EventFocusChange is posted.
 */
package com.ixvazo.mall.ui.find.main.adapter;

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
import com.ixvazo.mall.bean.FindSuggestPesonBean;
import com.ixvazo.mall.bean.OperateStatus;
import com.ixvazo.mall.bean.event.EventFocusChange;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.ui.find.user.activity.FindUserCenterActivity;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.TouchAnimeTextView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import view.CircleImageView;

public class FindSuggestListAdapter extends MyBaseAdapter<FindSuggestPesonBean> {

    /**
     * Chooses the second line of each row: 1 shows the fan count, 2 shows the distance, and any
     * other value leaves that text as the layout or an earlier bind set it.
     */
    int typeId = 1;

    public FindSuggestListAdapter(List<FindSuggestPesonBean> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        // Every position reports type 0, so all rows share the one layout inflated below.
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_find_suggest_person_layout, parent, false));
    }

    /**
     * Nothing is redrawn here; the new value is read only by rows bound after this call.
     */
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /**
     * 对象实体的点击事件
     */
    @Override
    public void initOnItemClickListener() {
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes mData directly, and only the member id is passed on
                // to the user center screen.
                FindSuggestPesonBean mPesonBean = mData.get(position);
                FindUserCenterActivity.startActivity(mContext, mPesonBean.getMember_id());
            }
        });
    }


    @Override
    protected void convert(BaseViewHolder helper, FindSuggestPesonBean item) {
        // The cast holds because OnCreateViewByHolder creates this adapter's own ViewHolder.
        ViewHolder mViewHolder = (ViewHolder) helper;
        mViewHolder.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_avator)
        CircleImageView mItemAvator;
        @BindView(R.id.item_name)
        TextView mItemName;
        @BindView(R.id.item_focus_counts)
        TextView mItemFocusCounts;
        @BindView(R.id.item_focus_button)
        TouchAnimeTextView mItemFocusButton;
        @BindView(R.id.item_plus_mark)
        ImageView mItemPlusMark;


        /**
         * Holds the member most recently bound to this row. The click handler reads it, and the
         * success callback compares against it to see whether the row was rebound meanwhile.
         */
        FindSuggestPesonBean item;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields and routes the focus button's clicks to onViewClicked.
            ButterKnife.bind(this, view);
        }

        public void bindData(FindSuggestPesonBean item) {
            this.item = item;
            ImageUtils.displayImageNoResize(mItemAvator, item.getMember_avator());
            mItemName.setText(item.getMember_nickname());
            if (typeId == 1) {
                // For example, a fans number of 12 gives "12人已关注".
                mItemFocusCounts.setText(String.format("%s人已关注", item.getFans_number()));
            } else if (typeId == 2) {
                mItemFocusCounts.setText(String.format("距你%s", item.getDistance()));
            }

            // Both branches set the selected state and the text, so a reused holder never keeps
            // the previous member's button.
            if (item.getIs_follow() == 1) {
                mItemFocusButton.setSelected(true);
                mItemFocusButton.setText("已关注");
            } else {
                mItemFocusButton.setSelected(false);
                mItemFocusButton.setText("+ 关注");
            }

            if (item.getIsVip() == 1) {
                mItemPlusMark.setVisibility(View.VISIBLE);
            } else {
                mItemPlusMark.setVisibility(View.GONE);
            }
        }


        @OnClick(R.id.item_focus_button)
        public void onViewClicked() {

            // Without a login the method returns before any request is made.
            if (UserManager.checkIsNotLogin(mContext)) {
                return;
            }
            //关注/取消关注用户
            final FindSuggestPesonBean mClickedBean = item;
            // Only the member id is sent; the resulting follow state is read from the response
            // status instead of being worked out here.
            Disposable mDisposable =
                    RetrofitHelper.getInstance().getService().followUser(mClickedBean.getMember_id())
                            .compose(RxUtil.getHttpMode())
                            .subscribeWith(new NetSubsrciber<OperateStatus>() {
                                @Override
                                public void OnSuccess(OperateStatus aBoolean) {
                                    // Status 1 means the user is now following. Any other status
                                    // is treated as unfollowed. The member's item keeps it for a
                                    // later bind; the button is redrawn only while the row still
                                    // shows that member.
                                    mClickedBean.setIs_follow(aBoolean.getStatus());
                                    // The test compares references, so a rebind with a different
                                    // object for the same member counts as a different row.
                                    boolean sameRow = item == mClickedBean;
                                    if (aBoolean.getStatus() == 1) {
                                        if (sameRow) mItemFocusButton.setSelected(true);
                                        if (sameRow) mItemFocusButton.setText("已关注");
                                        ToastUtils.showToast(mContext, "关注成功");
                                    } else {
                                        if (sameRow) mItemFocusButton.setSelected(false);
                                        if (sameRow) mItemFocusButton.setText("+ 关注");
                                        ToastUtils.showToast(mContext, "取消关注成功");
                                    }
                                    // This is posted only on success, after any button update.
                                    // A failure shows the server message and posts nothing.
                                    EventBus.getDefault().post(new EventFocusChange());
                                }

                                @Override
                                public void OnFailue(int code, String msg) {
                                    // On failure, is_follow, the button and the event bus are all
                                    // left untouched.
                                    ToastUtils.showToast(mContext, msg);
                                }
                            });
            addDisposable(mDisposable);
        }
    }
}

/*
 * Fills a card list of works from FindWorksBean items. Each card's image is sized from half the
 * screen width and the work's height-to-width ratio, and the card's content is filled unless the
 * work's status marks it as taken down. Tapping a card opens a video or an image-text detail
 * screen, chosen by works_type. Tapping the heart or the count sends a like request, and the state
 * the server returns is applied to the heart, the count text and the bean. Setting type to 2 with
 * setType makes rows bound afterwards show a distance line.
 */
package com.ixvazo.mall.ui.find.main.adapter;

import android.support.constraint.ConstraintLayout;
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
import com.ixvazo.mall.bean.FindWorksBean;
import com.ixvazo.mall.bean.OperateStatus;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.ui.find.main.activity.FindImgTextDetailActivity;
import com.ixvazo.mall.ui.find.main.activity.FindVideoDetailActivity;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import utils.L;
import utils.ScreenUtils;

import view.CircleImageView;

public class FindMainListAdapter extends MyBaseAdapter<FindWorksBean> {

    /**
     * Defaults to 1; bindData tests only for 2, and only that value shows the distance label.
     */
    int type = 1; //2：附近列表

    public FindMainListAdapter(List<FindWorksBean> data) {
        super(data);
    }

    @Override
    public void initOnItemClickListener() {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mData directly; works_type 2 opens the video detail and any
                // other value opens the image-text detail, both by work id.
                FindWorksBean mWorksBean = mData.get(position);
                if (mWorksBean.getWorks_type() == 2) {//视频详情
                    FindVideoDetailActivity.startActivity(mContext, mWorksBean.getId());
                } else {//图文详情
                    FindImgTextDetailActivity.startActivity(mContext, mWorksBean.getId());
                }
            }
        });
    }

    @Override
    protected int getItemViewByType(int position) {
        // Each position is reported as its own view type, but OnCreateViewByHolder ignores
        // viewType, so every row inflates the same card layout.
        return position;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_find_main_card_layout, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, FindWorksBean item) {
        // The cast holds because OnCreateViewByHolder only ever creates this ViewHolder.
        ViewHolder mViewHolder = (ViewHolder) helper;
        mViewHolder.bindData(item);
    }

    public void setType(int type) {
        this.type = type;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_img)
        ImageView mItemImg;
        @BindView(R.id.item_play)
        ImageView mItemPlay;
        @BindView(R.id.item_title)
        TextView mItemTitle;
        @BindView(R.id.item_avator_normal)
        CircleImageView mItemAvatorNormal;
        @BindView(R.id.item_name)
        TextView mItemName;
        @BindView(R.id.item_like_state)
        ImageView mItemLikeState;
        @BindView(R.id.item_like_counts)
        TextView mItemLikeCounts;
        @BindView(R.id.item_distance)
        TextView mItemDistance;
        @BindView(R.id.item_avator_plus)
        CircleImageView mItemAvatorPlus;
        @BindView(R.id.item_plus_layout)
        ConstraintLayout mItemPlusLayout;
        @BindView(R.id.item_xiajia_layout)
        View mXiaJiaLayout;
        /**
         * Bean last bound to this holder; onViewClicked sends its id and writes the new like state
         * and count back into it.
         */
        FindWorksBean item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void bindData(FindWorksBean item) {
            this.item = item;
            // Example: on a 1080-pixel-wide screen the card image is 540 wide.
            int width = ScreenUtils.getScreenWidth() / 2;
            double aspectRatio;
            // A zero width would make the division fail, so such items are drawn square.
            if (item.getWidth() == 0) {
                aspectRatio = 1f;
            } else {
                aspectRatio = item.getHeight() / item.getWidth();
            }
            int height;
            // Tall images are shortened: a height/width of 800/400 gives a ratio of 2.0, above
            // 1.5, so the height is 540 × 2.0 × 0.7 = 756 instead of 1080; a ratio of 1.0 gives
            // 540.
            if (aspectRatio > 1.5) {
                height = (int) (width * aspectRatio * 0.7);
            } else {
                height = (int) (width * aspectRatio);
            }
            ViewGroup.LayoutParams layoutParams = mItemImg.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            mItemImg.setLayoutParams(layoutParams);
            // Status 2 or 3 shows the overlay, which only toasts when tapped; the content views
            // are not filled in this branch.
            if (item.getStatus()==2||item.getStatus()==3){//下架
                mXiaJiaLayout.setVisibility(View.VISIBLE);
                mXiaJiaLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      ToastUtils.showToast(mContext,"该作品已下架 暂时无法查看哦~");
                    }
                });
            }else {
                // Any other status hides the overlay and fills the card from the bean.
                mXiaJiaLayout.setVisibility(View.GONE);
                ImageUtils.displayImage(mItemImg, item.getCover_url());
                mItemTitle.setText(item.getTitle());
                mItemName.setText(item.getMember_nickname());
                // like_count is a string, shown as-is; getPraiseNumberData later adjusts it after
                // a like request.
                mItemLikeCounts.setText(item.getLike_count());
                // Both branches set both visibilities because holders are reused for other items.
                if (item.getIsVip() == 1) {//是plus会员
                    ImageUtils.displayImage(mItemAvatorPlus, item.getMember_avator());
                    mItemAvatorNormal.setVisibility(View.GONE);
                    mItemPlusLayout.setVisibility(View.VISIBLE);
                } else {
                    ImageUtils.displayImage(mItemAvatorNormal, item.getMember_avator());
                    mItemAvatorNormal.setVisibility(View.VISIBLE);
                    mItemPlusLayout.setVisibility(View.GONE);
                }
                if (item.getIs_like() == 1) {//(如果已经点赞=1，否则为0) 0未赞 1已经赞
                    mItemLikeState.setSelected(true);
                } else {
                    mItemLikeState.setSelected(false);
                }
                if (item.getWorks_type() == 2) {//(works_type 作品 1=图文 2=视频)
                    mItemPlay.setVisibility(View.VISIBLE);
                } else {
                    mItemPlay.setVisibility(View.GONE);
                }
                // type is adapter-wide, so the choice applies to every row bound while it holds
                // that value.
                if (type == 2) {//获取附近的作品列表
                    mItemDistance.setVisibility(View.VISIBLE);
                    mItemDistance.setText(String.format("距你%s", item.getDistance()));
                } else {
                    mItemDistance.setVisibility(View.GONE);
                }
            }
        }

        @OnClick({R.id.item_like_state, R.id.item_like_counts})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_like_state:
                case R.id.item_like_counts:
                    // A true result ends the click before any request is sent.
                    if (UserManager.checkIsNotLogin(mContext)) {
                        return;
                    }
                    // The server's returned status, not a local toggle, decides the new like
                    // state.
                    Disposable mDisposable = RetrofitHelper.getInstance().getService().
                            goWorksLike(item.getId())
                            .compose(RxUtil.<OperateStatus>getHttpMode())
                            .subscribeWith(new NetSubsrciber<OperateStatus>() {
                                @Override
                                public void OnSuccess(OperateStatus operateStatus) {
                                    if (operateStatus.getStatus() == 1) {
                                        mItemLikeState.setSelected(true);
                                        ToastUtils.showToast(mContext, "点赞成功");
                                    } else {
                                        mItemLikeState.setSelected(false);
                                        ToastUtils.showToast(mContext, "取消点赞 成功");
                                    }
                                    // The text on screen and the bean are both updated, so a later
                                    // rebind shows the same count and heart.
                                    FindImgTextDetailActivity.setPraiseNumber(mItemLikeCounts, operateStatus.getStatus());
                                    item.setIs_like(operateStatus.getStatus());
                                    // Example: a count of "12" with status 1 becomes "13"; with
                                    // any other status it becomes "11".
                                    item.setLike_count(getPraiseNumberData(item.getLike_count(), operateStatus.getStatus()));
                                }

                                @Override
                                public void OnFailue(int code, String msg) {
                                    ToastUtils.showToast(mContext, msg);
                                }
                            });
                    addDisposable(mDisposable);
                    break;
            }
        }
    }

    /**
     * Example: ("7", 1) returns "8"; ("7", 0) returns "6"; a value that doesn't parse, such as
     * "1.2k", comes back unchanged after the exception message is logged.
     */
    public static String getPraiseNumberData(String number, int isPraise) {
        try {
            int counts = Integer.parseInt(number);
            if (isPraise == 1) {
                counts++;
            } else {
                counts--;
            }
            number = counts + "";
        } catch (Exception e) {
            L.d("e--->" + e.getMessage());
        }
        return number;
    }
}

/*
 * Shows works as cards that are half the screen wide, with each image's height following that
 * work's height-to-width ratio. convert passes each FindWorksBean to bindData. bindData sizes the
 * image, then either shows an overlay for works with status 2 or 3, or fills in cover, title,
 * author, like state, play icon and, when type is 2, distance. Tapping a card opens a video screen
 * for works_type 2, with isUserCenter choosing which one, and the image-text detail for any other
 * type. Tapping the like icon or the count sends a like request, and on success the icon, the
 * count view and the work's is_like and like_count follow the response status.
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
import com.ixvazo.mall.ui.find.main.activity.FindUserVideoTikTokActivity;
import com.ixvazo.mall.ui.find.main.activity.FindVideoTikTokActivity;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import utils.L;
import utils.ScreenUtils;

import view.CircleImageView;

public class FindTikTokVideoListAdapter extends MyBaseAdapter<FindWorksBean> {
    /**
     * A value of 2 shows the distance line on each card; any other value hides it.
     */
    int type = 1;
    /**
     * Read at click time to choose which video screen opens for a video work.
     */
    boolean isUserCenter;

    public FindTikTokVideoListAdapter(List<FindWorksBean> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        // Returns the position itself; OnCreateViewByHolder ignores viewType, so every card still
        // gets the same layout.
        return position;
    }


    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_find_main_card_layout, parent, false));
    }


    /**
     * 对象实体的点击事件
     */
    @Override
    public void initOnItemClickListener() {
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FindWorksBean mWorksBean = mData.get(position);
                // For a video, the user-center screen also receives the member id; the plain video
                // screen gets only the work id.
                if (mWorksBean.getWorks_type() == 2) {
                    if (isUserCenter) {
                        FindUserVideoTikTokActivity.startActivity(mContext, mWorksBean.getId(), mWorksBean.getMember_id());
                    } else {
                        //跳转\视频抖音界面
                        FindVideoTikTokActivity.startActivity(mContext, mWorksBean.getId());
                    }
                } else {
                    //图文详情
                    FindImgTextDetailActivity.startActivity(mContext, mWorksBean.getId());
                }
            }
        });
    }


    @Override
    protected void convert(BaseViewHolder helper, FindWorksBean item) {
        // The cast holds because OnCreateViewByHolder creates this adapter's own ViewHolder.
        ViewHolder mViewHolder = (ViewHolder) helper;
        mViewHolder.bindData(item);
    }


    public void setType(int type) {
        this.type = type;
    }

    public class ViewHolder extends BaseViewHolder {

        FindWorksBean item;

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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(FindWorksBean item) {
            this.item = item;

            // For example, a 1080-pixel-wide screen gives cards 540 pixels wide.
            int imgToWidth = ScreenUtils.getScreenWidth() / 2;
            // A zero width falls back to a ratio of 1, which gives a square image and avoids
            // dividing by zero.
            double ratio = item.getWidth() == 0 ? 1 : item.getHeight() / item.getWidth();
            int imgToHeight;
            // Tall images are shortened to 70%: with a width of 540, a ratio of 2 gives 756
            // instead of 1080, while a ratio of 1.2 gives 648 unchanged.
            if (ratio > 1.5) {

                imgToHeight = (int) (imgToWidth * ratio * 0.7);
            } else {
                imgToHeight = (int) (imgToWidth * ratio);
            }
            // Both dimensions are set before setLayoutParams, so the new size is applied in one
            // step.
            final ViewGroup.LayoutParams linearParams = mItemImg.getLayoutParams();
            linearParams.height = imgToHeight;
            linearParams.width = imgToWidth;
            mItemImg.setLayoutParams(linearParams);


            // For status 2 or 3 the overlay is shown and a tap on it only shows a toast; cover,
            // title, author, likes, play icon and distance are set only in the other branch.
            if (item.getStatus() == 2 || item.getStatus() == 3) {
                mXiaJiaLayout.setVisibility(View.VISIBLE);
                mXiaJiaLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showToast(mContext, "该作品已下架 暂时无法查看哦~");
                    }
                });
            } else {
                mXiaJiaLayout.setVisibility(View.GONE);
                ImageUtils.displayImage(mItemImg, item.getCover_url());
                mItemTitle.setText(item.getTitle());
                mItemName.setText(item.getMember_nickname());
                // like_count is held as text, so it goes straight to setText.
                mItemLikeCounts.setText(item.getLike_count());

                // Each branch sets the visibility of both the normal avatar and the plus layout,
                // so a reused holder shows exactly one avatar.
                if (item.getIsVip() == 1) {
                    ImageUtils.displayImage(mItemAvatorPlus, item.getMember_avator());
                    mItemAvatorNormal.setVisibility(View.GONE);
                    mItemPlusLayout.setVisibility(View.VISIBLE);
                } else {
                    ImageUtils.displayImage(mItemAvatorNormal, item.getMember_avator());
                    mItemAvatorNormal.setVisibility(View.VISIBLE);
                    mItemPlusLayout.setVisibility(View.GONE);
                }
                if (item.getIs_like() == 1) {
                    mItemLikeState.setSelected(true);
                } else {
                    mItemLikeState.setSelected(false);
                }

                // The play icon marks works_type 2, the same value that the card click treats as a
                // video.
                if (item.getWorks_type() == 2) {
                    mItemPlay.setVisibility(View.VISIBLE);
                } else {
                    mItemPlay.setVisibility(View.GONE);
                }

                if (type == 2) {
                    mItemDistance.setVisibility(View.VISIBLE);
                    mItemDistance.setText(String.format("距你%s", item.getDistance()));
                } else {
                    mItemDistance.setVisibility(View.GONE);
                }
            }
        }


        @OnClick({R.id.item_like_state, R.id.item_like_counts})
        public void onViewClicked(View view) {
            // The two view ids share one case, so the icon and the count run the same like
            // request.
            switch (view.getId()) {
                case R.id.item_like_state:
                case R.id.item_like_counts:
                    if (UserManager.checkIsNotLogin(mContext)) {
                        return;
                    }

                    //点赞操作
                    Disposable mDisposable =
                            RetrofitHelper.getInstance().getService().goWorksLike(item.getId())
                                    .compose(RxUtil.getHttpMode())
                                    .subscribeWith(new NetSubsrciber<OperateStatus>() {
                                        @Override
                                        public void OnSuccess(OperateStatus aBoolean) {
                                            if (aBoolean.getStatus() == 1) {
                                                mItemLikeState.setSelected(true);
                                                ToastUtils.showToast(mContext, "点赞成功");
                                            } else {
                                                mItemLikeState.setSelected(false);
                                                ToastUtils.showToast(mContext, "取消点赞 成功");
                                            }

                                            // The count view is handed to
                                            // FindImgTextDetailActivity.setPraiseNumber together
                                            // with the response status.
                                            FindImgTextDetailActivity.setPraiseNumber(mItemLikeCounts, aBoolean.getStatus());
                                            item.setIs_like(aBoolean.getStatus());
                                            // The stored count is recalculated so that a later
                                            // bind shows the same number; for example, "12" with
                                            // status 1 becomes "13".
                                            item.setLike_count(FindTikTokVideoListAdapter.getPraiseNumberData(item.getLike_count(), aBoolean.getStatus()));
                                        }

                                        @Override
                                        public void OnFailue(int code, String msg) {
                                            // On failure the server message is shown, and the
                                            // icon, count and item are left as they were.
                                            ToastUtils.showToast(mContext, msg);
                                        }
                                    });
                    addDisposable(mDisposable);
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Changes only where later card taps lead; nothing is redrawn.
     */
    public void setUserCenter(boolean userCenter) {
        isUserCenter = userCenter;
    }

    /**
     * Parses the count and adds 1 when stateId is 1, otherwise subtracts 1: "12" gives "13" or
     * "11", and "0" with any other state gives "-1". Text that does not parse, including null, is
     * logged and returned unchanged.
     */
    public static String getPraiseNumberData(String number, int stateId) {
        try {
            int counts = Integer.parseInt(number);
            if (stateId == 1) {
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

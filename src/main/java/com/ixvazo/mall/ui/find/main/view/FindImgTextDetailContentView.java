/*
 * Builds the header of an image-and-text work detail screen. It inflates its layout into itself,
 * binds the child views, and then setData fills them from a FindWorksDetailBean. That covers an
 * image banner with an "n/total" indicator that opens a preview on tap, the author row with follow
 * button and VIP mark, an optional city row, the title and content, and horizontal tag and goods
 * lists. The stored bean is shared with the avatar and follow click handlers, so setData has to
 * run before either is clicked. Follow requests are collected in mDisposables, and
 * onDetachedFromWindow clears them only when the host is not an Activity or is finishing or
 * destroyed.
 */
package com.ixvazo.mall.ui.find.main.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.FindWorksDetailBean;
import com.ixvazo.mall.bean.OperateStatus;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.ui.find.main.adapter.FindGoodsListAdapter;
import com.ixvazo.mall.ui.find.main.adapter.FindTagListAdapter;
import com.ixvazo.mall.ui.find.user.activity.FindUserCenterActivity;
import com.ixvazo.mall.ui.mall.travel.activity.PreviewImageActivity;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.decoration.SpacesItemDecoration;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import utils.ViewUtil;

import view.CircleImageView;
import org.greenrobot.eventbus.EventBus;
import com.ixvazo.mall.bean.event.EventFocusChange;

public class FindImgTextDetailContentView extends LinearLayout {
    @BindView(R.id.item_banner)
    BGABanner mItemBanner;
    @BindView(R.id.item_text_indicator)
    TextView mItemTextIndicator;
    @BindView(R.id.item_avator)
    CircleImageView mItemAvator;
    @BindView(R.id.item_name)
    TextView mItemName;
    @BindView(R.id.item_time)
    TextView mItemTime;
    @BindView(R.id.item_focus_button)
    TextView mItemFocusButton;
    @BindView(R.id.item_city)
    TextView mItemCity;
    @BindView(R.id.item_area)
    TextView mItemArea;
    @BindView(R.id.item_title)
    TextView mItemTitle;
    @BindView(R.id.item_content)
    TextView mItemContent;
    @BindView(R.id.item_tags_list)
    RecyclerView mItemTagsList;
    @BindView(R.id.item_goods_list)
    RecyclerView mItemGoodsList;
    @BindView(R.id.item_city_layout)
    LinearLayout mCityLayout;
    @BindView(R.id.item_no_comment_tips)
    TextView mItemNoCommentTips;
    @BindView(R.id.item_comment_title)
    TextView mCommentTitle;
    @BindView(R.id.item_plus_mark)
    ImageView mItemPlusMark;

    /**
     * Set by setData. Both click handlers read the author's member id from it when the click
     * happens.
     */
    FindWorksDetailBean mWorksDetailBean;

    /**
     * Collects follow requests so onDetachedFromWindow can cancel the ones still running.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public FindImgTextDetailContentView(Context context) {
        super(context);
        initView();
    }

    public FindImgTextDetailContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The layout must be inflated before binding, because bind looks up the children this call
        // adds.
        inflate(getContext(), R.layout.view_find_imgtext_content_layout, this);
        // The view acts as both target and source, so lookups search its own inflated children.
        ButterKnife.bind(this, this);
        setOrientation(VERTICAL);

        mItemAvator.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mWorksDetailBean at click time, so the author opened is the one from the
                // latest setData call.
                FindUserCenterActivity.startActivity(getContext(), mWorksDetailBean.getMember_id());
            }
        });

    }

    public void setData(final FindWorksDetailBean mDetailBean) {
        mWorksDetailBean = mDetailBean;

        // Creates one empty caption per image, so the caption list passed to the banner has the
        // same size as the image list. Its size is also used as the total in the indicator.
        final List<String> mStrings = new ArrayList<>();
        for (int i = 0; i < mDetailBean.getImages().size(); i++) {
            mStrings.add("");
        }
        // The indicator starts on the first image, so three images give "1/3".
        String tips = "1/" + mStrings.size();
        mItemTextIndicator.setText(tips);

        mItemBanner.setData(mDetailBean.getImages(), mStrings);
        mItemBanner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // Takes the URL from the bean by position instead of from the model argument.
                ImageUtils.displayImage((ImageView) itemView, mDetailBean.getImages().get(position).getUrl());
            }
        });

        mItemBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Banner positions start at 0, so position 1 out of three images reads "2/3".
                String tips = (position + 1) + "/" + mStrings.size();
                mItemTextIndicator.setText(tips);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The image URLs are copied into an array once, so a tap at position i opens the preview
        // on that same index.
        final String[] mImgPreviewList = new String[mDetailBean.getImages().size()];
        for (int i = 0; i < mDetailBean.getImages().size(); i++) {
            mImgPreviewList[i] = mDetailBean.getImages().get(i).getUrl();
        }

        mItemBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                PreviewImageActivity.startActivity(getContext(), mImgPreviewList, position);
            }
        });

        ImageUtils.displayImageNoResize(mItemAvator, mDetailBean.getMember_avator());
        mItemName.setText(mDetailBean.getMember_nickname());
        mItemTime.setText(mDetailBean.getCreate_time());

        // Only the value 1 shows the followed label with the selected state; every other value
        // shows the follow prompt.
        if (mDetailBean.getIs_follow() == 1) {
            mItemFocusButton.setText("已关注");
            mItemFocusButton.setSelected(true);
        } else {
            mItemFocusButton.setText("+ 关注");
            mItemFocusButton.setSelected(false);
        }

        if (mDetailBean.getIsVip() == 1) {
            mItemPlusMark.setVisibility(VISIBLE);
        } else {
            mItemPlusMark.setVisibility(GONE);
        }

        // The follow button is hidden on the viewer's own works. With no logged-in user its
        // visibility is not changed here and stays as the layout or the last call left it.
        if (UserManager.getUser() != null) {
            if (UserManager.getUser().getMember_id().equals(mWorksDetailBean.getMember_id())) {
                mItemFocusButton.setVisibility(GONE);
            } else {
                mItemFocusButton.setVisibility(VISIBLE);
            }
        }

        // An empty or null city hides the whole city row. A non-empty city shows the address next
        // to it even if the address is empty.
        if (!TextUtils.isEmpty(mDetailBean.getCity())) {
            mItemCity.setText(mDetailBean.getCity());
            mItemArea.setText(mDetailBean.getAddress());
            mItemCity.setVisibility(VISIBLE);
            mItemArea.setVisibility(VISIBLE);
            mCityLayout.setVisibility(VISIBLE);
        } else {
            mItemCity.setVisibility(GONE);
            mItemArea.setVisibility(GONE);
            mCityLayout.setVisibility(GONE);
        }

        mItemTitle.setText(mDetailBean.getTitle());
        mItemContent.setText(mDetailBean.getContent());

        // Checks the stored bean, which setData just set to mDetailBean, so this tests the same
        // title that was set above.
        if (TextUtils.isEmpty(mWorksDetailBean.getTitle())) {
            mItemTitle.setVisibility(GONE);
        } else {
            mItemTitle.setVisibility(VISIBLE);
        }


        if (TextUtils.isEmpty(mWorksDetailBean.getContent())) {
            mItemContent.setVisibility(GONE);
        } else {
            mItemContent.setVisibility(VISIBLE);
        }

        // The tag list is rebuilt with a fresh layout manager and adapter on every call that has
        // tags.
        if (mDetailBean.getTags() != null && mDetailBean.getTags().size() > 0) {
            RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mItemTagsList.setLayoutManager(manager);
            FindTagListAdapter mFindTagListAdapter = new FindTagListAdapter(mDetailBean.getTags());
            SpacesItemDecoration mSpacesItemDecoration = new SpacesItemDecoration(ViewUtil.dp2Px(getContext(), 10), 0);
            // Without this check, every setData call would add another 10 dp spacing decoration on
            // top of the earlier ones.
            if (mItemTagsList.getItemDecorationCount() == 0) {
                mItemTagsList.addItemDecoration(mSpacesItemDecoration);
            }
            mItemTagsList.setAdapter(mFindTagListAdapter);
            mItemTagsList.setVisibility(VISIBLE);
        } else {
            mItemTagsList.setVisibility(GONE);
        }

        if (mDetailBean.getGoods() != null && mDetailBean.getGoods().size() > 0) {
            RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mItemGoodsList.setLayoutManager(manager);
            // LinearSnapHelper settles a fling with the goods item closest to the list's center
            // aligned to it.
            SnapHelper mSnapHelper = new LinearSnapHelper();
            mSnapHelper.attachToRecyclerView(mItemGoodsList);

            FindGoodsListAdapter mFindGoodsListAdapter = new FindGoodsListAdapter(
                    mDetailBean.getGoods());
            mFindGoodsListAdapter.initOnItemClickListener();
            mItemGoodsList.setAdapter(mFindGoodsListAdapter);
            mItemGoodsList.setVisibility(VISIBLE);
        } else {
            mItemGoodsList.setVisibility(GONE);
        }
    }


    /**
     * Lets the host show or hide the no-comment tip independently of setData.
     */
    public void setShowNoCommentTips(boolean isShow) {
        if (isShow) {
            mItemNoCommentTips.setVisibility(VISIBLE);
        } else {
            mItemNoCommentTips.setVisibility(GONE);
        }
    }

    @OnClick(R.id.item_focus_button)
    public void onViewClicked() {
        // Does nothing further when checkIsNotLogin reports that no user is logged in.
        if (UserManager.checkIsNotLogin(getContext())) return;
        // The same followUser call serves both follow and unfollow, and the status in the
        // response, not the button's previous state, decides the new label.
        Disposable disposable = RetrofitHelper.getInstance().getService().followUser(mWorksDetailBean.getMember_id())
                .compose(RxUtil.<OperateStatus>getHttpMode())
                .subscribeWith(new NetSubsrciber<OperateStatus>() {
                    @Override
                    public void OnSuccess(OperateStatus status) {
                        // Fires EventFocusChange on every successful response, whether the result
                        // is a follow or an unfollow, so other screens can update.
                        EventBus.getDefault().post(new EventFocusChange());
                        if (status.getStatus() == 1) {
                            mItemFocusButton.setSelected(true);
                            mItemFocusButton.setText("已关注");
                            ToastUtils.showToast(getContext(), "关注成功");
                        } else {
                            mItemFocusButton.setSelected(false);
                            mItemFocusButton.setText("+ 关注");
                            ToastUtils.showToast(getContext(), "取消关注成功");
                        }

                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        // On failure the button is left unchanged, and only the server's message
                        // is shown.
                        ToastUtils.showToast(getContext(), msg);
                    }
                });
        // Kept in the composite so a detach from a finishing host can cancel it.
        mDisposables.add(disposable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Requests end with the screen: a view scrolled or swiped out of sight keeps its like or
        // follow going.
        if (!(getContext() instanceof Activity) || ((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed()) {
            // clear() disposes the pending requests but keeps the composite usable, so the view
            // can still add requests if it is attached again.
            mDisposables.clear();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 评论标题的 top 值减去 90dp 的偏移
     */
    public int getCommentTitleTop() {
        // getTop is measured from mCommentTitle's direct parent. For example, with 90 dp
        // converting to 180 px, a title top of 1000 px returns 820.
        return mCommentTitle.getTop() - ViewUtil.dp2Px(getContext(), 90);
    }

}

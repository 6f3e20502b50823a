/*
 * Shows a travel item's media as a swipeable banner, with an optional video page first and then
 * one page per image, plus a text counter and a video/image switch row above it. setData fills the
 * banner and installs an adapter, a click delegate and a page listener. When they fire, all three
 * read the shared isHaveVideo, mImgCounts and mImgPreviewList fields, so these must describe the
 * most recent data. The embedded player view reports its controller showing or hiding through
 * isShowSwitch, which toggles the switch row. The host calls onBackPress, pauseVideo and
 * releaseVideo, which reach the player only after a player page has been built.
 */
package com.ixvazo.mall.ui.mall.travel.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.TravelDetailBean;
import com.ixvazo.mall.ui.mall.travel.activity.PreviewImageActivity;
import com.ixvazo.mall.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class TravelDetailBannerView extends LinearLayout implements TravelDetailVideoController.OnControllerShowHideListener {
    @BindView(R.id.item_banner)
    BGABanner mItemBanner;
    @BindView(R.id.item_img_tag)
    TextView mItemImgTag;
    @BindView(R.id.item_video_tag)
    TextView mItemVideoTag;
    @BindView(R.id.item_fenlei_layout)
    LinearLayout mItemFenleiLayout;
    @BindView(R.id.item_text_indicator)
    TextView mItemTextIndicator;
    /**
     * Created only when a player page is built; it stays null for image-only data, which is why
     * the playback methods below check it.
     */
    TravelDetailPlayerView mPlayerView;
    /**
     * Number of real images, not counting the video page; it is the denominator of the counter
     * text.
     */
    private int mImgCounts;
    /**
     * Decides whether banner page 0 is the player, which shifts every image index by one in the
     * callbacks.
     */
    private boolean isHaveVideo;
    /**
     * Large image addresses in image order, passed to the preview screen; with a video, banner
     * page k maps to entry k - 1.
     */
    String[] mImgPreviewList;

    public TravelDetailBannerView(Context context) {
        super(context);
        initView();
    }

    public TravelDetailBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_travel_detail_banner, this);
        ButterKnife.bind(this, this);
        setOrientation(VERTICAL);
    }


    /**
     * Builds the page models from the bean's images, then chooses one of two banner setups. With a
     * video, the views are supplied explicitly so page 0 can be the player; without one, the
     * banner inflates its own image pages. For example, a video and three images give four pages,
     * mImgCounts 3 and a visible switch row, while three images alone give three pages and a
     * counter starting at 1/3.
     */
    public void setData(TravelDetailBean mDetailBean) {
        List<View> mViews = new ArrayList<>();
        List<String> mTips = new ArrayList<>();
        List<TravelDetailBean.ImagesBean> mImageList = mDetailBean.getImages();
        // Copied so that inserting the video placeholder leaves the bean's own image list
        // unchanged.
        List<TravelDetailBean.ImagesBean> mBannerList = new ArrayList<>(mImageList);
        if (!TextUtils.isEmpty(mDetailBean.getVideo_url())) {
            // placeholder entry for the video page at the front
            mBannerList.add(0, new TravelDetailBean.ImagesBean());
            isHaveVideo = true;
        } else {
            isHaveVideo = false;
        }
        // Every page gets an empty tip string, which keeps the tips list the same length as the
        // model list.
        for (int i = 0; i < mBannerList.size(); i++) {
            mTips.add("");
            if (isHaveVideo && i == 0) {
                mPlayerView = new TravelDetailPlayerView(getContext());
                mPlayerView.setShowHideListener(this);
                mViews.add(mPlayerView);
            } else {
                mViews.add(inflate(getContext(), R.layout.bga_banner_item_image, null));
            }

        }
        mImgCounts = mImageList.size();
        if (isHaveVideo) {
            mItemImgTag.setSelected(false);
            mItemVideoTag.setSelected(true);
            mItemTextIndicator.setVisibility(GONE);
            // Views, models and tips line up index for index, so the empty placeholder model sits
            // at the same index as the player view.
            mItemBanner.setData(mViews, mBannerList, mTips);
            // The switch row is useful only when there is both a video and at least one image to
            // switch to.
            if (mImgCounts == 0) {
                isShowSwitch(false);
            } else {
                isShowSwitch(true);
            }
        } else {
            mItemTextIndicator.setVisibility(VISIBLE);
            // Without explicit views the banner creates one page per model, and the adapter below
            // treats each of those pages as an ImageView.
            mItemBanner.setData(mBannerList, mTips);
            String tips = "1/" + mImgCounts;
            mItemTextIndicator.setText(tips);
            isShowSwitch(false);
        }
        // Built from the bean's image list rather than mBannerList, so it never contains the video
        // placeholder.
        mImgPreviewList = new String[mDetailBean.getImages().size()];
        for (int i = 0; i < mDetailBean.getImages().size(); i++) {
            mImgPreviewList[i] = mDetailBean.getImages().get(i).getBig_url();
        }
        mItemBanner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // With a video, page 0 binds the player to the video and cover addresses; every
                // other page loads its image's large picture into the item view.
                if (isHaveVideo) {
                    if (position == 0) {
                        mPlayerView.setData(mDetailBean.getVideo_url(), mDetailBean.getCover_url());
                    } else {
                        TravelDetailBean.ImagesBean mImagesBean = (TravelDetailBean.ImagesBean) model;
                        ImageView mImageView = (ImageView) itemView;
                        ImageUtils.displayImage(mImageView, mImagesBean.getBig_url());
                    }

                } else {
                    TravelDetailBean.ImagesBean mImagesBean = (TravelDetailBean.ImagesBean) model;
                    ImageView mImageView = (ImageView) itemView;
                    ImageUtils.displayImage(mImageView, mImagesBean.getBig_url());
                }
            }
        });
        mItemBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // Clicks on the video page are ignored, and image pages open the preview at their
                // image index, so page 2 opens entry 1.
                if (isHaveVideo) {
                    if (position != 0) {
                        PreviewImageActivity.startActivity(getContext(), mImgPreviewList, position - 1);
                    }
                } else {
                    PreviewImageActivity.startActivity(getContext(), mImgPreviewList, position);
                }

            }
        });
        mItemBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With a video the counter uses the page number directly because page 0 is the
                // video, so with three images page 2 reads 2/3. Without a video, page 0 is the
                // first image and reads 1/3.
                if (isHaveVideo) {
                    String tips = position + "/" + mImgCounts;
                    mItemTextIndicator.setText(tips);
                    if (position == 0) {
                        mItemTextIndicator.setVisibility(GONE);
                        mItemVideoTag.setSelected(true);
                        mItemImgTag.setSelected(false);
                    } else {
                        mItemTextIndicator.setVisibility(VISIBLE);
                        mItemVideoTag.setSelected(false);
                        mItemImgTag.setSelected(true);
                    }
                    // Any page change with a video pauses playback, including moving back onto the
                    // video page itself.
                    mPlayerView.getPlayer().pause();
                } else {
                    String tips = position + 1 + "/" + mImgCounts;
                    mItemTextIndicator.setText(tips);
                    mItemTextIndicator.setVisibility(VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    // Fills the banner with sample pages
    public void setData() {
        // Six sample pages whose first view is always a player; isHaveVideo is not assigned here,
        // so it keeps the value from any earlier call and is false if none has been made.
        List<String> mStringList = new ArrayList<>();
        List<View> mViews = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            mStringList.add("");
            if (i == 0) {
                mPlayerView = new TravelDetailPlayerView(getContext());
                mPlayerView.setShowHideListener(this);
                mViews.add(mPlayerView);
            } else {
                mViews.add(inflate(getContext(), R.layout.bga_banner_item_image, null));
            }

        }
        if (isHaveVideo) {
            // One of the six pages is the video, so five count as images.
            mImgCounts = mStringList.size() - 1;
            mItemImgTag.setSelected(false);
            mItemVideoTag.setSelected(true);
            mItemTextIndicator.setVisibility(GONE);
            mItemBanner.setData(mViews, mStringList, mStringList);
        } else {
            mImgCounts = mStringList.size();
            mItemTextIndicator.setVisibility(VISIBLE);
            // Image-only mode passes only models and tips, so the banner builds its own six image
            // pages.
            mItemBanner.setData(mStringList, mStringList);
            String tips = "1/" + mImgCounts;
            mItemTextIndicator.setText(tips);
        }
        // Every preview entry is the same sample image address.
        mImgPreviewList = new String[mImgCounts];
        for (int i = 0; i < mImgCounts; i++) {
            mImgPreviewList[i] = "https://uploadbeta.com/api/pictures/random/?key=BingEverydayWallpaperPicture";
        }
        mItemBanner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // With a video, page 0 is skipped so the player view is never cast to ImageView.
                if (!isHaveVideo || position != 0) {
                    ImageUtils.displayImage((ImageView) itemView, "https://uploadbeta.com/api/pictures/random/?key=BingEverydayWallpaperPicture");
                }
            }
        });
        // Uses the same page-to-preview mapping as the bean-based setData: the video page is
        // ignored and the other pages shift down by one.
        mItemBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                if (isHaveVideo) {
                    if (position != 0) {
                        PreviewImageActivity.startActivity(getContext(), mImgPreviewList, position - 1);
                    }
                } else {
                    PreviewImageActivity.startActivity(getContext(), mImgPreviewList, position);
                }

            }
        });
        mItemBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updates the counter, the tags and playback the same way as the bean-based
                // listener.
                if (isHaveVideo) {
                    String tips = position + "/" + mImgCounts;
                    mItemTextIndicator.setText(tips);
                    if (position == 0) {
                        mItemTextIndicator.setVisibility(GONE);
                        mItemVideoTag.setSelected(true);
                        mItemImgTag.setSelected(false);
                    } else {
                        mItemTextIndicator.setVisibility(VISIBLE);
                        mItemVideoTag.setSelected(false);
                        mItemImgTag.setSelected(true);
                    }
                    mPlayerView.getPlayer().pause();
                } else {
                    String tips = position + 1 + "/" + mImgCounts;
                    mItemTextIndicator.setText(tips);
                    mItemTextIndicator.setVisibility(VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The image tag goes to page 1, the first image, and the video tag goes to page 0. The tags
     * are only reachable when both exist, since the switch layout is hidden otherwise. The banner's
     * own setCurrentItem maps the page onto its endless (auto-play) pager.
     */
    @OnClick({R.id.item_img_tag, R.id.item_video_tag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_img_tag:
                mItemVideoTag.setSelected(false);
                mItemImgTag.setSelected(true);
                mItemTextIndicator.setVisibility(VISIBLE);
                mItemBanner.setCurrentItem(1);
                break;
            case R.id.item_video_tag:
                mItemVideoTag.setSelected(true);
                mItemImgTag.setSelected(false);
                mItemBanner.setCurrentItem(0);
                mItemTextIndicator.setVisibility(GONE);
                break;
        }
    }

    /**
     * Called from setData and, through the player view, whenever the video controller shows or
     * hides, so the switch row follows the controller.
     */
    @Override
    public void isShowSwitch(boolean isShow) {
        mItemFenleiLayout.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Lets the player handle a back press first, and returns false when no player view was built
     * so the host handles it.
     */
    public boolean onBackPress() {
        if (mPlayerView != null) {
            return mPlayerView.getPlayer().onBackPressed();
        }
        return false;
    }

    /**
     * Does nothing before a player view exists.
     */
    public void pauseVideo() {
        if (mPlayerView != null) {
            mPlayerView.getPlayer().pause();
        }
    }

    /**
     * Like pauseVideo, this does nothing while no player view has been created.
     */
    public void releaseVideo() {
        if (mPlayerView != null) {
            mPlayerView.getPlayer().release();
        }
    }
}

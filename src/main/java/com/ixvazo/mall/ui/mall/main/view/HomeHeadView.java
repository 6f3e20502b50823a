/*
 * Fills the home header from one HomeBean: setData stores the bean, then rebuilds the banner and
 * its dot row, swaps the guide grid's data, loads the news ticker and passes the live part to
 * LiveView. The constructors only inflate, bind and prepare the grid and the dot drawables, and
 * each fill step does nothing while no bean is stored. The banner, news and click callbacks read
 * the stored bean by position when they run, so its lists must keep the order they were built
 * from. mOldPosition ties the dot row to banner page changes.
 */
package com.ixvazo.mall.ui.mall.main.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.HomeBannerBean;
import com.ixvazo.mall.bean.HomeBean;
import com.ixvazo.mall.bean.HomeClassBean;
import com.ixvazo.mall.bean.HomeGuidesBean;
import com.ixvazo.mall.bean.HomeNewsBean;
import com.ixvazo.mall.bean.event.TabChangeEvent;
import com.ixvazo.mall.ui.mall.main.adapter.HomeGuideAdapter;
import com.ixvazo.mall.ui.mall.web.ShareWebActivity;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.widget.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import utils.ViewUtil;

import view.BannerEx;

/**
 * Home page header: an image banner with its own row of dot indicators, a five-column guide grid,
 * a scrolling news row and the live block. All stay empty until setData supplies a bean.
 */
public class HomeHeadView extends LinearLayout {
    @BindView(R.id.head_banner)
    BannerEx mHeadBanner;

    /**
     * Holds one DotIndicatorView per banner entry; pageSelect indexes its children by banner
     * position.
     */
    @BindView(R.id.head_ll)
    LinearLayout mHeadLl;

    @BindView(R.id.head_guide_rv)
    RecyclerView mHeadGuideRv;

    @BindView(R.id.head_zx)
    NoticeView mHeadZx;
    @BindView(R.id.head_live_view)
    LiveView mHeadLiveView;
    @BindView(R.id.head_zx_ll)
    LinearLayout mHeadZxLl;
    /**
     * Built once in init around the empty list below; setGuides later hands it the bean's own
     * list.
     */
    private HomeGuideAdapter mHomeGuideAdapter;
    private List<HomeGuidesBean> mHomeGuidesBeans;
    private List<HomeClassBean> mHomeClassBeans;
    /**
     * Last bean passed to setData; the banner, news and click callbacks read it at the moment they
     * run.
     */
    private HomeBean mHomeBean;

    public HomeHeadView(Context context) {
        super(context);
        init();
    }

    public HomeHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_home_head, this);
        ButterKnife.bind(this, this);
        // These drawables must exist before setBanner and pageSelect use them.
        mIndicatorNormalDrawable = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.app_ccc));
        mIndicatorFocusDrawable = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.base_color));
        // No bean is stored yet, so this call draws nothing.
        setBanner();
        mHomeGuidesBeans = new ArrayList<>();
        mHomeGuideAdapter = new HomeGuideAdapter(mHomeGuidesBeans);
        // Five guides per row with 10dp spacing converted to pixels; nested scrolling is off so
        // the grid moves with its parent instead of on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        mHeadGuideRv.setLayoutManager(gridLayoutManager);
        mHeadGuideRv.addItemDecoration(new GridSpacingItemDecoration(5, ViewUtil.dp2Px(getContext(), 10), false));
        mHeadGuideRv.setAdapter(mHomeGuideAdapter);
        mHeadGuideRv.setNestedScrollingEnabled(false);
    }

    public void setData(HomeBean homeBean) {
        // A null bean is ignored, so the previous content stays on screen.
        if (homeBean == null) {
            return;
        }
        this.mHomeBean = homeBean;
        setBanner();
        setGuides();
        setNews();
        if (homeBean != null) {
            mHeadLiveView.setData(homeBean.getLive());
        }
    }

    /**
     * Builds the section list in a fixed order: the getAppboomgoods entry, the getAppnewgoods
     * entry, every category from getCat, then the getLike entry, giving the three fixed entries
     * fixed titles before adding them.
     */
    private void setClassData() {
        if (mHomeBean != null) {
            mHomeClassBeans.clear();
            mHomeBean.getAppboomgoods().setName("爆款推荐");
            mHomeClassBeans.add(mHomeBean.getAppboomgoods());
            mHomeBean.getAppnewgoods().setName("新品上市");
            mHomeClassBeans.add(mHomeBean.getAppnewgoods());
            mHomeClassBeans.addAll(mHomeBean.getCat());
            mHomeBean.getLike().setName("猜你喜欢");
            mHomeClassBeans.add(mHomeBean.getLike());
        }
    }

    private void setNews() {
        if (mHomeBean != null) {
            // One title per news item in list order, so a ticker position is also the index into
            // getNews used by the click handler.
            List<String> news = new ArrayList<>();
            for (HomeNewsBean homeNewsBean :
                    mHomeBean.getNews()) {
                news.add(homeNewsBean.getTitle());
            }

            // An empty list hides the whole news row, but the ticker is still fed and started.
            if (news.size() == 0) {
                mHeadZxLl.setVisibility(GONE);
            } else {
                mHeadZxLl.setVisibility(VISIBLE);
            }

            mHeadZx.addNotice(news);
            mHeadZx.startFlipping();
            mHeadZx.setmOnNoticeClickListener(new NoticeView.OnNoticeClickListener() {
                @Override
                public void onNoticeClick(int position, String notice) {
                    // Looks the item up again in the stored bean; an item with an empty link does
                    // nothing on click.
                    HomeNewsBean homeNewsBean = mHomeBean.getNews().get(position);
                    if (!TextUtils.isEmpty(homeNewsBean.getLink())) {
                        ShareWebActivity.startActivity(getContext(), homeNewsBean.getLink());
                    }
                }
            });
        }
    }

    private void setGuides() {
        if (mHomeBean != null) {
            // Replaces the reference with the bean's list and gives it to the adapter through
            // setNewData instead of copying into the old list.
            mHomeGuidesBeans = mHomeBean.getGuides();
            mHomeGuideAdapter.setNewData(mHomeGuidesBeans);
        }
    }

    private void setBanner() {
        if (mHomeBean != null) {
            // One empty string per banner entry: the strings only set the page count, because each
            // page's image is loaded from the bean by position in fillBannerItem.
            List<String> listsTip = new ArrayList<>();
            for (HomeBannerBean bean : mHomeBean.getBanner()) {
                listsTip.add("");
            }
            mHeadBanner.setData(R.layout.item_banner, listsTip, listsTip);
            mHeadBanner.setAdapter(new BGABanner.Adapter<View, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, @Nullable String model, int position) {
                    ImageView viewById = (ImageView) itemView.findViewById(R.id.item_banner_img);
                    ImageUtils.displayImage(viewById, mHomeBean.getBanner().get(position).getB_img());
                }
            });
            mHeadBanner.setDelegate(new BGABanner.Delegate() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                    // Type 4 entries ignore clicks. An empty link posts a TabChangeEvent with the
                    // entry's pid through EventBus. A link containing goodDetail opens
                    // ShareWebActivity with the second piece of splitting on '=', e.g.
                    // 'page?goodDetail=42' gives '42', or with an empty string when there is no
                    // '='. Any other link opens ShareWebActivity with the link alone.
                    String b_link = mHomeBean.getBanner().get(position).getB_link();
                    if (mHomeBean.getBanner().get(position).getType() != 4) {
                        if (TextUtils.isEmpty(b_link)) {
                            EventBus.getDefault().post(new TabChangeEvent(mHomeBean.getBanner().get(position).getPid()));
                        } else {
                            if (b_link.contains("goodDetail")) {
                                String[] split = b_link.split("=");
                                ShareWebActivity.startActivity(getContext(), b_link, split.length > 1 ? split[1] : "");
                                return;
                            }
                            ShareWebActivity.startActivity(getContext(), b_link);
                        }
                    }
                }
            });

            // The dot row is rebuilt from scratch on each call, and mOldPosition returns to 0 to
            // match the first dot being drawn focused; auto play is stopped while the pages are
            // replaced.
            mHeadLl.removeAllViews();
            mOldPosition = 0;
            mHeadBanner.stopAutoPlay();
            for (int i = 0; i < mHomeBean.getBanner().size(); i++) {
                DotIndicatorView indicatorView = new DotIndicatorView(getContext());
                // Each dot is 8dp square with a 16dp left margin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtil.dp2Px(getContext(), 8), ViewUtil.dp2Px(getContext(), 8));
                params.leftMargin = ViewUtil.dp2Px(getContext(), 16);
                indicatorView.setLayoutParams(params);
                if (i == 0) {
                    indicatorView.setImageDrawable(mIndicatorFocusDrawable);
                } else {
                    indicatorView.setImageDrawable(mIndicatorNormalDrawable);
                }
                mHeadLl.addView(indicatorView);
            }

            // Only page selection is handled; it moves the focused dot.
            mHeadBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    pageSelect(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    /**
     * Index of the dot currently drawn focused; setBanner resets it and pageSelect updates it.
     */
    private int mOldPosition = 0;
    /**
     * Built in init from base_color for the focused dot and app_ccc for the others.
     */
    private Drawable mIndicatorFocusDrawable;
    private Drawable mIndicatorNormalDrawable;

    /**
     * Unfocuses the previous dot and focuses the one at position, e.g. going from page 0 to page 2
     * sets dot 0 normal, dot 2 focused and mOldPosition to 2. Both children must exist, so the dot
     * count has to match the banner's page count.
     */
    private void pageSelect(int position) {
        DotIndicatorView oldIndicatorView = (DotIndicatorView) mHeadLl.getChildAt(mOldPosition);
        oldIndicatorView.setImageDrawable(mIndicatorNormalDrawable);

        mOldPosition = position;
        DotIndicatorView currentIndicatorView = (DotIndicatorView) mHeadLl.getChildAt(position);
        currentIndicatorView.setImageDrawable(mIndicatorFocusDrawable);
    }

    public void destroy() {

    }

}

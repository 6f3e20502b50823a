/*
 * Hosts the home screen's top bar, tab strip and ViewPager, and reacts to app-wide events. The
 * presenter loads the tab list and calls back showTabAndFragments, which builds the pager from
 * child fragments and styles the strip. EventBus handlers fade the white top background as the
 * home list's refresh header is dragged, switch pages on TabChangeEvent, and after a login ask the
 * presenter for coupons; a non-empty coupon result opens a modal dialog. Click handlers open the
 * search page, the shopping cart web page and the user center.
 */
package com.ixvazo.mall.ui.mall.main.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseFragment;
import com.ixvazo.mall.bean.HomeTopBean;
import com.ixvazo.mall.bean.YouhuiquanEntity;
import com.ixvazo.mall.bean.event.HeaderMovingEvent;
import com.ixvazo.mall.bean.event.LoginSuccessEvent;
import com.ixvazo.mall.bean.event.TabChangeEvent;
import com.ixvazo.mall.contract.main.HomeTabContract;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.net.WebManager;
import com.ixvazo.mall.presenter.main.HomeTabPresenter;
import com.ixvazo.mall.ui.mall.main.adapter.HometabFragmentAdaper;
import com.ixvazo.mall.ui.mall.main.adapter.Youhuiquan_Adapter;
import com.ixvazo.mall.ui.mall.user.activity.MallUserCenterActivity;
import com.ixvazo.mall.ui.mall.web.WebActivity;
import com.ixvazo.mall.util.LinearGradientUtil;
import com.ixvazo.mall.widget.PagerSlidingTabStrip;
import com.ixvazo.mall.widget.decoration.GridSpacingItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.StatusBarUtil;
import utils.ViewUtil;

/**
 * @description: 首页 带Tab的fragment
 */

public class HomeTabFragment extends MvpBaseFragment<HomeTabPresenter> implements HomeTabContract.View {

    @BindView(R.id.home_tab_sliding)
    PagerSlidingTabStrip mHomeTabSliding;
    @BindView(R.id.home_viewpager)
    ViewPager mHomeViewpager;
    @BindView(R.id.home_search)
    LinearLayout mHomeSearch;
    @BindView(R.id.home_white_bg)
    View mWhiteBgView;//整个view
    @BindView(R.id.title_back)
    View mBackView;//返回按钮
    @BindView(R.id.item_bottom_jump_layout)
    LinearLayout mItemBottomJumpLayout;

    public static HomeTabFragment newInstance() {
        return new HomeTabFragment();
    }


    @Override
    protected HomeTabPresenter bindPresenter() {
        return new HomeTabPresenter();
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_tab_layout;
    }

    @Override
    protected void initSomeData() {
        //半透明状态栏，需要自己设置下
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        // The search bar's top margin is 16 dp plus the status bar height, so the bar sits below
        // the status bar; the side margins are 12 dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHomeSearch.getLayoutParams();
        layoutParams.setMargins(ViewUtil.dp2Px(getActivity(), 12), ViewUtil.dp2Px(getActivity(), 16) + statusBarHeight, ViewUtil.dp2Px(getActivity(), 12), 0);
        // The back button closes the whole hosting activity, not just this fragment.
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
    }

    /**
     * Only the tab list is requested here; the result arrives later through showTabAndFragments.
     */
    @Override
    protected void getData() {
        //获取数据
        mPresenter.getTabData();
    }

    /**
     * Each call installs a fresh adapter for the given tabs, binds the strip to the pager, then
     * restyles the strip.
     */
    @Override
    public void showTabAndFragments(List<HomeTopBean> mToptabdata) {
        //设置tab
        mHomeViewpager.setAdapter(new HometabFragmentAdaper(getChildFragmentManager(), mToptabdata));
        mHomeTabSliding.setViewPager(mHomeViewpager);
        setTabsValue(mHomeTabSliding);
    }

    /**
     * A null or empty coupon list shows nothing; otherwise the current user's isNew flag picks the
     * dialog's header image.
     */
    @Override
    public void getYouHuiSucess(List<YouhuiquanEntity> list) {
        if (list != null && list.size() > 0) {
            showYouhuiquanDialog(mContext, list, UserManager.getUser().getIsNew());
        }
    }

    @OnClick(R.id.home_search)
    public void onViewClicked() {
        // Appends type=1 with '&', so the H5 search URL is expected to already carry a query
        // string.
        String url = WebManager.getH5Search() + "&type=1";
        WebActivity.startActivity(mContext, url);
    }

    /**
     * 对PagerSlidingTabStrip的各项属性进行赋值。
     */
    public void setTabsValue(PagerSlidingTabStrip tabs) {
        // 设置Tab的分割线是透明的
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Sizes are converted from dp or sp with the current display metrics; text sizes are
        // truncated to whole pixels, e.g. 13 sp at a scaled density of 3 gives 39 px.
        tabs.setDividerColor(mContext.getResources().getColor(R.color.transparent));
        // 设置Tab底部线的高度
        tabs.setUnderlineHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        // 设置Tab底部线的颜色
        tabs.setUnderlineColor(mContext.getResources().getColor(R.color.transparent));
        // 设置Tab指示器的高度
        tabs.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, dm));
        // Tabs are white whether selected or not; a selected tab stands out by its 15 sp text
        // instead of 13 sp and by the 6 dp white indicator.
        tabs.setIndicatorColor(mContext.getResources().getColor(R.color.white));
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, dm));
        tabs.setSelectedTextColor(mContext.getResources().getColor(R.color.white));
        tabs.setSelectTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, dm));
        tabs.setTextColor(mContext.getResources().getColor(R.color.white));
        tabs.setTabPaddingLeftRight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm));//设置item的左右内边距
        tabs.setTabBackground(R.drawable.background_tab);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnHeaderMovingEvent(HeaderMovingEvent movingEvent) {
        // The gradient runs from fully transparent white to opaque white; the drag percent is
        // tripled, so a drag of 0.2 takes the colour 60% along the gradient, and any drag of a
        // third or more gives solid white.
        LinearGradientUtil mLinearGradientUtil = new LinearGradientUtil(Color.argb(0, 255, 255, 255), Color.argb(255, 255, 255, 255));
        float percent = movingEvent.getPercent() * 3;
        if (percent >= 1) {
            mWhiteBgView.setBackgroundColor(Color.rgb(255, 255, 255));
        } else {
            mWhiteBgView.setBackgroundColor(mLinearGradientUtil.getArgBColor(percent));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTabChangeEvent(TabChangeEvent mChangeEvent) {
        mHomeViewpager.setCurrentItem(mChangeEvent.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLoginSuccess(LoginSuccessEvent mLoginSuccessEvent) {
        //登录成功后获取优惠券
        mPresenter.getYouHui();
    }

    @OnClick({R.id.item_go_shopping_car, R.id.item_go_shopping_user})
    public void onViewClicked(View view) {
        // One handler serves both bottom buttons, told apart by view ID: the cart opens as an H5
        // page in WebActivity, the user center as a native activity.
        switch (view.getId()) {
            case R.id.item_go_shopping_car:
                WebActivity.startActivity(mContext, WebManager.getH5ShoppingCar());
                break;
            case R.id.item_go_shopping_user:
                MallUserCenterActivity.startActivity(mContext);
                break;
        }
    }

    //优惠券的弹窗开始
    public void showYouhuiquanDialog(Context context, List<YouhuiquanEntity> mdata, int is_new) {
        // Inflated with no parent; the AlertDialog built with the custom style hosts it through
        // setView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon, null);
        final AlertDialog builder =
                new AlertDialog.Builder(context, R.style.MyDialogStyle).setView(view).create();
        ImageView queding = (ImageView) view.findViewById(R.id.di);
        //头部的背景  根据is_new会显示不同的图片
        ImageView view_tou = (ImageView) view.findViewById(R.id.view_tou);
        //关闭按钮
        ImageView guanbi = (ImageView) view.findViewById(R.id.guanbi);
        // An is_new of 0 selects the first header image; any other value selects the second.
        if (0 == is_new) {
            view_tou.setImageResource(R.drawable.yonghuiquan_bac_dianzhu);
        } else {
            view_tou.setImageResource(R.drawable.yonghuiquan_bac_new);
        }
        //优惠券的recyclerView
        RecyclerView mrecyclerView = (RecyclerView) view.findViewById(R.id.youhuiquan);
        mrecyclerView.setHasFixedSize(false);
        mrecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A one-column grid with 6 dp spacing lays the coupons out as a vertical list.
        mrecyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        mrecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ViewUtil.dp2Px(context, 6), false));
        Youhuiquan_Adapter youhuiquan_adapter = new Youhuiquan_Adapter(mContext, mdata);
        mrecyclerView.setAdapter(youhuiquan_adapter);
        // Not cancelable, so the back key and outside taps do not close it; only the two image
        // buttons below dismiss it.
        builder.setCancelable(false);
        builder.show();

        // Both listeners are attached after show() and both just dismiss, so the confirm and close
        // buttons behave the same.
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
    }
}

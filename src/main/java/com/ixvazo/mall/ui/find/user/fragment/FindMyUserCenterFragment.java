/*
 * Shows a profile screen with a collapsing header (avatar, name, signature, counts and membership
 * views), a toolbar with a settings button, and three tabbed work lists in a ViewPager. getData
 * and every onResume ask the presenter for user info, and the reply comes back through
 * showUserInfo, which fills the header. initSomeData builds mFragments and mTitles before the
 * adapter that reads them, and it adds an AppBarLayout offset listener that fades the toolbar and
 * background in as the header collapses. A login event rebuilds the adapter, and header taps open
 * the edit, fans, follows or web-store screens.
 */
package com.ixvazo.mall.ui.find.user.fragment;

import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseFragment;
import com.ixvazo.mall.bean.FindUserBean;
import com.ixvazo.mall.bean.event.LoginSuccessEvent;
import com.ixvazo.mall.contract.find.FindMyUserCenterContract;
import com.ixvazo.mall.net.WebManager;
import com.ixvazo.mall.presenter.find.FindMyUserCenterPresenter;
import com.ixvazo.mall.ui.find.user.activity.UserFansListActivity;
import com.ixvazo.mall.ui.find.user.activity.UserFocusListActivity;
import com.ixvazo.mall.ui.find.user.activity.UserInfoActivity;
import com.ixvazo.mall.ui.mall.user.activity.UserSettingActivity;
import com.ixvazo.mall.ui.mall.web.WebActivity;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.widget.shadowlayoutlib.ShadowLinearLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import view.CircleImageView;
import view.ToolBarTitleView;

/**
 * 我的个人中心
 */
public class FindMyUserCenterFragment extends MvpBaseFragment<FindMyUserCenterPresenter> implements FindMyUserCenterContract.View {


    @BindView(R.id.alpha_view)
    View mAlphaView;
    @BindView(R.id.user_toolbar)
    ToolBarTitleView mUserToolbar;

    @BindView(R.id.user_name)
    TextView mUserName;

    @BindView(R.id.user_plus_layout)
    LinearLayout mPlusLayout;
    @BindView(R.id.user_sign)
    TextView mUserSign;

    @BindView(R.id.user_fans_counts)
    TextView mUserFansCounts;

    @BindView(R.id.user_foucs_counts)
    TextView mUserFoucsCounts;

    @BindView(R.id.user_like_counts)
    TextView mUserLikeCounts;

    @BindView(R.id.user_avator)
    CircleImageView mUserAvator;
    @BindView(R.id.user_sliding_layout)
    SlidingTabLayout mUserSlidingLayout;
    @BindView(R.id.user_appbar_layout)
    AppBarLayout mUserAppbarLayout;
    @BindView(R.id.user_viewpager)
    ViewPager mUserViewpager;
    @BindView(R.id.user_bg)
    ImageView mBgImage;
    @BindView(R.id.user_edit)
    ImageView mUserEdit;
    @BindView(R.id.user_shadow_sliding_bg)
    ShadowLinearLayout mUserShadowSlidingBg;
    @BindView(R.id.user_plus_join)
    TextView mJoinPlusText;

    /**
     * These are the tab pages and their titles, filled in initSomeData. FindPageAdapter counts
     * pages by mTitles but fetches them from mFragments, so the title array must not hold more
     * than the three fragments.
     */
    private Fragment[] mFragments;
    private String[] mTitles;
    Unbinder unbinder;

    @Override
    protected FindMyUserCenterPresenter bindPresenter() {
        return new FindMyUserCenterPresenter();
    }

    public static FindMyUserCenterFragment newInstance() {
        return new FindMyUserCenterFragment();
    }

    /**
     * Asks the presenter for the profile, and the reply arrives through showUserInfo. onResume
     * makes the same request, so the data is fetched again each time the fragment resumes.
     */
    @Override
    protected void getData() {
        mPresenter.getUserInfo();
    }


    @Override
    protected void initSomeData() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            mAlphaView.setVisibility(View.VISIBLE);
        } else {
            mAlphaView.setVisibility(View.GONE);
        }
        mUserToolbar.setTranslucentForBg();
        mUserToolbar.setTitleRightImg(R.drawable.ic_setting2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSettingActivity.startActivity(mContext);
            }
        });
        mUserToolbar.hideBackButton();
        mUserToolbar.setTitleText("胖虎射线");
        // The title starts fully transparent; the offset listener below raises its alpha as the
        // header collapses.
        mUserToolbar.getCenterTextView().setTextColor(Color.argb(0, 0, 0, 0));
        mTitles = mContext.getResources().getStringArray(R.array.find_user_center);
        // The three pages are created once here, and the same instances are handed to every
        // adapter built later, including the one in onLoginSuccess.
        mFragments = new Fragment[]{MyWorksListFragment.newInstance(),
                UserCollectWorksListFragment.newInstance(null),
                UserLikeWorksListFragment.newInstance(null)};
        mUserViewpager.setAdapter(new FindPageAdapter(getChildFragmentManager()));
        mUserSlidingLayout.setViewPager(mUserViewpager);
        mUserSlidingLayout.onPageSelected(0);
        mUserAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Gives the share of the header scrolled away. verticalOffset is 0 when the header
                // is expanded and negative while it collapses, so an offset of -150 with a scroll
                // range of 300 gives 0.5.
                float franction = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                // Clamped to 1 so the alpha values below never exceed 255.
                if (franction > 1f) {
                    franction = 1f;
                }
                // Each colour uses 255 * fraction as its alpha, which is 127 at 0.5 after
                // truncation. The toolbar, status view and background tint turn white together
                // while the title and settings icon turn black.
                mUserToolbar.setBackgroundColor(Color.argb((int) (255 * franction), 255, 255, 255));
                mAlphaView.setBackgroundColor(Color.argb((int) (255 * franction), 255, 255, 255));
                mUserToolbar.getCenterTextView().setTextColor(Color.argb((int) (255 * franction), 0, 0, 0));
                mUserToolbar.getRightImage().setColorFilter(Color.argb((int) (255 * franction), 0, 0, 0));
                mBgImage.setColorFilter(Color.argb((int) (255 * franction), 255, 255, 255));
                // The shadow shrinks from 6 when expanded to 0 when fully collapsed; at 0.5 it is
                // 6 - 3 = 3.
                mUserShadowSlidingBg.setShadowElevation(6 - (int) (6 * franction));

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.frament_find_my_user_center_layout;
    }


    /**
     * Both membership views open the same web-store page. user_like_layout is bound here but
     * matches no case, so a tap on it does nothing.
     */
    @OnClick({R.id.user_edit, R.id.user_fans_layout, R.id.user_plus_join,
            R.id.user_plus_layout, R.id.user_foucs_layout, R.id.user_like_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_edit:
                UserInfoActivity.startActivity(mContext);
                break;
            case R.id.user_fans_layout:
                UserFansListActivity.startActivity(mContext);
                break;
            case R.id.user_foucs_layout:
                UserFocusListActivity.startActivity(mContext);
                break;
            case R.id.user_plus_join:
            case R.id.user_plus_layout:
                WebActivity.startActivity(mContext, WebManager.getH5UserStore());
                break;
        }
    }


    /**
     * Also puts the nickname in the toolbar title, which the collapse listener fades in.
     */
    @Override
    public void showUserInfo(FindUserBean userBean) {
        ImageUtils.displayImageNoResize(mUserAvator, userBean.getMember_avator());
        mUserName.setText(userBean.getMember_nickname());
        mUserFansCounts.setText(userBean.getFans_number());
        mUserFoucsCounts.setText(userBean.getFollow_number());
        mUserLikeCounts.setText(userBean.getLike_number());
        mUserSign.setText(userBean.getMood());
        mUserToolbar.setTitleText(userBean.getMember_nickname());
        // An isVip of exactly 1 shows the member layout and hides the join link; any other value
        // does the reverse.
        if (userBean.getIsVip() == 1) {
            mPlusLayout.setVisibility(View.VISIBLE);
            mJoinPlusText.setVisibility(View.GONE);
        }else {
            mPlusLayout.setVisibility(View.GONE);
            mJoinPlusText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getUserInfo();
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }


    /**
     * Runs on the main thread because it touches views. After refresh it installs a new adapter
     * over the same fragment instances, rebinds the tab strip and marks the first tab selected
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent loginSuccessEvent) {
        refresh();
        mUserViewpager.setAdapter(new FindPageAdapter(getChildFragmentManager()));
        mUserSlidingLayout.setViewPager(mUserViewpager);
        mUserSlidingLayout.onPageSelected(0);
    }

    /**
     * FragmentPagerAdapter first looks for an existing fragment in the child FragmentManager, so
     * getItem is only called for pages not yet added there.
     */
    private class FindPageAdapter extends FragmentPagerAdapter {

        private FindPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments[position];
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }


}

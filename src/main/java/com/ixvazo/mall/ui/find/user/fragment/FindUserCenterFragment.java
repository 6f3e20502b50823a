/*
 * Shows a member's profile screen for the id stored under the "id" argument, with a collapsing
 * header (avatar, name, signature, counts) above three tabbed work lists. initSomeData reads the
 * id, builds the three child list fragments and the pager, and links the toolbar, status bar and
 * header tint to how far the app bar has collapsed. The presenter loads the profile through
 * getUserInfo, from getData and again on every onResume, and returns it to showUserInfo. The
 * follow button calls the followUser endpoint directly, sets its own label from the returned
 * status, and posts an EventFocusChange for other screens.
 */
package com.ixvazo.mall.ui.find.user.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseFragment;
import com.ixvazo.mall.bean.FindUserBean;
import com.ixvazo.mall.bean.OperateStatus;
import com.ixvazo.mall.contract.find.FindUserCenterContract;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.net.WebManager;
import com.ixvazo.mall.presenter.find.FindUserCenterPresenter;
import com.ixvazo.mall.ui.find.user.activity.UserFansListActivity;
import com.ixvazo.mall.ui.find.user.activity.UserFocusListActivity;
import com.ixvazo.mall.ui.mall.web.WebActivity;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.shadowlayoutlib.ShadowLinearLayout;

import io.reactivex.disposables.Disposable;

import utils.StatusBarUtil;

import view.CircleImageView;
import view.ToolBarTitleView;
import org.greenrobot.eventbus.EventBus;
import com.ixvazo.mall.bean.event.EventFocusChange;

public class FindUserCenterFragment extends MvpBaseFragment<FindUserCenterPresenter> implements FindUserCenterContract.View {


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
    @BindView(R.id.item_focus_button)
    TextView mFocusButton;
    @BindView(R.id.user_shadow_sliding_bg)
    ShadowLinearLayout mUserShadowSlidingBg;
    @BindView(R.id.alpha_view)
    View mAlphaView;
    @BindView(R.id.user_toolbar)
    ToolBarTitleView mUserToolbar;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.user_sign)
    TextView mUserSign;
    @BindView(R.id.user_plus_layout)
    LinearLayout mUserPlusLayout;

    /**
     * Built once in initSomeData. The pager adapter serves these same instances by position, so
     * their order must match the titles in R.array.find_user_center.
     */
    private Fragment[] mFragments;
    private String[] mTitles;
    /**
     * Id of the profile owner, read from the arguments in initSomeData. getData, onResume and the
     * click handlers all use it, so it is null until initSomeData has run.
     */
    String userId;

    @Override
    protected FindUserCenterPresenter bindPresenter() {
        return new FindUserCenterPresenter();
    }


    /**
     * The id must be stored under the key "id", the same key initSomeData reads back.
     */
    public static FindUserCenterFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("id", userId);
        FindUserCenterFragment fragment = new FindUserCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void getData() {
        mPresenter.getUserInfo(userId);
    }

    @Override
    protected void initSomeData() {
        userId = getArguments().getString("id");
        // The strip is shown only from API 19 up and removed from the layout on older versions.
        // Its background alpha is driven by the scroll listener below.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            mAlphaView.setVisibility(View.VISIBLE);
        }else{
            mAlphaView.setVisibility(View.GONE);
        }
        mUserToolbar.setTitleBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        mUserToolbar.setTranslucentForBg();
        // The title text starts fully transparent, so the member's name in the toolbar stays
        // hidden until the header is scrolled away. The scroll listener raises its alpha.
        mUserToolbar.getCenterTextView().setTextColor(Color.argb(0, 0, 0, 0));
        mTitles = mContext.getResources().getStringArray(R.array.find_user_center);
        // Each child fragment gets the same userId, so userId must already be read above this
        // line.
        mFragments = new Fragment[]{
                UserWorksListFragment.newInstance(userId),
                UserCollectWorksListFragment.newInstance(userId),
                UserLikeWorksListFragment.newInstance(userId),
        };
        mUserViewpager.setAdapter(new FindPageAdapter(getChildFragmentManager()));
        mUserSlidingLayout.setViewPager(mUserViewpager);
        // Marks the first tab as selected so the strip matches the pager's starting page.
        mUserSlidingLayout.onPageSelected(0);

        mUserAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction of the header that is collapsed: 0 when fully expanded, 1 when fully
                // collapsed. An offset of -150 with a scroll range of 300 gives 0.5. It is clamped
                // to 1 so the alpha values below never exceed 255.
                float franction = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                if (franction > 1) {
                    franction = 1;
                }
                // The status bar style changes only at the two ends of the range, and only on API
                // 23 and above. In between it keeps whichever style was last set.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    if (franction == 0) {
                        StatusBarUtil.setTranslucent(mActivity);
                    } else if (franction == 1) {
                        StatusBarUtil.StatusBarLightMode(mActivity);
                    }
                }
                // All tints share one alpha. At fraction 0.5 it is (int)127.5 = 127, so the
                // toolbar, the strip and the background image become half-opaque white while the
                // title and back icon fade in as black.
                mUserToolbar.setBackgroundColor(Color.argb((int) (franction * 255), 255, 255, 255));
                mAlphaView.setBackgroundColor(Color.argb((int) (franction * 255), 255, 255, 255));
                mUserToolbar.getCenterTextView().setTextColor(Color.argb((int) (franction * 255), 0, 0, 0));
                mUserToolbar.getLeftImage().setColorFilter(Color.argb((int) (franction * 255), 0, 0, 0));
                mBgImage.setColorFilter(Color.argb((int) (franction * 255), 255, 255, 255));
                // The tab strip's shadow shrinks as the header collapses: 6 at fraction 0, 6 - 3 =
                // 3 at 0.5, and 0 when fully collapsed.
                mUserShadowSlidingBg.setShadowElevation(6 - (int) (6 * franction));
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.frament_find_user_center_layout;
    }

    @Override
    public void showUserInfo(FindUserBean mUserBean) {
        // Fills the header from the loaded profile. It runs again after each onResume fetch, so
        // every text value below is rewritten each time.
        ImageUtils.displayImageNoResize(mUserAvator, mUserBean.getMember_avator());
        mUserName.setText(mUserBean.getMember_nickname());
        mUserFansCounts.setText(mUserBean.getFans_number());
        mUserFoucsCounts.setText(mUserBean.getFollow_number());
        mUserLikeCounts.setText(mUserBean.getLike_number());
        mUserSign.setText(mUserBean.getMood());
        mUserToolbar.setTitleText(mUserBean.getMember_nickname());
        // Hides the follow button on the viewer's own profile. With no logged-in user neither
        // branch runs, and the button keeps whatever visibility it already had.
        if (UserManager.getUser() != null) {
            if (UserManager.getUser().getMember_id().equals(userId)) {
                mFocusButton.setVisibility(View.GONE);
            } else {
                mFocusButton.setVisibility(View.VISIBLE);
            }
        }
        // An is_follow of 1 means the viewer already follows this member. The selected state and
        // the label are set together, as goFocus also does.
        if (mUserBean.getIs_follow() == 1) {
            mFocusButton.setSelected(true);
            mFocusButton.setText("已关注");
        } else {
            mFocusButton.setSelected(false);
            mFocusButton.setText("+ 关注");
        }
        //显示plus商城入口
        if(mUserBean.getIsVip()==1){
            mUserPlusLayout.setVisibility(View.VISIBLE);
        }else{
            mUserPlusLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.item_focus_button, R.id.user_fans_layout, R.id.user_foucs_layout, R.id.user_like_layout,R.id.user_plus_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_focus_button:
                // Following requires a login. When checkIsNotLogin returns true, the click goes no
                // further.
                if (UserManager.checkIsNotLogin(mActivity)) {
                    return;
                }
                goFocus(userId);
                break;
            case R.id.user_fans_layout:
                UserFansListActivity.startActivity(mContext,userId);
                break;
            case R.id.user_foucs_layout:
                UserFocusListActivity.startActivity(mContext,userId);
                break;
            case R.id.user_plus_layout:
                // Opens the plus store page in a web screen. The entry is visible only when
                // showUserInfo found isVip equal to 1.
                WebActivity.startActivity(mContext, WebManager.getH5UserStore());
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile each time the fragment resumes, so counts and follow state are
        // fetched again after returning from the fans, follow or web screens.
        mPresenter.getUserInfo(userId);


    }

    /**
     * Serves the prebuilt mFragments by position, while the page count and titles come from
     * mTitles. The array resource and mFragments therefore need the same length.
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

    //用户关注
    private void goFocus(String memberId) {
        if (UserManager.checkIsNotLogin(mContext)) {
            return;
        }
        // The same endpoint is called whether or not the member is already followed. The returned
        // status tells which state resulted.
        Disposable mDisposable = RetrofitHelper.getInstance().getService().followUser(memberId).compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<OperateStatus>() {
                    @Override
                    public void OnSuccess(OperateStatus status) {
                        // Posted before the status check, so subscribers hear of every successful
                        // response, whether follow or unfollow.
                        EventBus.getDefault().post(new EventFocusChange());
                        // Status 1 means the member is now followed. Any other value is treated as
                        // unfollowed, and the button goes back to the follow label.
                        if (status.getStatus() == 1) {
                            mFocusButton.setSelected(true);
                            mFocusButton.setText("已关注");
                            ToastUtils.showToast(mContext, "关注成功");
                        } else {
                            mFocusButton.setSelected(false);
                            mFocusButton.setText("+ 关注");
                            ToastUtils.showToast(mContext, "取消关注成功");
                        }
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        // On failure the button is left unchanged and the server's message is
                        // shown.
                        ToastUtils.showToast(mContext, msg);
                    }
                });
        // Passed to addDisposable along with the fragment's other requests rather than kept in a
        // field.
        addDisposable(mDisposable);
    }


}

/*
 * Renders the account page: profile header, order-status badges, coupon, red-packet and balance
 * counts, VIP-only sections and the gift-bag panel, and routes its taps to native or web screens.
 * initSomeData builds the four order badges; each onResume first redraws from the user cached in
 * UserManager through initUserStatus, then asks the presenter for fresh data. The presenter
 * answers through showUserCenterData, which keeps the bean, redraws through showUserData and hands
 * the bean to UserManager, or through showError, where a 403 logs out and redraws the signed-out
 * state. Taps go through onViewClicked, which lets settings through and checks login for every
 * other target, or through onLibaoClick for the gift-bag panel.
 */
package com.ixvazo.mall.ui.mall.user.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.app.AppConstant;
import com.ixvazo.mall.base.MvpBaseRefreshFragment;
import com.ixvazo.mall.bean.UserCenterBean;
import com.ixvazo.mall.bean.event.LoginSuccessEvent;
import com.ixvazo.mall.contract.user.UserCenterContract;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.net.WebManager;
import com.ixvazo.mall.presenter.user.UserCenterPresenter;
import com.ixvazo.mall.ui.find.user.activity.UserInfoActivity;
import com.ixvazo.mall.ui.mall.login.LoginActivity;
import com.ixvazo.mall.ui.mall.user.activity.MQRActivity;
import com.ixvazo.mall.ui.mall.user.activity.TravelOrderActivity;
import com.ixvazo.mall.ui.mall.user.activity.UserInviteActivity;
import com.ixvazo.mall.ui.mall.user.activity.UserSettingActivity;
import com.ixvazo.mall.ui.mall.web.WebActivity;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.ShareUtils;
import com.ixvazo.mall.widget.TouchAnimeTextView;
import com.ixvazo.mall.widget.shadowlayoutlib.ShadowLinearLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

import view.CircleImageView;

/**
 * Works as the View half of the user-center MVP pair. The base refresh fragment supplies
 * mPresenter, mContext, the getData hook and the event-bus opt-in seen below.
 */
public class UserCenterFragment extends MvpBaseRefreshFragment<UserCenterPresenter> implements UserCenterContract.View {
    @BindView(R.id.user_bg)
    View mUserBg;
    @BindView(R.id.user_avator)
    CircleImageView mUserAvator;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.user_plus)
    ImageView mUserPlusMark;

    @BindView(R.id.user_youhuiquan)
    LinearLayout mUserYouhuiquan;
    @BindView(R.id.user_youhuiquan_counts)
    TextView mUserYouhuiquanCounts;
    @BindView(R.id.user_hide_item)
    LinearLayout mUserHideItem;
    @BindView(R.id.user_redbag)
    LinearLayout mUserRedbag;
    @BindView(R.id.user_redbag_counts)
    TextView mUserRedbagCounts;


    //订单红点
    QBadgeView mRedDot_daifukuan;
    /**
     * These badges stay null until initRedDots runs, and both initUserStatus and showUserData call
     * setBadgeNumber on them, so no rendering may happen before initSomeData.
     */
    QBadgeView mRedDot_daishouhuo;
    QBadgeView mRedDot_daipingjia;
    QBadgeView mRedDot_daifahuo;
    @BindView(R.id.user_order_daifukuan)
    TouchAnimeTextView mUserOrderDaifukuan;
    @BindView(R.id.user_order_daishouhuo)
    TouchAnimeTextView mUserOrderDaishouhuo;
    @BindView(R.id.user_order_daipingjia)
    TouchAnimeTextView mUserOrderDaipingjia;
    @BindView(R.id.user_order_daifahuo)
    TouchAnimeTextView mUserOrderDaifahuo;
    @BindView(R.id.user_earnings)
    TextView mUserEarnings;
    @BindView(R.id.user_earnings_check)
    TextView mUserEarningsCheck;
    @BindView(R.id.user_zhaomu)
    TextView mUserZhaomu;
    @BindView(R.id.user_go_plus)
    LinearLayout mUserGoPlus;

    @BindView(R.id.user_xiaofeijin)
    View mUserXiaofeijin;
    @BindView(R.id.user_xiaofeijin_line)
    View mUserXiaofeijinLine;
    @BindView(R.id.user_xiaofeijin_counts)
    TextView mUserXiaofeijinCounts;
    @BindView(R.id.user_balance_counts)
    TextView mUserBalanceCounts;


    @BindView(R.id.user_libao_layout)
    ShadowLinearLayout mUserLibaoLayout;
    @BindView(R.id.user_libao_list)
    TouchAnimeTextView mUserLibaoList;
    @BindView(R.id.user_libao_shouyi)
    TouchAnimeTextView mUserLibaoShouyi;
    @BindView(R.id.user_libao_invite)
    TouchAnimeTextView mUserLibaoInvite;
    @BindView(R.id.user_libao_share)
    TouchAnimeTextView mUserLibaoShare;
    @BindView(R.id.user_shouyi_layout)
    ViewGroup mUserShouyiLayout;
    /**
     * Set only by showUserCenterData, so it stays null until a server fetch succeeds; the avatar
     * click depends on it, and cached data does not fill it.
     */
    private UserCenterBean mUserCenterBean;


    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_user_layout;
    }

    @Override
    protected UserCenterPresenter bindPresenter() {
        return new UserCenterPresenter();
    }


    /**
     * Makes the same presenter call as onResume, so a pull-to-refresh and a resume both end in
     * showUserCenterData or showError.
     */
    @Override
    protected void getData() {
        mPresenter.getUserCenterData();
    }


    /**
     * The badges attach to the bound order views, and the super call runs before them.
     */
    @Override
    protected void initSomeData() {
        super.initSomeData();
        initRedDots();
    }

    /**
     * Picks between two layouts from UserManager.getUser(). With no user it shows "--"
     * placeholders, zeroes the badges, hides the VIP, earnings and gift-bag sections, and turns
     * the header into a login button. With a user it redraws from the cached bean, and if that
     * bean or its user info is null, showUserData leaves the views unchanged.
     */
    private void initUserStatus() {
        if (UserManager.getUser() == null) {
            mUserAvator.setImageResource(R.drawable.temp_logo_sa);
            mUserName.setText("点击登录后查看更多");
            mUserHideItem.setVisibility(View.GONE);
            mUserXiaofeijin.setVisibility(View.GONE);
            mUserXiaofeijinLine.setVisibility(View.GONE);
            mUserShouyiLayout.setVisibility(View.GONE);
            mUserBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginActivity.startActivity(mContext);
                }
            });
            mUserYouhuiquanCounts.setText("--");
            mUserRedbagCounts.setText("--");
            mUserXiaofeijinCounts.setText("--");
            mUserBalanceCounts.setText("--");
            mRedDot_daifukuan.setBadgeNumber(0);
            mRedDot_daishouhuo.setBadgeNumber(0);
            mRedDot_daipingjia.setBadgeNumber(0);
            mRedDot_daifahuo.setBadgeNumber(0);

            mUserPlusMark.setVisibility(View.GONE);
            // The gift-bag panel is hidden when logged out and shown again once logged in.
            mUserLibaoLayout.setVisibility(View.GONE);
        } else {
            //获取本地的数据显示
            UserCenterBean mCenterBean = UserManager.getUser().getUserCenterBean();
            mUserLibaoLayout.setVisibility(View.VISIBLE);
            showUserData(mCenterBean);
            // Removes the login listener set by the signed-out branch; without this, tapping the
            // header after login would still open the login screen.
            mUserBg.setOnClickListener(null);
        }
    }

    /**
     * Cached data is drawn first, so the page is filled before the network reply. Because this
     * runs on every resume, coming back from the login screen switches the layout.
     */
    @Override
    public void onResume() {
        super.onResume();
        initUserStatus();
        mPresenter.getUserCenterData();
    }


    /**
     * 初始化红点
     */
    private void initRedDots() {
        mRedDot_daifukuan = getRedDots(mUserOrderDaifukuan);
        mRedDot_daishouhuo = getRedDots(mUserOrderDaishouhuo);
        mRedDot_daipingjia = getRedDots(mUserOrderDaipingjia);
        mRedDot_daifahuo = getRedDots(mUserOrderDaifahuo);

    }

    /**
     * The presenter calls this on success. The bean is kept for the avatar check, drawn at once
     * and handed to UserManager.setUserInfo.
     */
    @Override
    public void showUserCenterData(UserCenterBean mUserCenterBean) {

        this.mUserCenterBean = mUserCenterBean;
        showUserData(mUserCenterBean);
        UserManager.setUserInfo(mUserCenterBean);
    }


    /**
     * Settings is handled before the login check, so it opens even when signed out. For every
     * other id, checkIsNotLogin returning true ends the handler. Order tabs add a status suffix to
     * the order page URL (to-ship adds "2", to-receive adds "3"), and "all orders" uses the bare
     * URL.
     */
    @OnClick({2131297549, 2131297546, 2131297501, 2131297538, 2131297521, 2131297522, 2131297516, 2131297527,
            2131297498, 2131297502, 2131297561, 2131297537, 2131297539, 2131297541, 2131297540, 2131297510, 2131297542,
            2131297504, 2131297564, 2131297547, 2131297535, 2131297511})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.user_setting) {
            UserSettingActivity.startActivity(mContext);
            return;
        }
        //检测是否登录
        if (UserManager.checkIsNotLogin(mContext)) {
            return;
        }
        switch (view.getId()) {

            case R.id.user_invite_normal:
                //普通人邀请拉新[分享]
                UserInviteActivity.startActivity(mContext);
                break;

            case R.id.user_qiandao:
                //签到
                WebActivity.startActivity(mContext, WebManager.getH5UserSign());
                break;


            case R.id.user_huodong:
                //小旅行
                TravelOrderActivity.startActivity(mContext);
                break;

            case R.id.user_choujiang:
                //抽奖
                WebActivity.startActivity(mContext, WebManager.getH5UserChoujiang());
                break;
            // Opens the profile only after a server fetch has succeeded this session; cached data
            // alone leaves mUserCenterBean null and the tap does nothing.
            case R.id.user_avator:
                //个人信息
                if (mUserCenterBean != null) {
                    UserInfoActivity.startActivity(mContext);
                }
                break;
            // The cached consumer_money value is appended directly to the wallet page URL, so a
            // value of "30" makes the URL end in "30".
            case R.id.user_money_bag:
                //余额
                if (UserManager.getUser().getUserCenterBean() != null) {
                    WebActivity.startActivity(mContext, WebManager.getH5UserMoneybag() + UserManager.getUser().getUserCenterBean().getConsumer_money());
                }
                break;
            case R.id.user_youhuiquan:
                //优惠券
                WebActivity.startActivity(mContext, WebManager.getH5UserCoupons());
                break;
            case R.id.user_redbag:
                //红包
                WebActivity.startActivity(mContext, WebManager.getH5UserRedbag());
                break;
            case R.id.user_kefu:
                //客服
                UserManager.inintkefu(mContext);
                break;

            case R.id.user_order_daifukuan:
                //待付款
                WebActivity.startActivity(mContext, WebManager.getH5UserOrder() + "1");
                break;
            case R.id.user_order_daishouhuo:
                //代收货
                WebActivity.startActivity(mContext, WebManager.getH5UserOrder() + "3");
                break;
            case R.id.user_order_daipingjia:
                //代评价
                WebActivity.startActivity(mContext, WebManager.getH5UserOrder() + "4");
                break;
            case R.id.user_order_daifahuo:
                //待发货
                WebActivity.startActivity(mContext, WebManager.getH5UserOrder() + "2");
                break;
            case R.id.user_order_all:
                //全部订单
                WebActivity.startActivity(mContext, WebManager.getH5UserOrder());
                break;


            case R.id.user_invite_plus:
                //领导人[QRcode扫描二维码]
                MQRActivity.startActivity(mContext);
                break;


            // Uses the same store page and extra true flag as the earnings-check button.
            case R.id.user_go_plus:
                //点击成为plus的升级按钮
                WebActivity.startActivity(mContext, WebManager.getH5UserStore(), true);
                break;

            case R.id.user_go_buy_libao:
                //购买礼包
                WebActivity.startActivity(mContext, WebManager.getH5BuyGiftBag());
                break;

            case R.id.user_order_shouhuo:
                //售后
                WebActivity.startActivity(mContext, WebManager.getH5UserAfterSale());
                break;

            case R.id.user_earnings_check:
                WebActivity.startActivity(mContext, WebManager.getH5UserStore(), true);
                break;
            default:
                break;
        }
    }


    /**
     * Every error stops the loading indicator. Only code 403 also logs out and redraws, which
     * switches the page to the signed-out layout; other codes leave the current data on screen.
     */
    @Override
    public void showError(int code, String msg) {
        setShowLoading(false);
        if (code == 403) {
            UserManager.logout();
            initUserStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent mSuccessEvent) {
    }

    /**
     * Builds a badge bound to the target view. The true flags pass the offset of 5,2 and the text
     * size of 8 in dp, and the badge starts at count 0.
     */
    private QBadgeView getRedDots(View TargetView) {
        return (QBadgeView) new QBadgeView(mContext).bindTarget(TargetView)
                .setGravityOffset(5, 2, true)
                .setBadgeTextSize(8, true)
                .setBadgeBackgroundColor(ContextCompat.getColor(mContext, R.color.base_red))
                .setBadgeNumber(0);
    }

    /**
     * 显示用户信息
     *
     * @param mUserCenterBean
     */
    private void showUserData(UserCenterBean mUserCenterBean) {
        // A null bean or missing user info returns early and changes nothing, so any placeholders
        // from the signed-out layout stay.
        if (mUserCenterBean == null || mUserCenterBean.getUserInfo() == null) {
            return;
        }
        UserCenterBean.UserInfoBean mInfoBean = mUserCenterBean.getUserInfo();
        ImageUtils.displayImage(mUserAvator, mInfoBean.getMember_avator());
        // An empty nickname falls back to the mobile number, so a user who never set a name sees
        // their phone number.
        if (TextUtils.isEmpty(mInfoBean.getMember_nickname())) {
            mUserName.setText(mInfoBean.getMember_mobile());
        } else {
            mUserName.setText(mInfoBean.getMember_nickname());
        }
        //订单红点的个数
        mRedDot_daifukuan.setBadgeNumber(mUserCenterBean.getObligation());
        // Pay, receive, ship and review badges map to obligation, receiving, waitSend and
        // waitEvaluate.
        mRedDot_daishouhuo.setBadgeNumber(mUserCenterBean.getReceiving());
        mRedDot_daifahuo.setBadgeNumber(mUserCenterBean.getWaitSend());
        mRedDot_daipingjia.setBadgeNumber(mUserCenterBean.getWaitEvaluate());

        //VIP
        if (mUserCenterBean.getIsVip() == 0) {
            // isVip 0 hides the VIP-only views and shows the upgrade entry; any other value shows
            // them and hides the upgrade entry.
            mUserHideItem.setVisibility(View.GONE);
            mUserXiaofeijin.setVisibility(View.GONE);
            mUserXiaofeijinLine.setVisibility(View.GONE);
            mUserPlusMark.setVisibility(View.GONE);
            mUserGoPlus.setVisibility(View.VISIBLE);
            mUserShouyiLayout.setVisibility(View.GONE);

        } else {
            mUserHideItem.setVisibility(View.VISIBLE);
            mUserXiaofeijin.setVisibility(View.VISIBLE);
            mUserXiaofeijinLine.setVisibility(View.VISIBLE);
            mUserPlusMark.setVisibility(View.VISIBLE);
            mUserGoPlus.setVisibility(View.GONE);
            mUserShouyiLayout.setVisibility(View.VISIBLE);
        }

        //My YingLi
        if (mUserCenterBean.getIs_rangking() == 1 || mUserCenterBean.getIsVip() == 1) {
            // This block overrides the earnings visibility set above. For example, is_rangking 1
            // with isVip 0 shows earnings without the check button; both 0 hides earnings; and
            // isVip 2 with is_rangking 0 shows the other VIP views but hides earnings.
            mUserShouyiLayout.setVisibility(View.VISIBLE);
            mUserEarningsCheck.setVisibility(View.VISIBLE);
            if (mUserCenterBean.getIsVip() == 0) {
                mUserEarningsCheck.setVisibility(View.GONE);
            }
        } else {
            mUserShouyiLayout.setVisibility(View.GONE);
        }
        // The "%s" format just wraps the concatenation, so an income of 12.5 shows as "￥12.5".
        mUserEarnings.setText(String.format("%s", "￥" + mUserCenterBean.getTotal_income()));
        //招募的人
        mUserZhaomu.setText(mUserCenterBean.getRecruit_member());
        //优惠券、红包、余额
        mUserYouhuiquanCounts.setText(mUserCenterBean.getCoupon());
        // The counts are passed to setText as the bean returns them, with no placeholder for empty
        // values.
        mUserRedbagCounts.setText(mUserCenterBean.getPacket());
        mUserXiaofeijinCounts.setText(mUserCenterBean.getConsumer_money());
        // The balance comes from getPrice, while the consumer_money count above comes from a
        // separate field.
        mUserBalanceCounts.setText(String.format("%s", "￥" + mUserCenterBean.getPrice()));
    }


    /**
     * Has no login check of its own; its buttons sit in the gift-bag panel, which initUserStatus
     * shows only for a logged-in user.
     */
    @OnClick({R.id.user_libao_list, R.id.user_libao_invite, R.id.user_libao_share, R.id.user_libao_shouyi})
    public void onLibaoClick(View view) {
        switch (view.getId()) {
            case R.id.user_libao_list:
                WebActivity.startActivity(mContext, WebManager.getH5GiftList());
                break;
            case R.id.user_libao_invite:
                WebActivity.startActivity(mContext, WebManager.getH5HeizuanInvite());
                break;
            case R.id.user_libao_share:
                // Builds the share link from WAP_HOST and the member id, for example WAP_HOST +
                // "?member_id=" + 42. This needs a non-null user, and mContext must be an
                // AppCompatActivity or the cast throws.
                String url = AppConstant.WAP_HOST + "?member_id=" + UserManager.getUser().getMember_id();
                ShareUtils.shareWeb((AppCompatActivity) mContext, url,
                        null,
                        "黑钻来袭,瓜分两亿现金!", "集黑钻卡,参加排位,两亿现金等你来分，先到先得哦");
                break;
            case R.id.user_libao_shouyi:
                WebActivity.startActivity(mContext, WebManager.getH5GiftShouyi());
                break;


        }
    }
}

/*
 * Hosts the mall's home, shopping-cart and user-center fragments in one container and switches
 * between them from a radio group. initSomeData builds the tabs and asks the presenter to refresh
 * the user, and upDataSucess stores the returned user through UserManager. A login event makes the
 * presenter fetch coupons, and a non-empty result opens a coupon dialog. When an existing instance
 * receives a new intent, its "params" extra chooses a tab, or rebuilds all tabs when it is 0.
 */
package com.ixvazo.mall.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.UserCenterBean;
import com.ixvazo.mall.bean.YouhuiquanEntity;
import com.ixvazo.mall.bean.event.LoginSuccessEvent;
import com.ixvazo.mall.contract.MallMainContract;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.presenter.MallMainPresenter;
import com.ixvazo.mall.ui.mall.main.adapter.Youhuiquan_Adapter;
import com.ixvazo.mall.ui.mall.main.fragment.HomeTabFragment;
import com.ixvazo.mall.ui.mall.user.fragment.ShoppingCarFragment;
import com.ixvazo.mall.ui.mall.user.fragment.UserCenterFragment;
import com.ixvazo.mall.util.WebViewUtils;
import com.ixvazo.mall.widget.decoration.GridSpacingItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.ViewUtil;

public class MallMainActivity extends MvpBaseActivity<MallMainPresenter> implements RadioGroup.OnCheckedChangeListener, MallMainContract.View {

    @BindView(R.id.activity_main_container)
    FrameLayout mActivityMainContainer;
    @BindView(R.id.tab_main)
    RadioButton mTabMain;
    @BindView(R.id.tab_shopping_car)
    RadioButton mTabShoppingCar;
    @BindView(R.id.tab_user)
    RadioButton mTabUser;
    @BindView(R.id.main_radio_group)
    RadioGroup mMainRadioGroup;
    @BindView(R.id.main_layout)
    FrameLayout mFrameLayout;

    private HomeTabFragment mHomeTabFragment;
    private ShoppingCarFragment mShoppingCarFragment;
    private UserCenterFragment mUserCenterFragment;
    private FragmentManager mFragmentManager;
    /**
     * The fragment now shown in the container. It is null before the first switch and again right
     * after initTab removes the old set, and switchFragment uses it to choose between add, show
     * and hide.
     */
    private Fragment mCurrentFragment;


    @Override
    protected int getLayout() {
        return R.layout.activity_mall_main_layout;
    }

    @Override
    protected String getTitleText() {
        return null;
    }


    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, MallMainActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * The type is read only in onNewIntent: 0 rebuilds the tabs and shows home, 2 selects the
     * cart, 3 selects the user tab, 4 selects home, and any other value changes nothing. On a
     * fresh launch nothing reads it, and the home tab opens.
     */
    public static void startActivity(Context mContext, int type) {
        Intent intent = new Intent(mContext, MallMainActivity.class);
        intent.putExtra("params", type);
        mContext.startActivity(intent);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }


    @Override
    protected MallMainPresenter bindPresenter() {
        return new MallMainPresenter();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initSomeData() {
        // Has to be assigned before initTab, because checking the main tab there calls
        // switchFragment, which uses the manager.
        mFragmentManager = getSupportFragmentManager();
        initTab();
        mToobarTitleView.setTranslucentForBg();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        WebViewUtils.clearWebviewClash(this);
        // upDataSucess is the view callback that saves a returned user through UserManager.
        mPresenter.upDataUser();

    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLoginSuccess(LoginSuccessEvent mLoginSuccessEvent) {
        // Asks for coupons after every login. getYouHuiSucess then opens the dialog only when the
        // list is non-empty.
        mPresenter.getYouHui();
    }


    //初始化webview
    private void init1pxWeb() {
        AgentWeb.with(this)
                .setAgentWebParent(mFrameLayout, new FrameLayout.LayoutParams(1, 1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("http://webview.shop.example/index.html#/mall/goodDetail?id=183");
    }


    @Override
    protected int getStatusBarType() {
        return 2;
    }

    /**
     * The three fragment fields are assigned together below, so once mCurrentFragment is non-null
     * the removal loop never sees a null entry. The listener is attached before setChecked so the
     * check reaches onCheckedChanged. With mCurrentFragment null, that check adds the home
     * fragment as a plain add.
     */
    protected void initTab() {
        // On a rebuild the old tab fragments are removed, so they do not stay alive hidden.
        if (mCurrentFragment != null) {
            FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
            for (Fragment fragment : new Fragment[]{mHomeTabFragment, mShoppingCarFragment, mUserCenterFragment}) {
                if (fragment.isAdded()) mTransaction.remove(fragment);
            }
            mTransaction.commit();
            mCurrentFragment = null;
        }
        mHomeTabFragment = HomeTabFragment.newInstance();
        mUserCenterFragment = UserCenterFragment.newInstance();
        mShoppingCarFragment = ShoppingCarFragment.newInstance();
        mMainRadioGroup.setOnCheckedChangeListener(this);
        mTabMain.setChecked(true);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Defaults to 0 when the extra is absent, so a plain intent rebuilds the tabs.
        int type = intent.getIntExtra("params", 0);

        switch (type) {
            case 0:
                // initTab builds new fragment instances and removes the old ones. The explicit switch
                // is needed because setChecked on an already checked main tab fires no callback.
                initTab();
                switchFragment(mHomeTabFragment);
                break;
            case 2:
                // Goes through onCheckedChanged, which moves the selection back to the main tab
                // when the user is not logged in.
                mTabShoppingCar.setChecked(true);
                break;
            case 3:
                mTabUser.setChecked(true);
                break;
            case 4:
                // Unlike case 0, this keeps the existing fragments. If the main tab is already
                // checked, nothing happens.
                mTabMain.setChecked(true);
                break;
            default:
                break;
        }

    }
    //优惠券弹窗

    public void showyouhuiquanDialog(Context context, final List<YouhuiquanEntity> mdata, final int is_new) {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon, null);
        final android.app.AlertDialog builder = new android.app.AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(view)
                .create();
        ImageView queding = (ImageView) view.findViewById(R.id.di);
        ImageView view_tou = (ImageView) view.findViewById(R.id.view_tou);
        ImageView guanbi = (ImageView) view.findViewById(R.id.guanbi);
        if (is_new == 0) {
            view_tou.setImageResource(R.drawable.yonghuiquan_bac_dianzhu);
        } else {
            view_tou.setImageResource(R.drawable.yonghuiquan_bac_new);
        }
        RecyclerView mrecyclerView = (RecyclerView) view.findViewById(R.id.youhuiquan);

        mrecyclerView.setHasFixedSize(false);
        mrecyclerView.setItemAnimator(new DefaultItemAnimator());
        mrecyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        mrecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ViewUtil.dp2Px(context, 6), false));

        Youhuiquan_Adapter youhuiquan_adapter = new Youhuiquan_Adapter(this, mdata);
        mrecyclerView.setAdapter(youhuiquan_adapter);

        builder.setCancelable(false);
        builder.show();

        queding.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {


                builder.dismiss();
            }
        });
        guanbi.setOnClickListener(new View.OnClickListener() {//取消


            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });


    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            // Checking the back item closes the activity instead of switching tabs.
            case R.id.tab_back:
                finish();

                break;
            case R.id.tab_main:
                switchFragment(mHomeTabFragment);
                break;
            case R.id.tab_shopping_car:
                // When this returns true, the selection falls back to the main tab. That re-enters
                // this method with tab_main and shows home.
                if (UserManager.checkIsNotLogin(mContext)) {
                    mTabMain.setChecked(true);
                    break;
                }
                switchFragment(mShoppingCarFragment);
                break;
            case R.id.tab_user:
                switchFragment(mUserCenterFragment);
                break;
            default:
                break;
        }


    }

    /**
     * Handles four cases. A fragment that is not yet added is added directly when nothing is
     * current, or added after hiding the current one otherwise. An added fragment that is not
     * current is shown while the current one is hidden. If it is already current, no transaction
     * runs. For example, with home showing, the first tap on the cart hides home and adds the
     * cart, and tapping home afterwards takes the show-and-hide branch.
     */
    private void switchFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            if (mCurrentFragment == null) {
                mFragmentManager.beginTransaction().add(R.id.activity_main_container, fragment).commit();
            } else if (mCurrentFragment != fragment) {
                mFragmentManager.beginTransaction().hide(mCurrentFragment).add(R.id.activity_main_container, fragment).commit();
            }
        } else if (mCurrentFragment != fragment) {
            mFragmentManager.beginTransaction().show(fragment).hide(mCurrentFragment).commit();
        }
        // Updated in every case so the next switch hides the right fragment.
        mCurrentFragment = fragment;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void getYouHuiSucess(List<YouhuiquanEntity> list) {

        // A null or empty list shows no dialog. The header image follows the stored user's isNew
        // flag.
        if (list != null && list.size() > 0) {
            showyouhuiquanDialog(mContext, list, UserManager.getUser().getIsNew());
        }
    }

    @Override
    public void upDataSucess(UserCenterBean userCenterBean) {
        // Stores the refreshed user, whose isNew value getYouHuiSucess reads later.
        UserManager.setUserInfo(userCenterBean);
    }


}

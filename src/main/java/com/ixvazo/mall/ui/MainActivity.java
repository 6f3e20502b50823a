/*
 * Hosts the bottom-tab home screen: a RadioGroup picks one of four tab fragments, and
 * switchFragment shows it in a single container by hiding the previous one and adding or showing
 * the new one, while the publish image opens a dialog fragment. The message and user tabs run a
 * login check and fall back to the main tab when it fails. A "params" int delivered to onNewIntent
 * either rebuilds all tabs or selects one. Each onResume asks the presenter for the unread-message
 * flag and fresh user info, which return through showMessageNumber and upDataSucess.
 */
package com.ixvazo.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.MessageNumberBean;
import com.ixvazo.mall.bean.UserCenterBean;
import com.ixvazo.mall.contract.MainContract;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.presenter.MainPresenter;
import com.ixvazo.mall.ui.find.main.fragment.FindMainFragment;
import com.ixvazo.mall.ui.find.message.fragment.MessageFragment;
import com.ixvazo.mall.ui.find.publish.fragment.HomeDaialogFragment;
import com.ixvazo.mall.ui.find.user.fragment.FindMyUserCenterFragment;
import com.ixvazo.mall.ui.mall.find.activity.FindMainActivity;
import com.ixvazo.mall.ui.mall.main.fragment.HomeTabFragment;
import com.ixvazo.mall.util.AppUpdateHttpUtil;
import com.ixvazo.mall.util.WebViewUtils;
import com.ixvazo.mall.widget.TipsRadioButton;

public class MainActivity extends MvpBaseActivity<MainPresenter> implements RadioGroup.OnCheckedChangeListener
        , MainContract.View {

    @BindView(R.id.activity_main_container)
    FrameLayout mActivityMainContainer;
    @BindView(R.id.tab_main)
    RadioButton mTabMain;
    @BindView(R.id.tab_mall)
    RadioButton mTabMall;
    @BindView(R.id.tab_publish)
    ImageView mTabPublish;
    @BindView(R.id.tab_message)
    TipsRadioButton mTabMessage;
    @BindView(R.id.tab_user)
    RadioButton mTabUser;
    @BindView(R.id.main_radio_group)
    RadioGroup mMainRadioGroup;
    @BindView(R.id.main_layout)
    FrameLayout mMainLayout;


    private FragmentManager mFragmentManager;
    /**
     * Fragment now visible in the container, or null before the first switch and after initTab
     * discards the old set; switchFragment compares against it to choose add, hide or show.
     */
    private Fragment mCurrentFragment;
    /**
     * Time in milliseconds of the back press that last showed the exit toast; 0 until the first
     * press.
     */
    private long firstPressTime = 0;

    private FindMainFragment mFindMainFragment;
    private FindMyUserCenterFragment mFindUserCenterFragment;
    private HomeTabFragment mHomeTabFragment;
    private MessageFragment mMessageFragment;
    private HomeDaialogFragment mHomeDaialogFragment;


    @Override
    protected int getLayout() {
        return R.layout.activity_main_layout;
    }


    @Override
    protected String getTitleText() {
        return null;
    }

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * The type travels as the "params" extra, which is read only in onNewIntent, so it has effect
     * only when an existing instance receives the intent.
     */
    public static void startActivity(Context mContext, int type) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("params", type);
        mContext.startActivity(intent);
    }

    /**
     * Nothing is written to outState and super is not called, so the tab fragments are not stored
     * in the saved state; initTab creates new ones.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected MainPresenter bindPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void getData() {
        AppUpdateHttpUtil.checkAppUpdate(this, false);
    }

    @Override
    protected void initSomeData() {
        // The manager has to be set before initTab, which may remove old fragments through it and,
        // by checking the main tab, reaches switchFragment.
        mFragmentManager = getSupportFragmentManager();
        initTab();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        WebViewUtils.clearWebviewClash(this);
        mTabPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHomeDaialogFragment = HomeDaialogFragment.newInstance();
                mHomeDaialogFragment.show(getSupportFragmentManager(), "");
            }
        });


    }

    @Override
    protected int getStatusBarType() {
        return 5;
    }

    protected void initTab() {
        // On a rebuild the old tab fragments are removed, so they do not stay alive hidden.
        if (mCurrentFragment != null) {
            FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
            for (Fragment fragment : new Fragment[]{mHomeTabFragment, mFindMainFragment, mFindUserCenterFragment, mMessageFragment}) {
                if (fragment.isAdded()) mTransaction.remove(fragment);
            }
            mTransaction.commit();
            // With no current fragment, the next switchFragment just adds its fragment instead of
            // hiding a removed one.
            mCurrentFragment = null;
        }
        mHomeTabFragment = HomeTabFragment.newInstance();
        mFindMainFragment = FindMainFragment.newInstance();
        mFindUserCenterFragment = FindMyUserCenterFragment.newInstance();
        mMessageFragment = MessageFragment.newInstance();
        mMainRadioGroup.setOnCheckedChangeListener(this);
        mMainRadioGroup.setOnCheckedChangeListener(this);
        // This fires onCheckedChanged, and so adds the main fragment, only when the main tab was
        // not already checked; an already-checked button fires no change, which is why case 0 in
        // onNewIntent calls switchFragment itself.
        mTabMain.setChecked(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra defaults to 0, which rebuilds every tab and shows the main fragment; 5,
        // 3 and 4 select the mall, user and main tabs, and any other value is ignored. For
        // example, startActivity(context) with no type lands in case 0.
        int type = intent.getIntExtra("params", 0);
        switch (type) {
            case 0:
                initTab();
                switchFragment(mFindMainFragment);
                break;
            case 5:
                mTabMall.setChecked(true);
                break;
            case 3:
                mTabUser.setChecked(true);
                break;
            case 4:
                mTabMain.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.tab_main:
                switchFragment(mFindMainFragment);
                break;
            case R.id.tab_mall:
                switchFragment(mHomeTabFragment);
                break;
            case R.id.tab_message:
                // When checkIsNotLogin returns true the selection goes back to the main tab and
                // the method returns before switching; that setChecked call re-enters this method
                // with tab_main.
                if (UserManager.checkIsNotLogin(mContext)) {
                    mTabMain.setChecked(true);
                    return;
                }
                switchFragment(mMessageFragment);
                break;
            case R.id.tab_publish:
                FindMainActivity.startActivity(mContext);
                mTabMain.setChecked(true);
                break;
            case R.id.tab_user:
                if (UserManager.checkIsNotLogin(mContext)) {
                    mTabMain.setChecked(true);
                    return;
                }
                switchFragment(mFindUserCenterFragment);
                break;
            default:
                break;
        }
    }

    /**
     * Not yet added with nothing current: add. Not added with another current: hide that one and
     * add in one transaction. Already added and different: show it and hide the current one. Same
     * as current: no transaction. For example, main then mall hides main and adds mall; back to
     * main shows main and hides mall. The argument becomes current in every case.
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
        mCurrentFragment = fragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first press at time t shows the toast and stores t; another press before t + 2000 ms
        // finishes the activity, a later one shows the toast again. Returning true consumes the
        // key so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - firstPressTime > 2000) {
                Toast.makeText(mContext, getString(R.string.press_to_exit), Toast.LENGTH_SHORT).show();
                firstPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, so the message tip and
        // stored user info are refreshed each time.
        mPresenter.getMessageNumber();
        mPresenter.upDataUser();
    }


    @Override
    public void showMessageNumber(MessageNumberBean numberBean) {
        // Only the value 1 turns the tip on; every other value turns it off.
        if (numberBean.getIsNewMsg() == 1) {
            mTabMessage.setTipOn(true);
        } else {
            mTabMessage.setTipOn(false);
        }
    }

    @Override
    public void upDataSucess(UserCenterBean userCenterBean) {
        UserManager.setUserInfo(userCenterBean);
    }
}

/*
 * Runs the login screen with phone-plus-code login and WeChat login through a LoginPresenter.
 * Clicks validate input and call the presenter, which answers through view callbacks. A sent code
 * starts a 60-second resend countdown, and a successful login stores the user and phone, posts
 * LoginSuccessEvent and closes the screen. WeChat login first fetches platform data through
 * ShareSDK, keeps it in mWeChatBean and logs in by unionid; error 2140 then forwards that data to
 * the phone-binding screen.
 */
package com.ixvazo.mall.ui.mall.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.mob.MobSDK;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.User;
import com.ixvazo.mall.bean.WeChatLoginBean;
import com.ixvazo.mall.bean.event.LoginSuccessEvent;
import com.ixvazo.mall.contract.login.LoginContract;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.net.WebManager;
import com.ixvazo.mall.presenter.login.LoginPresenter;
import com.ixvazo.mall.ui.mall.web.WebActivity;
import com.ixvazo.mall.util.CacheUtils;
import com.ixvazo.mall.widget.MaskEditText;
import com.ixvazo.mall.widget.TouchAnimeImageView;
import com.ixvazo.mall.widget.TouchAnimeTextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import utils.L;
import utils.RegexUtils;

import view.MyLoadingFragment;
import view.ToolBarTitleView;

public class LoginActivity extends MvpBaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.login_title)
    ToolBarTitleView mLoginTitle;
    @BindView(R.id.login_account)
    MaskEditText mLoginAccount;
    @BindView(R.id.login_code)
    EditText mLoginCode;
    @BindView(R.id.login_send_code)
    TouchAnimeTextView mLoginSendCode;
    @BindView(R.id.login_wechat)
    TouchAnimeImageView mLoginWechat;

    /**
     * Countdown length in ticks. The interval below emits one tick per second, so the resend
     * button stays disabled for 60 seconds.
     */
    private final int COUNT_DOWN_TIME = 60;

    /**
     * Set only when WeChat authorization completes. showError needs it to open the binding screen
     * and does nothing on 2140 while it is null.
     */
    public WeChatLoginBean mWeChatBean;
    private MyLoadingFragment mMyLoadingFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_login_layout;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getStatusBarType() {
        return 5;
    }

    public static void startActivity(Context mContext) {
        Intent mIntent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(mIntent);
    }

    @Override
    protected LoginPresenter bindPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initSomeData() {
        // Created once and reused for every login attempt, so show and dismiss pair up across the
        // click handlers and the callbacks.
        mMyLoadingFragment = MyLoadingFragment.newInstance("登录中...");

        // Pre-fills the last phone number saved by loginSuccess.
        if (!TextUtils.isEmpty(CacheUtils.getUserPhone())) {
            mLoginAccount.setText(CacheUtils.getUserPhone());
        }

        mLoginTitle.setTranslucentForBg();
        mLoginTitle.setTitleLeftImg(R.drawable.ic_black_left_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLoginTitle.setTitleText("登录");
        mLoginTitle.getCenterTextView().setTextColor(ContextCompat.getColor(mContext, R.color.app_text_title));
    }

    @Override
    public void sendVrifyCodeSuccess() {
        mLoginSendCode.setText(getString(R.string.register_send_success));
        mLoginSendCode.setEnable(false);
        mLoginSendCode.setSelected(true);
        Toast.makeText(mContext, R.string.register_send_code_success, Toast.LENGTH_SHORT).show();
        // intervalRange(1, 60, 0, 1, SECONDS) emits 1 at once and then one value per second up to
        // 60. realTime = 60 - time, so the label reads 59, 58 and so on down to 0. The tick for 60
        // gives 0, which restores the resend text and re-enables the button.
        Disposable mDisposable = Flowable.intervalRange(1, COUNT_DOWN_TIME, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long time) throws Exception {
                        Long realTime = COUNT_DOWN_TIME - time;
                        mLoginSendCode.setText(getString(R.string.register_send_time, realTime));
                        if (realTime == 0) {
                            mLoginSendCode.setText(getString(R.string.register_send_code_repete));
                            mLoginSendCode.setSelected(false);
                            mLoginSendCode.setEnable(true);
                        }
                    }
                });
        addDisposable(mDisposable);
    }

    @Override
    public void sendVrifyCodeSuccessTest(String code) {
        mLoginCode.setText(code);
        mLoginSendCode.setText(getString(R.string.register_send_success));
        mLoginSendCode.setEnable(false);
        mLoginSendCode.setSelected(true);
        Toast.makeText(mContext, R.string.register_send_code_success, Toast.LENGTH_SHORT).show();
        Disposable mDisposable = Flowable.intervalRange(1, COUNT_DOWN_TIME, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long time) throws Exception {
                        Long realTime = COUNT_DOWN_TIME - time;
                        mLoginSendCode.setText(getString(R.string.register_send_time, realTime));
                        if (realTime == 0) {
                            mLoginSendCode.setText(getString(R.string.register_send_code_repete));
                            mLoginSendCode.setSelected(false);
                            mLoginSendCode.setEnable(true);
                        }
                    }
                });
        addDisposable(mDisposable);
    }

    @Override
    public void loginSuccess(User mUser) {
        // The phone saved here is the one initSomeData pre-fills on the next visit.
        String phone = mLoginAccount.getRawText();
        UserManager.setUser(mUser);
        CacheUtils.saveUserPhone(phone);
        mMyLoadingFragment.dismiss();
        Toast.makeText(mContext, R.string.msg_login_success, Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new LoginSuccessEvent());
        // A view registered in UserManager is refreshed once and then cleared, so a later login
        // does not refresh it again.
        if(UserManager.getBaseView() != null){
            UserManager.getBaseView().refresh();
            UserManager.setBaseView(null);
        }
        finish();
    }

    @OnClick({R.id.login_accept_info, R.id.login_button, R.id.login_send_code, R.id.login_wechat})
    public void onViewClicked(View view) {
        // The phone is read on every click, though only the login and send-code branches use it.
        String phone = mLoginAccount.getRawText();
        switch (view.getId()) {
            case R.id.login_wechat:
                // The dialog is shown before authorization starts. The error and cancel callbacks
                // dismiss it; on success it stays up through the presenter login.
                mMyLoadingFragment.show(getSupportFragmentManager(), "");
                getWeChatOpenIdToLogin();
                break;
            case R.id.login_accept_info:
                WebActivity.startActivity(mContext, WebManager.getH5UserAgreement());
                break;
            case R.id.login_button:
                String code = mLoginCode.getText().toString();
                // The phone format is checked first, then the code format. Either failure shows a
                // toast and skips both the request and the loading dialog.
                if (!RegexUtils.isMobileSimple(phone)) {
                    Toast.makeText(mContext, R.string.msg_phone_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!RegexUtils.isVrifyCode(code)) {
                    Toast.makeText(mContext, R.string.msg_verify_code_format_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                mMyLoadingFragment.show(getSupportFragmentManager(), "");
                mPresenter.goLogin(phone, code);
                break;
            case R.id.login_send_code:
                // Only a phone passing isMobileSimple reaches the presenter. The countdown starts
                // later, in the success callback.
                if(RegexUtils.isMobileSimple(phone)){
                    mPresenter.SendVrifyCode(phone);
                }else{
                    Toast.makeText(mContext, R.string.msg_phone_error, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void getWeChatOpenIdToLogin() {
        final Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The work is posted to the UI thread because the result goes to the presenter and
                // on to the view callbacks.
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        L.dm("---成功" + platform.getDb().exportData());
                        String jsonData = platform.getDb().exportData();
                        // The authorization data exported from the platform's store is parsed as
                        // JSON into a WeChatLoginBean, and its unionid becomes the login key.
                        WeChatLoginBean mWeChatLoginBean = new Gson().fromJson(jsonData, WeChatLoginBean.class);
                        mWeChatBean = mWeChatLoginBean;
                        mPresenter.goWeChatLogin(mWeChatLoginBean.getUnionid());
                    }
                });

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                L.dm("------------失败" + throwable.toString());
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MobSDK.getContext(), "登录失败", Toast.LENGTH_SHORT).show();
                        mMyLoadingFragment.dismiss();
                    }
                });

            }

            @Override
            public void onCancel(Platform platform, int i) {
                L.dm("------------取消");
                mMyLoadingFragment.dismiss();
            }
        });
        // Starts the WeChat request. Results arrive only through the listener set above.
        weChat.showUser(null);
    }

    @Override
    public void showError(int code, String msg) {
        // isAdded guards dismiss, because showError can also follow a send-code request, when no
        // loading dialog is showing.
        if (mMyLoadingFragment.isAdded()) {
            mMyLoadingFragment.dismiss();
        }
        if (code == 2140) {
            // 这个结构返回2140代表 需要绑定手机号。 然后这个页面做个跳转注册页面
            if(mWeChatBean != null) {
                LoginBindActivity.startActivity(mContext, mWeChatBean);
                // The login screen closes after handing the WeChat data to the binding screen.
                finish();
            }
        } else {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Clearing the base view on every exit means a registered view is refreshed only by a
        // login finished on this screen, and is not kept for a later one.
        UserManager.setBaseView(null);
        // Uses no enter animation for the next screen and the bottom-out animation for this one as
        // it leaves.
        overridePendingTransition(0, R.anim.bottom_out);
    }
}

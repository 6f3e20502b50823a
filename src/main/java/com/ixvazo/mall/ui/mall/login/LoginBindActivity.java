/*
 * Screen for binding a phone number after a WeChat login, opened with a WeChatLoginBean passed as
 * the "params" extra. onViewClicked reads the phone from the masked field and checks it before
 * asking the LoginPresenter to send an SMS code or to bind and log in. The presenter answers
 * through the LoginContract.View callbacks. A send success starts a 60-second countdown that
 * disables the send button. loginSuccess stores the user and phone, posts LoginSuccessEvent and
 * closes the screen, and showError reports the message. The loading fragment is shown only before
 * a bind call, and both result callbacks dismiss it.
 */
package com.ixvazo.mall.ui.mall.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.ixvazo.mall.widget.TouchAnimeTextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import utils.RegexUtils;

import view.MyLoadingFragment;

/**
 * 微信登录后，未绑定的情况下，要被要求绑定手机号
 */
public class LoginBindActivity extends MvpBaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.login_account)
    MaskEditText mLoginAccount;
    @BindView(R.id.login_code)
    EditText mLoginCode;
    @BindView(R.id.login_send_code)
    TouchAnimeTextView mLoginSendCode;
    /**
     * Set from the "params" extra in initSomeData; the bind request is sent only when it is
     * non-null.
     */
    WeChatLoginBean mWeChatLoginBean;

    /**
     * Countdown length in seconds, one tick per second.
     */
    private final int COUNT_DOWN_TIME = 60;
    private MyLoadingFragment mMyLoadingFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_login_layout;
    }


    @Override
    protected String getTitleText() {
        return "手机号绑定";
    }

    /**
     * The extra key must match the one initSomeData reads, and the bean goes through
     * putExtra/getSerializableExtra, so it must be Serializable.
     */
    public static void startActivity(Context mContext, WeChatLoginBean mWeChatLoginBean) {
        Intent intent = new Intent(mContext, LoginBindActivity.class);
        intent.putExtra("params", mWeChatLoginBean);
        mContext.startActivity(intent);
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
        mWeChatLoginBean = (WeChatLoginBean) getIntent().getSerializableExtra("params");
        mMyLoadingFragment = MyLoadingFragment.newInstance("登录中...");
        //用户上次登录账号
        if (!TextUtils.isEmpty(CacheUtils.getUserPhone())) {
            // Prefills the account with the last phone saved by loginSuccess, if any.
            mLoginAccount.setText(CacheUtils.getUserPhone());
        }
    }

    @Override
    public void sendVrifyCodeSuccess() {
        mLoginSendCode.setText(getString(R.string.register_send_success));
        mLoginSendCode.setEnable(false);
        mLoginSendCode.setSelected(true);
        Toast.makeText(mContext, R.string.register_send_code_success, Toast.LENGTH_SHORT).show();


        //倒计时
        Disposable mDisposable = Flowable.intervalRange(1L, COUNT_DOWN_TIME, 0, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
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
        // Variant callback that also receives the code and fills it into the code field; the
        // countdown is the same as in sendVrifyCodeSuccess.
        mLoginCode.setText(code);
        mLoginSendCode.setText(getString(R.string.register_send_success));
        mLoginSendCode.setEnable(false);
        mLoginSendCode.setSelected(true);
        Toast.makeText(mContext, R.string.register_send_code_success, Toast.LENGTH_SHORT).show();


        //倒计时
        Disposable mDisposable = Flowable.intervalRange(1L, COUNT_DOWN_TIME, 0, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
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
        // The phone is saved after login so initSomeData can prefill it next time.
        String phone = mLoginAccount.getRawText();
        UserManager.setUser(mUser);//设置登录信息
        CacheUtils.saveUserPhone(phone);
        mMyLoadingFragment.dismiss();
        Toast.makeText(mContext, R.string.msg_login_success, Toast.LENGTH_SHORT).show();
        // Posted before finish so other screens waiting on login can react.
        EventBus.getDefault().post(new LoginSuccessEvent());
        finish();
    }

    @OnClick({R.id.login_send_code, R.id.login_button, R.id.login_accept_info})
    public void onViewClicked(View view) {

        // Read once and shared by both the send-code and login branches.
        String phone = mLoginAccount.getRawText();
        switch (view.getId()) {
            case R.id.login_send_code:
                // The code is requested only for a phone that passes the simple mobile check;
                // otherwise a toast is shown and nothing is sent.
                if (RegexUtils.isMobileSimple(phone)) {
                    mPresenter.SendVrifyCode(phone);
                } else {
                    Toast.makeText(mContext, R.string.msg_phone_error, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.login_button:
                //判断手机号与验证码规则
                String code = mLoginCode.getText().toString();
                if (!RegexUtils.isMobileSimple(phone)) {
                    Toast.makeText(mContext, R.string.msg_phone_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!RegexUtils.isVrifyCode(code)) {
                    Toast.makeText(mContext, R.string.msg_verify_code_format_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is shown before the presenter call, and loginSuccess or showError
                // dismisses it.
                mMyLoadingFragment.show(getSupportFragmentManager(), "");
                if (mWeChatLoginBean!=null){
                    mPresenter.goBindWithLogin(phone,  code, mWeChatLoginBean.getUnionid(), mWeChatLoginBean.getIcon(), mWeChatLoginBean.getNickname());
                }
                break;
            case R.id.login_accept_info:
                WebActivity.startActivity(mContext, WebManager.getH5UserAgreement());
                break;
        }


    }

    @Override
    public void showError(int errorCode, String msg) {
        // The fragment is dismissed only if it was added, because errors from sending a code
        // arrive without the dialog ever being shown.
        if (mMyLoadingFragment.isAdded()) {
            mMyLoadingFragment.dismiss();
        }
        // Both branches show the server message in the same way.
        if (errorCode == 2139) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }

    }
}

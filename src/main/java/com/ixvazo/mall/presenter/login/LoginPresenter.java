/*
 * Drives login for the login view by calling the remote service through RetrofitHelper and
 * reporting each outcome to mView as sendVrifyCodeSuccess, loginSuccess or showError. Phone login
 * is a single request. The WeChat and bind flows chain two requests with flatMap, and a negative
 * first answer becomes an error so the second request is skipped. Every subscription is handed to
 * addDisposable on the base presenter, which holds it with any others this instance started.
 */
package com.ixvazo.mall.presenter.login;

import base.mvp.RxPresenter;
import base.net.CustomException;
import base.net.NetResponse;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.bean.User;
import com.ixvazo.mall.contract.login.LoginContract;
import com.ixvazo.mall.net.RetrofitHelper;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Requests a verification code for phoneNum; the String payload is ignored, and success only
     * tells the view that the code was sent.
     */
    @Override
    public void SendVrifyCode(String phoneNum) {
        Disposable mDisposable = RetrofitHelper.getInstance().getService()
                .sendVeriyCode(phoneNum)
                .compose(RxUtil.<String>getHttpMode())
                .subscribeWith(new NetSubsrciber<String>() {
                    @Override
                    public void OnSuccess(String o) {
                        mView.sendVrifyCodeSuccess();
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.showError(code, msg);
                    }
                });
        addDisposable(mDisposable);
    }

    /**
     * Logs in with phone number and verification code in one request; the User in the response
     * goes straight to the view.
     */
    @Override
    public void goLogin(String phoneNum, String code) {
        Disposable mDisposable = RetrofitHelper.getInstance().getService()
                .login(phoneNum, code)
                .compose(RxUtil.<User>getHttpMode())
                .subscribeWith(new NetSubsrciber<User>() {
                    @Override
                    public void OnSuccess(User o) {
                        mView.loginSuccess(o);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.showError(code, msg);
                    }
                });
        addDisposable(mDisposable);
    }

    /**
     * unionId is final because the anonymous flatMap function reads it to issue the second
     * request.
     */
    @Override
    public void goWeChatLogin(final String unionId) {
        Disposable mDisposable = RetrofitHelper.getInstance().getService()
                .checkOpenIdIsBind(unionId)
                .flatMap(new Function<NetResponse<Boolean>, Flowable<NetResponse<User>>>() {
                    @Override
                    public Flowable<NetResponse<User>> apply(NetResponse<Boolean> booleanNetResponse) throws Exception {
                        Flowable<NetResponse<User>> flowable;
                        // A null flag counts as not bound, the same as false, and the null check
                        // runs first so getData is never unboxed when null. In that case an error
                        // carrying code 2140 and the server's message takes the place of the
                        // WeChat login request.
                        if (booleanNetResponse.getData() == null || !booleanNetResponse.getData()) {
                            CustomException mCustomException = new CustomException(new Throwable());
                            mCustomException.setCode(2140);
                            mCustomException.setMessage(booleanNetResponse.getMsg());
                            flowable = Flowable.error(mCustomException);
                        } else {
                            // Only a bound unionId reaches weChatLogin, and its User response then
                            // passes through getHttpMode like the phone login.
                            flowable = RetrofitHelper.getInstance().getService()
                                    .weChatLogin(unionId);
                        }
                        return flowable;
                    }
                })
                .compose(RxUtil.<User>getHttpMode())
                .subscribeWith(new NetSubsrciber<User>() {
                    @Override
                    public void OnSuccess(User o) {
                        mView.loginSuccess(o);

                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.showError(code, msg);
                    }
                });
        addDisposable(mDisposable);
    }

    /**
     * Binds the phone number to the WeChat unionId, sending avator and nickName with it, then logs
     * in with the same phone number and code. The bind response is checked raw here, because
     * getHttpMode is only composed after flatMap.
     */
    @Override
    public void goBindWithLogin(final String phoneNum, final String code, final String unionId, String avator, String nickName) {
        Disposable mDisposable = RetrofitHelper.getInstance().getService()
                .bindPhoneNum(phoneNum, code, unionId, avator, nickName)
                .flatMap(new Function<NetResponse<String>, Flowable<NetResponse<User>>>() {
                    @Override
                    public Flowable<NetResponse<User>> apply(NetResponse<String> stringNetResponse) throws Exception {
                        Flowable<NetResponse<User>> flowable;
                        // Any code other than 200 ends the chain with an error carrying code 2139
                        // and the server's message, so login is never attempted; with 200 the
                        // String payload is discarded.
                        if (stringNetResponse.getCode() != 200) {
                            CustomException mCustomException = new CustomException(new Throwable());
                            mCustomException.setCode(2139);
                            mCustomException.setMessage(stringNetResponse.getMsg());
                            flowable = Flowable.error(mCustomException);
                        } else {
                            flowable = RetrofitHelper.getInstance().getService()
                                    .login(phoneNum, code);
                        }
                        return flowable;
                    }
                })
                .compose(RxUtil.<User>getHttpMode())
                .subscribeWith(new NetSubsrciber<User>() {
                    @Override
                    public void OnSuccess(User o) {
                        mView.loginSuccess(o);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.showError(code, msg);
                    }
                });
        addDisposable(mDisposable);
    }
}

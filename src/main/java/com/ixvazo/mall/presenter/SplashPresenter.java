/*
 * Requests the splash-screen data on each call to getSplashImg and, on success, passes the
 * SplashBean to the view's showSlashImg. Failures are ignored, so the view keeps whatever it
 * showed before. The subscription is registered with addDisposable on the base presenter.
 */
package com.ixvazo.mall.presenter;

import base.mvp.RxPresenter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.bean.SplashBean;
import com.ixvazo.mall.contract.SplashContract;
import com.ixvazo.mall.net.RetrofitHelper;

import io.reactivex.disposables.Disposable;

public class SplashPresenter extends RxPresenter<SplashContract.View> implements SplashContract.Presenter {


    @Override
    public void getSplashImg() {
        Disposable mDisposable = RetrofitHelper.getInstance().getService().getSplash()
                .compose(RxUtil.<SplashBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<SplashBean>() {
                    @Override
                    public void OnSuccess(SplashBean splashBean) {
                        mView.showSlashImg(splashBean);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        //失败了暂时不处理
                    }
                });
        addDisposable(mDisposable);
    }
}

/*
 * Fetches the live-streamer data with a single request and passes it to the view. The loading
 * state ends on both success and failure, and the subscription is handed to addDisposable.
 */
package com.ixvazo.mall.presenter.live;

import base.mvp.RxPresenter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.bean.LiveManBean;
import com.ixvazo.mall.contract.live.LiveManContract;
import com.ixvazo.mall.net.RetrofitHelper;

import io.reactivex.disposables.Disposable;

public class LiveManPresenter extends RxPresenter<LiveManContract.View> implements LiveManContract.Presenter {


    @Override
    public void getLiveData() {
        // On failure, both the code and the message go to showError before loading ends.
        Disposable mDis = RetrofitHelper.getInstance().getService()
                .getLiveMan()
                .compose(RxUtil.<LiveManBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<LiveManBean>() {
                    @Override
                    public void OnSuccess(LiveManBean liveManBean) {
                        mView.getDataSucess(liveManBean);
                        mView.setShowLoading(false);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.showError(code, msg);
                        mView.setShowLoading(false);
                    }
                });
        addDisposable(mDis);
    }
}

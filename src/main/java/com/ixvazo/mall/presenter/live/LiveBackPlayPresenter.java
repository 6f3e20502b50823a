/*
 * Loads the details of one live replay and sends likes for it, passing each network result to a
 * single view callback. Both requests go through RxUtil's http transformer and a NetSubsrciber,
 * and each subscription is handed to addDisposable.
 */
package com.ixvazo.mall.presenter.live;

import base.mvp.RxPresenter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.bean.LiveInfoBean;
import com.ixvazo.mall.contract.live.LiveBackPlayContract;
import com.ixvazo.mall.net.RetrofitHelper;

import io.reactivex.disposables.Disposable;

public class LiveBackPlayPresenter extends RxPresenter<LiveBackPlayContract.View> implements LiveBackPlayContract.Presenter {


    @Override
    public void getLiveBackDetail(int id) {
        // Passes 1 as the second argument, where LivePresenter passes 0 for the same call. Success
        // and failure both turn the loading state off.
        Disposable mDis = RetrofitHelper.getInstance().getService()
                .getLiveInfoDae(id,1)
                .compose(RxUtil.<LiveInfoBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<LiveInfoBean>() {
                    @Override
                    public void OnSuccess(LiveInfoBean liveInfoBean) {
                        mView.getDataSucess(liveInfoBean);
                        mView.setShowLoading(false);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.showError(code,msg);
                        mView.setShowLoading(false);
                    }
                });
        addDisposable(mDis);
    }

    @Override
    public void like(int contentId) {
        // Likes go through dianZan with a fixed second argument of 3. Unlike the detail request,
        // neither outcome changes the loading state.
        Disposable mDis = RetrofitHelper.getInstance().getService()
                .dianZan(contentId,3)
                .compose(RxUtil.<String>getHttpMode())
                .subscribeWith(new NetSubsrciber<String>() {
                    @Override
                    public void OnSuccess(String s) {
                        mView.likeSucess();
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.likeFaild(code,msg);
                    }
                });
        addDisposable(mDis);
    }
}

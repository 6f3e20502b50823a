/*
 * Loads a travel product's detail and its share data by product_id, each as a separate request
 * whose subscription is registered with addDisposable. The detail drives the page and its loading
 * state, while the share request only reports success or a bare failure.
 */
package com.ixvazo.mall.presenter.travel;

import base.mvp.RxPresenter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.bean.TravelDetailBean;
import com.ixvazo.mall.bean.TravelShareBean;
import com.ixvazo.mall.contract.travel.TravelDetailContract;
import com.ixvazo.mall.net.RetrofitHelper;

import io.reactivex.disposables.Disposable;

public class TravelDetailPresenter extends RxPresenter<TravelDetailContract.View> implements TravelDetailContract.Presenter {
    @Override
    public void getTravelDetail(String product_id) {
        Disposable mDisposable = RetrofitHelper.getInstance().getService()
                .getTravelDetail(product_id)
                .compose(RxUtil.<TravelDetailBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<TravelDetailBean>() {
                    @Override
                    public void OnSuccess(TravelDetailBean travelDetailBean) {
                        // The detail is shown before loading is cleared; on failure only showError
                        // runs.
                        mView.showTravelDetail(travelDetailBean);
                        mView.setShowLoading(false);
                    }
                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.showError(code,msg);
                    }
                });
        addDisposable(mDisposable);
    }

    /**
     * Can be called independently of getTravelDetail; neither request waits on the other.
     */
    @Override
    public void getShareData(String product_id) {
        Disposable mDisposable = RetrofitHelper.getInstance().getService()
                .getTravelShareBean(product_id)
                .compose(RxUtil.<TravelShareBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<TravelShareBean>() {
                    @Override
                    public void OnSuccess(TravelShareBean shareBean) {
                        mView.getShareSuccess(shareBean);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        // The code and message are dropped here, so the view only learns that
                        // share data could not be loaded.
                        mView.getShareFailed();
                    }
                });
        addDisposable(mDisposable);
    }
}

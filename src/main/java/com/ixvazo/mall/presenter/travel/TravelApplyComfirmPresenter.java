/*
 * Fetches confirmation details for a filled travel application with one request through
 * RetrofitHelper and getHttpMode, shows them on the view, and registers the subscription with
 * addDisposable.
 */
package com.ixvazo.mall.presenter.travel;

import base.mvp.RxPresenter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.bean.TravelComfirmInfoBean;
import com.ixvazo.mall.bean.TravelFillApplyBean;
import com.ixvazo.mall.contract.travel.TravelApplyComfirmContract;
import com.ixvazo.mall.net.RetrofitHelper;

import io.reactivex.disposables.Disposable;

public class TravelApplyComfirmPresenter extends RxPresenter<TravelApplyComfirmContract.View> implements TravelApplyComfirmContract.Presenter {

    @Override
    public void getComfirmInfoData(TravelFillApplyBean mFillApplyBean) {
        Disposable mDisposable = RetrofitHelper.getInstance().getService()
                .getComfirmInfo(mFillApplyBean)
                .compose(RxUtil.<TravelComfirmInfoBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<TravelComfirmInfoBean>() {
                    @Override
                    public void OnSuccess(TravelComfirmInfoBean travelComfirmInfoBean) {
                        // Loading is cleared only on success, after the data is shown; on failure
                        // only showError is called and the loading flag is not touched here.
                        mView.showComfirmInfoData(travelComfirmInfoBean);
                        mView.setShowLoading(false);
                    }
                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.showError(code,msg);
                    }
                });
        addDisposable(mDisposable);
    }
}

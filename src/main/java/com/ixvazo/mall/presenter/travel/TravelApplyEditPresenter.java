/*
 * Serves the travel application edit screen with two independent requests: one loads existing edit
 * info for an order id, the other fetches confirmation details for the edited form. Each result
 * goes to its own view callback, and a failure from either goes to showError.
 */
package com.ixvazo.mall.presenter.travel;

import base.mvp.RxPresenter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.bean.TravelComfirmInfoBean;
import com.ixvazo.mall.bean.TravelEditInfoBean;
import com.ixvazo.mall.bean.TravelFillApplyBean;
import com.ixvazo.mall.contract.travel.TravelApplyEditContract;
import com.ixvazo.mall.net.RetrofitHelper;

import io.reactivex.disposables.Disposable;

public class TravelApplyEditPresenter extends RxPresenter<TravelApplyEditContract.View> implements TravelApplyEditContract.Presenter {
    @Override
    public void getEditInfo(String travel_conforder_id) {
        Disposable mDisposable = RetrofitHelper.getInstance().getService()
                .getTravelEditInfo(travel_conforder_id)
                .compose(RxUtil.<TravelEditInfoBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<TravelEditInfoBean>() {
                    @Override
                    public void OnSuccess(TravelEditInfoBean travelEditInfoBean) {
                        // The initial load clears the loading state once the data is shown; a
                        // failure calls only showError.
                        mView.showEditInfo(travelEditInfoBean);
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
     * This is the same request the confirm screen's presenter makes, but here the result goes to
     * comfirmInfoSuccess and the loading flag is not changed.
     */
    @Override
    public void getComfirmInfoData(TravelFillApplyBean mFillApplyBean) {
        Disposable mDisposable = RetrofitHelper.getInstance().getService()
                .getComfirmInfo(mFillApplyBean)
                .compose(RxUtil.<TravelComfirmInfoBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<TravelComfirmInfoBean>() {
                    @Override
                    public void OnSuccess(TravelComfirmInfoBean travelComfirmInfoBean) {
                        mView.comfirmInfoSuccess(travelComfirmInfoBean);
                    }
                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.showError(code,msg);
                    }
                });
        addDisposable(mDisposable);
    }
}

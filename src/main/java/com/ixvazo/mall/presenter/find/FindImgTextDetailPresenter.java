/*
 * Loads the detail of one image-and-text work by its id and reports it to the detail view. On both
 * success and failure the loading indicator is turned off first. The view then gets either the
 * FindWorksDetailBean or the error code and message. The id goes unchanged to getFindWorksDetail,
 * and the subscription goes to addDisposable.
 */
package com.ixvazo.mall.presenter.find;

import base.mvp.RxPresenter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.bean.FindWorksDetailBean;
import com.ixvazo.mall.contract.find.FindImgTextDetailContract;
import com.ixvazo.mall.net.RetrofitHelper;

import io.reactivex.disposables.Disposable;

public class FindImgTextDetailPresenter extends RxPresenter<FindImgTextDetailContract.View> implements FindImgTextDetailContract.Presenter {


    @Override
    public void getWorksDetail(String id) {

        Disposable mDisposable = RetrofitHelper.getInstance().getService()
                .getFindWorksDetail(id)
                .compose(RxUtil.<FindWorksDetailBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<FindWorksDetailBean>() {
                    @Override
                    public void OnSuccess(FindWorksDetailBean findWorksDetailBean) {
                        mView.setShowLoading(false);
                        mView.showWorksDetail(findWorksDetailBean);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.setShowLoading(false);
                        mView.showError(code, msg);
                    }
                });
        addDisposable(mDisposable);
    }
}

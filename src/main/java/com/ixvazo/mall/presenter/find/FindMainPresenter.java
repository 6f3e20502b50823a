/*
 * Fetches the topic titles and list for the main find screen in one request, calling
 * getFindTitleOrList with all three arguments set to 0. On success the FindBean is shown before
 * loading is switched off. On failure the error code and message are shown and loading is then
 * switched off, so the indicator is cleared on either outcome.
 */
package com.ixvazo.mall.presenter.find;

import base.mvp.RxPresenter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.bean.FindBean;
import com.ixvazo.mall.contract.find.FindMainContract;
import com.ixvazo.mall.net.RetrofitHelper;

import io.reactivex.disposables.Disposable;

public class FindMainPresenter extends RxPresenter<FindMainContract.View> implements FindMainContract.Presenter {


    @Override
    public void getTopicTitleList() {
        Disposable mDisposable = RetrofitHelper.getInstance().getService()
                .getFindTitleOrList(0, 0,0)
                .compose(RxUtil.<FindBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<FindBean>() {
                    @Override
                    public void OnSuccess(FindBean findBean) {

                        mView.showContent(findBean);
                        mView.setShowLoading(false);

                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.showError(code, msg);
                        mView.setShowLoading(false);


                    }
                });
        addDisposable(mDisposable);

    }
}

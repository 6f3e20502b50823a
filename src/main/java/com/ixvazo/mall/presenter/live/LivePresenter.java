/*
 * Serves a live room screen with four independent requests: room details, a like, IM authorisation
 * and joining an IM group. Each one passes its network result to view callbacks and registers its
 * subscription with addDisposable. The presenter itself imposes no order on these calls.
 */
package com.ixvazo.mall.presenter.live;

import base.mvp.RxPresenter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.bean.LiveAddGroupBean;
import com.ixvazo.mall.bean.LiveImBean;
import com.ixvazo.mall.bean.LiveInfoBean;
import com.ixvazo.mall.contract.live.LiveContract;
import com.ixvazo.mall.net.RetrofitHelper;

import io.reactivex.disposables.Disposable;

public class LivePresenter extends RxPresenter<LiveContract.View> implements LiveContract.Presenter {

    @Override
    public void getLiveInfoData(int id) {
        // Passes 0 as the second argument, where LiveBackPlayPresenter passes 1. Both outcomes end
        // the loading state.
        Disposable mDis = RetrofitHelper.getInstance().getService()
                .getLiveInfoDae(id,0)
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
    public void dianZan(int contenId,int plaform) {
        // Both arguments come from the caller here, while LiveBackPlayPresenter fixes the second
        // one at 3. Only a success reaches the view.
        Disposable mDis = RetrofitHelper.getInstance().getService().dianZan(contenId,plaform)
                .compose(RxUtil.<String>getHttpMode())
                .subscribeWith(new NetSubsrciber<String>() {
                    @Override
                    public void OnSuccess(String s) {
                        mView.likeSucess();
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                    }
                });
        addDisposable(mDis);
    }

    @Override
    public void getIMAuth(int platformid) {
        // On success, the returned LiveImBean goes to IMinitSucess; on failure, IMinitFaild is
        // called without the code or message.
        Disposable mDis = RetrofitHelper.getInstance().getService().getImAuth(platformid)
                .compose(RxUtil.<LiveImBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<LiveImBean>() {
                    @Override
                    public void OnSuccess(LiveImBean liveImBean) {
                        mView.IMinitSucess(liveImBean);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.IMinitFaild();
                    }
                });
        addDisposable(mDis);
    }

    @Override
    public void addImGroup(int groupId,int userId) {
        // A failed group join reports through the same IMinitFaild as a failed authorisation, so
        // the view gets one callback for both. Success calls AddGroupSucess without passing on the
        // returned bean.
        Disposable mDis = RetrofitHelper.getInstance().getService().addImGroup(groupId,userId)
                .compose(RxUtil.<LiveAddGroupBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<LiveAddGroupBean>() {
                    @Override
                    public void OnSuccess(LiveAddGroupBean liveAddGroupBean) {
                        mView.AddGroupSucess();
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.IMinitFaild();
                    }
                });
        addDisposable(mDis);
    }
}

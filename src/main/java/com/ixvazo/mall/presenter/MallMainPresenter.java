/*
 * Loads coupon lists and refreshes user-center data for the mall home view. getYouHui picks its
 * source filter from the logged-in user's new-user flag and sends the coupon list to the view.
 * upDataUser fetches the user-center bean the same way. Failures of both requests are dropped
 * silently, and each subscription is passed to addDisposable.
 */
package com.ixvazo.mall.presenter;

import base.mvp.RxPresenter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.bean.UserCenterBean;
import com.ixvazo.mall.bean.YouhuiquanEntity;
import com.ixvazo.mall.contract.MallMainContract;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MallMainPresenter extends RxPresenter<MallMainContract.View> implements MallMainContract.Presenter {

    @Override
    public void getYouHui() {
        // When no user is logged in, no request is made, the view receives nothing and getUser is
        // never read.
        if (UserManager.isLogin()) {
            String source_id;
            //如果是新用户，传值  1，否则传  2,3,4,5
            if (UserManager.getUser().getIsNew() == 1) {
                source_id = "1";
            } else {
                source_id = "2,3,4,5";
            }

            Disposable mDis = RetrofitHelper.getInstance().getService().getYouHui("1", source_id, "0")
                    .compose(RxUtil.<List<YouhuiquanEntity>>getHttpMode())
                    .subscribeWith(new NetSubsrciber<List<YouhuiquanEntity>>() {
                        @Override
                        public void OnSuccess(List<YouhuiquanEntity> youhuiquanEntities) {
                            mView.getYouHuiSucess(youhuiquanEntities);
                        }

                        @Override
                        public void OnFailue(int code, String msg) {
                            //不做处理
                        }
                    });

            addDisposable(mDis);
        }

    }

    @Override
    public void upDataUser() {
        Disposable mDisposable = RetrofitHelper.getInstance().getService().getUserCenterData()
                .compose(RxUtil.<UserCenterBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<UserCenterBean>() {
                    @Override
                    public void OnSuccess(UserCenterBean userCenterBean) {
                        mView.upDataSucess(userCenterBean);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        //错误暂不处理
                    }
                });
        addDisposable(mDisposable);
    }

}

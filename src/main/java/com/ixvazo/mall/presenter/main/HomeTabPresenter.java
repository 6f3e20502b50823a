/*
 * Loads data for the home screen: the top categories that build the tabs and, for a signed-in
 * user, a list of YouhuiquanEntity items. Both requests go through RetrofitHelper and getHttpMode,
 * and their subscriptions are registered with addDisposable.
 */
package com.ixvazo.mall.presenter.main;

import android.os.Handler;

import base.mvp.RxPresenter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.bean.HomeBean;
import com.ixvazo.mall.bean.YouhuiquanEntity;
import com.ixvazo.mall.contract.main.HomeTabContract;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeTabPresenter extends RxPresenter<HomeTabContract.View> implements HomeTabContract.Presenter{
    @Override
    public void getTabData() {
        Disposable mDisposable = RetrofitHelper.getInstance().getService()
                .getHomeData(1, 10)
                .compose(RxUtil.<HomeBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<HomeBean>() {
                    @Override
                    public void OnSuccess(HomeBean homeBean) {
                        // Only getCategory_top is used from the response, and the tabs are built
                        // before loading is turned off.
                        mView.showTabAndFragments(homeBean.getCategory_top());

                        //延迟关闭加载状态
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The runnable fires 300 ms later, so mView is checked again
                                // before the loading state is cleared.
                                if (mView != null){
                                    mView.setShowLoading(false);
                                }
                            }
                        },300);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.showError(code,msg);
                        // On failure loading ends at once, without the delay used on success.
                        mView.setShowLoading(false);
                    }
                });
        addDisposable(mDisposable);
    }

    @Override
    public void getYouHui() {
        // Does nothing when no user is signed in, so the view gets no callback in that case.
        if (UserManager.isLogin()){
            String source_id;
            // A user whose getIsNew is 1 sends source_id "1"; any other value sends "2,3,4,5".
            if (UserManager.getUser().getIsNew() == 1){
                source_id = "1";
            }else {
                source_id = "2,3,4,5";
            }
            Disposable mDis = RetrofitHelper.getInstance().getService()
                    .getYouHui("1",source_id,"0")
                    .compose(RxUtil.<List<YouhuiquanEntity>>getHttpMode())
                    .subscribeWith(new NetSubsrciber<List<YouhuiquanEntity>>() {
                @Override
                public void OnSuccess(List<YouhuiquanEntity> youhuiquanEntities) {
                    mView.getYouHuiSucess(youhuiquanEntities);
                }

                // Errors are not passed to the view; only a successful list reaches
                // getYouHuiSucess.
                @Override
                public void OnFailue(int code, String msg) {

                }
            });
            addDisposable(mDis);

        }

    }
}

/*
 * Drives payment for a travel order: it loads pay info from the server, submits the order by one
 * of three routes and reports each outcome to the view. The plain route treats the server's
 * success reply as the paid state. The Alipay route chains the server order call, the Alipay
 * PayTask and result parsing in one stream, then polls the server until the order reads as paid.
 * The WeChat route builds a PayReq from the server's signed fields and hands it to the WeChat app.
 * Every subscription goes through addDisposable, and mOrderNum is written by both SDK routes.
 */
package com.ixvazo.mall.presenter.travel;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import base.mvp.RxPresenter;
import base.net.NetExceptionHandler;
import base.net.NetResponse;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.alipay.sdk.app.PayTask;
import com.ixvazo.mall.app.App;
import com.ixvazo.mall.bean.OrderStatus;
import com.ixvazo.mall.bean.TravelFillApplyBean;
import com.ixvazo.mall.bean.TravelOrderBean;
import com.ixvazo.mall.bean.TravelPayInfoBean;
import com.ixvazo.mall.contract.travel.TravelPayContract;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.pay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import utils.L;

public class TravelPayPresenter extends RxPresenter<TravelPayContract.View> implements TravelPayContract.Presenter {
    /**
     * Order number from the last Alipay or WeChat submit; empty until one of those server calls
     * succeeds.
     */
    private String mOrderNum = "";

    @Override
    public void getPayInfo(TravelFillApplyBean mFillApplyBean) {
        Disposable mDisposable = RetrofitHelper.getInstance().getService().getTravelPayInfo(mFillApplyBean)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<TravelPayInfoBean>() {
                    @Override
                    public void OnSuccess(TravelPayInfoBean travelPayInfoBean) {
                        mView.showPayInfo(travelPayInfoBean);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.showError(code, msg);
                    }
                });
        addDisposable(mDisposable);
    }

    @Override
    public void getPayInfoById(String order_id, String order_sn) {
        Disposable mDisposable = RetrofitHelper.getInstance().getService().getTravelPayInfoById(order_id, order_sn)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<TravelPayInfoBean>() {
                    @Override
                    public void OnSuccess(TravelPayInfoBean travelPayInfoBean) {
                        mView.showPayInfo(travelPayInfoBean);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.showError(code, msg);
                    }
                });
        addDisposable(mDisposable);
    }

    @Override
    public void submitNormalOrder(int way_pay, TravelPayInfoBean mTravelPayInfoBean) {
        Disposable mDisposable = RetrofitHelper.getInstance().getService().goTravelPay(way_pay, mTravelPayInfoBean.getItem_id(), mTravelPayInfoBean.getOrder_id(), mTravelPayInfoBean.getOrder_sn())
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<TravelOrderBean>() {
                    @Override
                    public void OnSuccess(TravelOrderBean travelOrderBean) {
                        mView.showPaySuccess();
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.showPayError(msg);
                    }
                });
        addDisposable(mDisposable);
    }

    @Override
    public void submitOrderForAlipay(final int way_pay, final TravelPayInfoBean mTravelPayInfoBean) {
        Disposable mDisposable = RetrofitHelper.getInstance().getService().goTravelPay(way_pay, mTravelPayInfoBean.getItem_id(), mTravelPayInfoBean.getOrder_id(), mTravelPayInfoBean.getOrder_sn())
                .onErrorResumeNext(new NetExceptionHandler.HttpResponseFunc<TravelOrderBean>())
                .flatMap(new Function<NetResponse<TravelOrderBean>, Flowable<Map<String, String>>>() {
                    @Override
                    public Flowable<Map<String, String>> apply(@NonNull NetResponse<TravelOrderBean> mOrderBeanNetResponse) throws Exception {
                        Flowable<Map<String, String>> flowable;
                        // Only code 200 carries an order, and its alipay string is the order info
                        // handed to the SDK. Any other code becomes an error holding the server
                        // message, which skips map and onNext and ends in onError.
                        if (mOrderBeanNetResponse.getCode() == 200) {
                            mOrderNum = mOrderBeanNetResponse.getData().getOrder_no();
                            flowable = callAlipaySdk(mOrderBeanNetResponse.getData().getAlipay());
                        } else {
                            Throwable mThrowable = new Throwable(mOrderBeanNetResponse.getMsg());
                            flowable = Flowable.error(mThrowable);
                        }
                        return flowable;
                    }
                })
                .map(new Function<Map<String, String>, PayResult>() {
                    @Override
                    public PayResult apply(@NonNull Map<String, String> mResultMap) throws Exception {
                        return new PayResult(mResultMap);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<PayResult>() {
                    @Override
                    public void onNext(PayResult payResult) {
                        String info = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        L.dm("info--->" + payResult.toString());
                        // Status "9000" starts polling the server by order id; any other status
                        // string goes to showPayError as the message.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            checkForOrder(mTravelPayInfoBean.getOrder_id());
                        } else {
                            mView.showPayError(resultStatus);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Server rejections and SDK exceptions end here and appear only as a
                        // toast, without any call to the view's error methods.
                        Toast.makeText(App.getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addDisposable(mDisposable);

    }

    @Override
    public void submitOrderForWxPay(int way_pay, TravelPayInfoBean mTravelPayInfoBean) {
        // Only launches the WeChat app; nothing here waits for the payment outcome or starts
        // polling.
        Disposable mDisposable = RetrofitHelper.getInstance().getService().goTravelPay(way_pay, mTravelPayInfoBean.getItem_id(), mTravelPayInfoBean.getOrder_id(), mTravelPayInfoBean.getOrder_sn())
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<TravelOrderBean>() {
                    @Override
                    public void OnSuccess(TravelOrderBean orderBean) {
                        mOrderNum = orderBean.getOrder_no();
                        TravelOrderBean.WxPayBean mWxPayBean = orderBean.getWeixinpay();
                        // A response with no weixinpay block does nothing: no request is sent and
                        // the view is not told.
                        if (mWxPayBean != null) {
                            final IWXAPI mIwxapi;
                            // The API is created and registered with the app id on every submit,
                            // before the request is sent.
                            mIwxapi = WXAPIFactory.createWXAPI(App.getContext(), "YOUR_WECHAT_APP_ID", true);
                            mIwxapi.registerApp("YOUR_WECHAT_APP_ID");
                            PayReq mPayReq = new PayReq();
                            mPayReq.appId = mWxPayBean.getAppid();
                            mPayReq.nonceStr = mWxPayBean.getNoncestr();
                            mPayReq.sign = mWxPayBean.getSign();
                            mPayReq.partnerId = mWxPayBean.getPartnerid();
                            mPayReq.prepayId = mWxPayBean.getPrepayid();
                            mPayReq.timeStamp = mWxPayBean.getTimestamp();
                            // Fixed package value for the app-pay request; the other fields are
                            // copied just as the server signed them.
                            mPayReq.packageValue = "Sign=WXPay";
                            mIwxapi.sendReq(mPayReq);
                        }
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
        addDisposable(mDisposable);
    }

    //调用阿里支付sdk的方法
    @Override
    public Flowable<Map<String, String>> callAlipaySdk(String orderInfo) {
        return Flowable.just(orderInfo)
                .map(new Function<String, Map<String, String>>() {
                    @Override
                    public Map<String, String> apply(@NonNull String s) throws Exception {
                        Activity mActivity = (Activity) mView;
                        PayTask payTask = new PayTask(mActivity);
                        return payTask.payV2(s, true);
                    }
                });
    }

    @Override
    public void checkForOrder(String order_id) {
        mView.showWaitForPayResultLoading();
        // Poll the order status every second until it is reported as paid
        Disposable mDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .flatMap(new Function<Long, Flowable<NetResponse<OrderStatus>>>() {
                    @Override
                    public Flowable<NetResponse<OrderStatus>> apply(@NonNull Long aLong) throws Exception {
                        return RetrofitHelper.getInstance().getService().checkOrderStatus(order_id);
                    }
                }).compose(RxUtil.getHttpMode())
                .takeUntil(new Predicate<NetResponse<OrderStatus>>() {
                    @Override
                    public boolean test(@NonNull NetResponse<OrderStatus> checkOrderBean) throws Exception {
                        return (checkOrderBean.getData().getPay_status() == 1);
                    }
                })
                .subscribeWith(new NetSubsrciber<OrderStatus>() {
                    @Override
                    public void OnSuccess(OrderStatus checkOrderBean) {

                        // Only a paid response closes the loading and reports success. For
                        // example, ticks returning status 0, 0, 1 give two silent calls and then
                        // success on the third.
                        if (checkOrderBean.getPay_status() == 1) {
                            mView.cancelLoading();
                            mView.showPaySuccess();
                        }
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mView.cancelLoading();
                        mView.showPayError(msg);
                    }
                });
        addDisposable(mDisposable);
    }
}

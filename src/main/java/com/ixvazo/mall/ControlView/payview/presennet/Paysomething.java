/*
 * Starts payment of an order through one backend request, whose payway and order number select the
 * method, and then routes the reply to the next page. The three pay methods post the same form and
 * headers. The Alipay path hands the returned order string to sendpay, which runs the blocking
 * PayTask on a worker thread and posts the result to mHandler. The balance path decides from the
 * reply code alone, and the WeChat path forwards the returned data to WXPayEntryActivity. Every
 * page change, toast and endLoading call goes through the BaseActivity given to the constructor.
 */
package com.ixvazo.mall.ControlView.payview.presennet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.ixvazo.mall.pay.PayResult;
import com.ixvazo.mall.ui.mall.pay.Paychenggong_Activity;
import com.ixvazo.mall.ui.mall.pay.Payloser_Activity;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.entitys.ApppayEnity;
import com.ixvazo.mall.tuisong.MyApplication;
import com.ixvazo.mall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Paysomething implements Paysomething_inter {

    /**
     * The activity every callback reports to: it supplies resource strings, ends loading, shows
     * toasts, opens the result pages and is the context for the Alipay and WeChat SDK calls.
     */
    private BaseActivity nopay_activity;
    /**
     * Cast from the activity's application in the constructor; its getB() value is sent as the
     * second header of every request.
     */
    private MyApplication app;

    private String order_snll;

    /**
     * 支付宝支付业务：入参app_id
     */
    public static final String APPID = "";


    /**
     * 支付宝账户登录授权业务：入参PID值
     */
    public static final String PID = "";

    /**
     * 支付宝账户登录授权业务：入参target_id值
     */
    public static final String TARGET_ID = "";

    /** 商户私钥 */
    public static final String RSA2_PRIVATE = "";
    public static final String RSA_PRIVATE = "";

    /**
     * Message code that sendpay puts on each Alipay result and mHandler matches; any other code
     * falls to default and is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;


    private IWXAPI api;
    private Handler handler=new Handler();

    /**
     * Construct on a thread with a Looper, normally the UI thread, because mHandler binds to the
     * constructing thread's Looper and Alipay results are delivered there.
     */
    public Paysomething(BaseActivity nopay_activity) {
        this.nopay_activity=nopay_activity;
        app = (MyApplication) nopay_activity.getApplication();
    }


    /**
     * Alipay: posts the order with payway and orderType 2, then passes the reply's data field to
     * sendpay as the order string that payV2 receives.
     */
    @Override
    public void Test_pay(final String order_sn , final int payway) {
        //支付宝支付
        OkHttpUtils
                .post()
                .url(nopay_activity.getString(R.string.api_appay))
                .addHeader(nopay_activity.getString(R.string.api_headersname), nopay_activity.getString(R.string.api_headers))
                .addHeader(nopay_activity.getString(R.string.api_headersname2), app.getB())
                .addParams("payway", ""+payway)
                .addParams("order_sn", order_sn)
                .addParams("orderType","2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A network failure only ends loading and logs; no result page opens, so
                        // the user stays on the current screen.
                        nopay_activity.endLoading();
                        Log.e("saapple",e.toString());
                        Log.e("saapple","获取订单信息失败");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        nopay_activity.endLoading();
                        Log.e("saapple",s);
                        // A body Gson can't parse, or one it maps to null, throws inside this
                        // block and is caught, which opens the failure page.
                        try {
                            Gson gson = new Gson();
                            ApppayEnity bannerEntity = gson.fromJson(s, ApppayEnity.class);
                            String mBannerPaths=bannerEntity.getData();
                            order_snll=order_sn;
                            // Only the Alipay path goes on asynchronously; its final page is
                            // chosen later in mHandler.
                            sendpay(mBannerPaths);
                        }catch (Exception e){
                            e.printStackTrace();
                            nopay_activity.jumpActivity(Payloser_Activity.class);
                        }
                    }
                });
    }

    /**
     * Balance payment uses no third-party SDK: code 200 in the reply opens the success page, while
     * any other code or a parse error opens the failure page.
     */
    @Override
    public void Yue_pay(String order_sn,int payway) {
        OkHttpUtils
                .post()
                .url(nopay_activity.getString(R.string.api_appay))
                .addHeader(nopay_activity.getString(R.string.api_headersname), nopay_activity.getString(R.string.api_headers))
                .addHeader(nopay_activity.getString(R.string.api_headersname2), app.getB())
                .addParams("payway", ""+payway)
                .addParams("order_sn", order_sn)
                .addParams("orderType","2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        nopay_activity.endLoading();
                        Log.e("saapple",e.toString());
                        Log.e("saapple","获取订单信息失败");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        nopay_activity.endLoading();
                        Log.e("saapple",s);
                        try {
                            Gson gson = new Gson();
                            ApppayEnity bannerEntity = gson.fromJson(s, ApppayEnity.class);
                            if (bannerEntity.getCode()==200){
                                nopay_activity.jumpActivity(Paychenggong_Activity.class);
                            }else {
                                nopay_activity.jumpActivity(Payloser_Activity.class);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            nopay_activity.jumpActivity(Payloser_Activity.class);
                        }
                    }
                });

    }

    /**
     * WeChat: the reply's data string is not parsed here but travels in a Bundle under "url", with
     * the order number under "order_sn", the keys the receiving activity must read.
     */
    @Override
    public void WX_pay(final String order_sn,int payway) {
        OkHttpUtils
                .post()
                .url(nopay_activity.getString(R.string.api_appay))
                .addHeader(nopay_activity.getString(R.string.api_headersname), nopay_activity.getString(R.string.api_headers))
                .addHeader(nopay_activity.getString(R.string.api_headersname2), app.getB())
                .addParams("payway", ""+payway)
                .addParams("order_sn", order_sn)
                .addParams("orderType","2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        nopay_activity.endLoading();
                        // Unlike the other two paths, the failed Call is logged together with the
                        // exception.
                        Log.e("saapple", call.toString() + e.toString());
                        Log.e("saapple", "获取订单信息失败");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        nopay_activity.endLoading();
                                Log.e("saapple", s);
                        try {
                                    Gson gson = new Gson();
                                    ApppayEnity bannerEntity = gson.fromJson(s, ApppayEnity.class);
                                    String mBannerPaths = bannerEntity.getData();
                                    Log.e("saapple", mBannerPaths);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", mBannerPaths);
                            bundle.putString("order_sn",order_sn);
                                    nopay_activity.jumpActivity(WXPayEntryActivity.class, bundle);
                        } catch (Exception e) {
                                    e.printStackTrace();
                                    nopay_activity.jumpActivity(Payloser_Activity.class);
                                }
                    }
                });
    }
    /**
     * 根据下单返回的json调起微信支付
     * @param wx
     */
    public void sendwxpay(String wx){
        // Expects wx to be JSON holding appid, partnerid, prepayid, noncestr, timestamp, package
        // and sign; if any of these is missing, getString throws and the send is skipped.
        api = WXAPIFactory.createWXAPI(nopay_activity, "WX_APP_ID_PLACEHOLDER");
        Log.e("", "wx: "+wx);
        //2.创建一个api对象,将APPID注册到微信
        IWXAPI msgApi = WXAPIFactory.createWXAPI(nopay_activity, null);
        try {
            JSONObject json=new JSONObject(wx);
            // optString is used here so that replies without appid or partnerid still reach the
            // retcode check.
            Log.e("ssapiwx",json.optString("appid")+"sss\n"+json.optString("partnerid"));
            // A reply carrying retcode is treated as an error and only its retmsg is logged;
            // otherwise the seven fields are copied into the PayReq.
            if(null != json && !json.has("retcode") ){
                PayReq req = new PayReq();
                req.appId = json.getString("appid");//appid这个值一定要和当前APP下的包名对应的appid一样
                msgApi.registerApp(req.appId);  //将该app注册到微信
                req.partnerId = json.getString("partnerid");//商户号
                req.prepayId  = json.getString("prepayid");//预支付交易会话ID
                req.nonceStr  = json.getString("noncestr");//随机字符串
                req.timeStamp = json.getString("timestamp");//时间戳
                req.packageValue = json.getString("package");
                req.sign  = json.getString("sign");//签名值
                req.extData = "app data";
                //4.调用api接口发送数据到微信
                api.sendReq(req);
            }else{
                // If retmsg is absent too, getString throws here and the catch logs the parse
                // failure instead.
                Log.d("PAY_GET", "返回错误"+json.getString("retmsg"));
            }
        } catch (JSONException e) {
            Log.e("ssapiwx","解析失败");
            e.printStackTrace();
        }

        // Reached after the try block whether or not a request was sent, so this toast appears
        // even on error replies.
        Toast.makeText(nopay_activity, "获取订单中...", Toast.LENGTH_SHORT).show();
    }
    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result map comes
     * back to the handler thread through mHandler.
     */
    private void sendpay( final String shopinfo) {
        final String orderInfo =shopinfo; // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(nopay_activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // A fresh Message tagged SDK_PAY_FLAG carries the result map, so handleMessage
                // runs on mHandler's Looper thread, where opening pages is allowed.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult reads the status, memo and result text out of the map that payV2
                    // returned.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                   String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                   String resultStatus = payResult.getResultStatus();
                   String message = payResult.getMemo();
                    Log.e("saapple", "resultStatus\n" + resultStatus+"message\n"+message+"resultInfo\n"+resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        nopay_activity.jumpActivity(Paychenggong_Activity.class);
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    } else if (resultStatus.equals("8000")) {
                        // Returning here skips the break but has the same effect: no page opens
                        // and the user stays where they are.
                        return;
                    } else if(resultStatus.equals("4000")){
                        // The memo text from the result is shown as a toast, and no result page
                        // opens.
                        nopay_activity.showsuccessToast(nopay_activity,message);
                    }else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        nopay_activity.jumpActivity(Payloser_Activity.class);
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

}

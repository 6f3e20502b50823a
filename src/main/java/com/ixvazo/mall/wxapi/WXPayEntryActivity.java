/*
 * Receives the result that WeChat sends back after a payment. onCreate and onNewIntent pass the
 * incoming intent to the SDK's handleIntent, which calls back onReq or onResp on this activity.
 * onResp turns the payment result into an EventBus event, a toast or the failure screen, and every
 * branch finishes the activity. startActivity is a static helper that launches it with the given
 * extras.
 */
package com.ixvazo.mall.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;

import com.ixvazo.mall.bean.event.WxPaySuccessEvent;
import com.ixvazo.mall.ui.mall.pay.Payloser_Activity;
import com.ixvazo.mall.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import utils.L;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private Handler handler = new Handler();
    private String order_sn;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // If the SDK can't handle the intent, no callback follows, so the activity closes at once
        // instead of staying open and empty.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    public static void startActivity(Context mContext, Bundle mBundle) {
        Intent intent = new Intent(mContext, WXPayEntryActivity.class);
        intent.putExtras(mBundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this one rather than the
        // intent that first launched the activity.
        setIntent(intent);
        // api was set in onCreate before any new intent can arrive. The return value is ignored
        // here, so an unhandled intent leaves the activity open.
        api.handleIntent(intent, this);
    }


    /**
     * Requests from WeChat are ignored, and nothing here finishes the activity.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Logs the numeric response type followed by "onResp".
        L.h(resp.getType() + "onResp");
        // For a pay response, 0 posts WxPaySuccessEvent and closes without a toast. -1 shows a
        // failure toast and opens the failure screen. -2 is a user cancel and only shows a toast.
        // Any other code just closes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Subscribers of WxPaySuccessEvent on the default bus handle the success. The
                // activity itself shows nothing.
                EventBus.getDefault().post(new WxPaySuccessEvent());
                finish();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
                ToastUtils.showToast(this, "支付失败");
                Payloser_Activity.startActivity(this);
                finish();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showToast(this, "取消支付");
                finish();
            } else {
                finish();
            }
        } else {
            // Responses of any non-pay type get the same toast and failure screen as ERR_COMM.
            ToastUtils.showToast(this, "支付失败");
            Payloser_Activity.startActivity(this);
            finish();
        }
    }
}

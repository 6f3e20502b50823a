package com.ixvazo.mall.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.ixvazo.mall.app.App;
import com.ixvazo.mall.bean.TravelOrderBean;
import com.ixvazo.mall.bean.User;
import com.ixvazo.mall.bean.event.EventShareBean;
import com.ixvazo.mall.ui.mall.login.LoginActivity;
import com.ixvazo.mall.ui.mall.web.ShareWebActivity;
import com.ixvazo.mall.util.ShareUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import utils.L;

import view.ToolBarTitleView;

/**
 * The JS object "androidapp" of the H5 pages. The pages read the login token, ask for the login
 * screen, set the title, open customer service, share (on the goods screen as EventShareBean, which
 * renders the goods poster; elsewhere the link) and start WeChat pay (the result comes back
 * through WXPayEntryActivity as WxPaySuccessEvent). sendInfoToJs hands the logged-in member to the
 * page once it has loaded. Calls from JS arrive on the JavaBridge thread and are moved to the
 * main thread before touching views.
 */
public class WebJsInterface {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private final Context mContext;
    private final AgentWeb mAgentWeb;
    private final ToolBarTitleView mTitleView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** False while the WebView shows a page of another site: that page's calls are ignored. */
    private volatile boolean mTrusted = true;

    public WebJsInterface(Context context, AgentWeb agentWeb, ToolBarTitleView titleView) {
        this.mContext = context;
        this.mAgentWeb = agentWeb;
        this.mTitleView = titleView;
    }

    /**
     * Calls the page's saveUserInfo(token, shopId, memberId, isVip); empty values when logged
     * out. Must run on the main thread.
     */
    public void sendInfoToJs(User user) {
        if (mAgentWeb == null) {
            return;
        }
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        if (webView == null) {
            return;
        }
        String token = user == null ? "" : UserManager.getToken();
        String shopId = user == null || user.getShop_id() == null ? "" : user.getShop_id();
        String memberId = user == null || user.getMember_id() == null ? "" : user.getMember_id();
        String isVip = user == null ? "0" : String.valueOf(user.getIsVip());
        String script = "javascript:if(window.saveUserInfo){saveUserInfo('" + escape(token) + "','"
                + escape(shopId) + "','" + escape(memberId) + "','" + escape(isVip) + "')}";
        webView.loadUrl(script);
    }

    public void setTrusted(boolean trusted) {
        mTrusted = trusted;
    }

    private static String escape(String value) {
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    @JavascriptInterface
    public String getToken() {
        return mTrusted ? UserManager.getToken() : "";
    }

    /**
     * The page found the login missing or expired: log out and open the login screen.
     */
    @JavascriptInterface
    public void BackLogin() {
        if (!mTrusted) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                UserManager.logout();
                LoginActivity.startActivity(mContext);
            }
        });
    }

    @JavascriptInterface
    public void postPageInfo(final String title, String tab) {
        if (!mTrusted) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (title != null && mTitleView != null) {
                    mTitleView.setTitleText(title);
                }
            }
        });
    }

    @JavascriptInterface
    public void kefu() {
        if (!mTrusted) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!UserManager.checkIsNotLogin(mContext)) {
                    UserManager.inintkefu(mContext);
                }
            }
        });
    }

    @JavascriptInterface
    public void Sharegoods(final String url) {
        if (!mTrusted) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mContext instanceof ShareWebActivity) {
                    // the goods screen renders its poster for the page's share
                    EventBus.getDefault().post(new EventShareBean());
                } else if (mContext instanceof AppCompatActivity) {
                    String title = mTitleView == null ? "" : mTitleView.getCenterTextView().getText().toString();
                    ShareUtils.shareWeb((AppCompatActivity) mContext, url, null, title, "");
                }
            }
        });
    }

    /**
     * Starts WeChat pay with the signed order the page got from the server (appid, partnerid,
     * prepayid, noncestr, timestamp, sign).
     */
    @JavascriptInterface
    public void wxPay(final String payJson) {
        if (!mTrusted) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                TravelOrderBean.WxPayBean bean = null;
                try {
                    bean = new Gson().fromJson(payJson, TravelOrderBean.WxPayBean.class);
                } catch (Exception e) {
                    L.h("wxPay: not a pay order " + payJson);
                }
                if (bean == null || TextUtils.isEmpty(bean.getPrepayid())) {
                    ToastUtils.showToast(mContext, "支付失败");
                    return;
                }
                IWXAPI api = WXAPIFactory.createWXAPI(App.getContext(), WX_APP_ID, true);
                api.registerApp(WX_APP_ID);
                PayReq req = new PayReq();
                req.appId = bean.getAppid();
                req.nonceStr = bean.getNoncestr();
                req.sign = bean.getSign();
                req.partnerId = bean.getPartnerid();
                req.prepayId = bean.getPrepayid();
                req.timeStamp = bean.getTimestamp();
                req.packageValue = "Sign=WXPay";
                api.sendReq(req);
            }
        });
    }
}

/*
 * Activity that shows the page from getUrl() in an AgentWeb view wrapped in a pull-to-refresh
 * layout. It exposes a WebJsInterface to page scripts. On each main-frame navigation the bridge is
 * marked trusted only when the new URL has the same origin as the start URL. When a same-origin
 * page finishes loading, the current user is pushed to it. Pull-to-refresh and a login-success
 * event both reload, as chosen by isRefreshInit. A pay-success event shows a toast and opens the
 * payment-success screen.
 */
package com.ixvazo.mall.base;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.IWebLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.refresh.BaseRefreshHelper;
import com.ixvazo.mall.bean.event.LoginSuccessEvent;
import com.ixvazo.mall.bean.event.WxPaySuccessEvent;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.net.WebJsInterface;
import com.ixvazo.mall.ui.mall.pay.Paychenggong_Activity;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.util.WebViewUtils;
import com.ixvazo.mall.widget.CoolIndicatorLayout;
import com.ixvazo.mall.widget.web.SmartRefreshWebLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.L;

public abstract class BaseWebActivity  extends BaseActivity implements OnRefreshListener {

    /**
     * Start address, assigned from getUrl() inside the go(...) call. Every origin check compares
     * against it, and an initial-mode refresh loads it.
     */
    protected String mUrl;

    @BindView(R.id.web_container)
    FrameLayout mWebContainer;

    AgentWeb mAgentWeb;
    WebJsInterface mWebJsInterface;
    private SmartRefreshLayout mSmartRefreshLayout;
    private SmartRefreshWebLayout mSmartRefreshWebLayout;
    protected boolean isRefreshInit  =false;//true 时刷新重新加载初始地址并清除历史记录，false 时刷新当前页面

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Only top-level navigations change trust; subframe requests leave the flag as it is.
            if (request.isForMainFrame() && mWebJsInterface != null) {
                mWebJsInterface.setTrusted(WebViewUtils.isSameOrigin(request.getUrl().toString(), mUrl));
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Every main-frame load passes here, back and forward too: the bridge answers only the
            // own site's pages.
            if (mWebJsInterface != null) {
                mWebJsInterface.setTrusted(WebViewUtils.isSameOrigin(url, mUrl));
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            L.dm(url);
            // User data is sent only to pages on the same origin as the start URL.
            if (WebViewUtils.isSameOrigin(url, mUrl)) {
                mWebJsInterface.sendInfoToJs(UserManager.getUser());
            }
            // Ends the refresh animation whether or not this load came from a pull.
            mSmartRefreshLayout.finishRefresh();
            if (isRefreshInit){
                // Clearing history after the load means back cannot return to pages visited before
                // the start page was reloaded.
                mAgentWeb.getWebCreator().getWebView().clearHistory();//页面加载完成后清除历史记录
            }
        }
    };
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view1, String title) {
            super.onReceivedTitle(view1, title);
            // A title that is contained in the start URL is ignored, which keeps the current
            // toolbar text.
            if (getUrl().contains(title)) {
                return;
            }
            if (mToobarTitleView != null) {
                mToobarTitleView.setTitleText(title);
            }
        }

    };

    @Override
    protected int getLayout() {
        return R.layout.activity_web_layout;
    }

    @Override
    protected String getTitleText() {
        return "" ;
    }

    @Override
    protected void initViewAndData() {
        initWebView();
        initData();
    }

    public void initWebView() {
        CoolIndicatorLayout mCoolIndicatorLayout = new CoolIndicatorLayout(this);
        // -1 is MATCH_PARENT for both width and height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        // getWebLayout runs during building, so mSmartRefreshWebLayout is set before the refresh
        // layout is taken from it below.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mWebContainer, params)//传入AgentWeb 的父控件
                .setCustomIndicator(mCoolIndicatorLayout)//使用自定义的 Indicator,进度条
                .setMainFrameErrorView(R.layout.my_empty_layout, R.id.empty_layout)//MainFrame错误界面
                .setWebChromeClient(mWebChromeClient)//传入WebChromeClient
                .setWebViewClient(mWebViewClient)//传入WebViewClient
                .setWebLayout(getWebLayout())//传入自定义布局
                .createAgentWeb()
                .ready()//AgentWeb预处理
                .go(mUrl = getUrl());
        mWebJsInterface = new WebJsInterface(mContext,mAgentWeb,mToobarTitleView);
        // Registered under the name androidapp, which is how page scripts reach the bridge.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("androidapp", mWebJsInterface);

        mSmartRefreshLayout = (SmartRefreshLayout) mSmartRefreshWebLayout.getLayout();
        BaseRefreshHelper mBaseRefreshHelper = new BaseRefreshHelper(mContext);
        mBaseRefreshHelper.initRefreshLayout(mSmartRefreshLayout,this);
    }

    protected IWebLayout getWebLayout() {
        mSmartRefreshWebLayout = new SmartRefreshWebLayout(this);
        return mSmartRefreshWebLayout;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Initial mode loads the start URL again, and onPageFinished then clears history.
        // Otherwise the current page is reloaded.
        if (isRefreshInit){
            mAgentWeb.getUrlLoader().loadUrl(mUrl);
        }else {
            mAgentWeb.getUrlLoader().reload();
        }
    }

    public abstract void initData() ;
    public abstract String getUrl() ;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key goes to AgentWeb first. The activity handles it only when there is no web view
        // yet or AgentWeb returns false.
        return (mAgentWeb == null) ? super.onKeyDown(keyCode, event) : mAgentWeb.handleKeyEvent(keyCode, event) ? true : super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isRegistEventBus() {
        // Opts in to EventBus, which the two @Subscribe handlers below need in order to receive
        // events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLoginSuccess(LoginSuccessEvent mLoginSuccessEvent) {
        // Reloads exactly as a pull-to-refresh does, so onPageFinished sends the now logged-in
        // user to a same-origin page.
        if (isRefreshInit){
            mAgentWeb.getUrlLoader().loadUrl(mUrl);
        }else {
            mAgentWeb.getUrlLoader().reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showWeXinPaySuccess(WxPaySuccessEvent mWxPaySuccessEvent) {
        // Runs on the main thread, as its subscription declares, so showing a toast and starting
        // an activity here is allowed.
        ToastUtils.showToast(mContext, "支付成功");
        Paychenggong_Activity.startActivity(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from web teardown, including a null mAgentWeb, is caught and only logged,
        // so onDestroy still completes.
        try {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }catch (Exception e){
            L.dm("mAgentWeb.getWebLifeCycle().onDestroy();");
        }
    }

}

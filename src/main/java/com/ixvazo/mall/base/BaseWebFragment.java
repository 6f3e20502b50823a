/*
 * Hosts a web page inside a fragment. It builds an AgentWeb view inside a pull-to-refresh web
 * layout, loads the URL a subclass supplies, and registers a JavaScript bridge object named
 * "androidapp". initViewAndData runs web setup before the toolbar and the subclass's initData, so
 * mAgentWeb and mUrl already exist when they are used. The page client passes the same-origin
 * check against mUrl to the bridge, sends the current user to same-origin pages when they finish,
 * and ends the refresh animation. A login event reloads the page, and a WeChat pay success event
 * shows a toast and opens the payment result screen.
 */
package com.ixvazo.mall.base;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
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

import view.ToolBarTitleView;

public abstract class BaseWebFragment extends BaseFragment implements OnRefreshListener {


    @BindView(R.id.web_container)
    FrameLayout mWebContainer;
    @BindView(R.id.toobar_title_view)
    protected ToolBarTitleView mToobarTitleView;
    protected AgentWeb mAgentWeb;

    @BindView(R.id.green_view)
    View mGreenView;

    protected WebJsInterface mWebJsInterface;
    protected String mUrl;
    private SmartRefreshWebLayout mSmartRefreshWebLayout;
    private SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected int getLayout() {
        return R.layout.fragment_web_layout;
    }

    @Override
    protected void initViewAndData() {
        // Order matters: initWebView sets mAgentWeb, mUrl and mSmartRefreshWebLayout, and the
        // toolbar handler, subclass data setup and page callbacks all read them.
        initWebView();
        initToobarView();
        initData();
    }

    public void initToobarView() {

        if (showStatusView()) {

            // Even when a subclass asks for the status spacer, it stays hidden below API 19.
            if (Build.VERSION.SDK_INT >= 19) {
                mGreenView.setVisibility(View.VISIBLE);
            } else {
                mGreenView.setVisibility(View.GONE);
            }

        } else {
            mGreenView.setVisibility(View.GONE);

        }

        mToobarTitleView.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // back() is false when the web view has no page to go back to, and only then is
                // the activity finished; while mAgentWeb is null the click does nothing.
                if (mAgentWeb != null && !mAgentWeb.back()) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

            }
        });
    }

    protected void showBackIcon(boolean isShow) {
        if (isShow) {
            mToobarTitleView.showBackButton();
        } else {
            mToobarTitleView.hideBackButton();
        }

    }


    /**
     * Subclasses return true here to show mGreenView.
     */
    protected boolean showStatusView() {
        return false;
    }

    public void initWebView() {

        CoolIndicatorLayout mCoolIndicatorLayout = new CoolIndicatorLayout(mContext);
        // getWebLayout() runs while the builder chain is evaluated and assigns
        // mSmartRefreshWebLayout, which the refresh setup below casts. An override must still
        // assign that field. The loaded URL is kept in mUrl so later origin checks compare against
        // it.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mWebContainer, new FrameLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件。
                .setCustomIndicator(mCoolIndicatorLayout)//使用自定义的ProgressBar
                .setMainFrameErrorView(R.layout.my_empty_layout, R.id.empty_layout)//参数1是错误显示的布局，参数2点击刷新控件ID
                .setWebChromeClient(mWebChromeClient) //WebChromeClient
                .setWebViewClient(mWebViewClient) //WebViewClient
                .setWebLayout(getWebLayout())
                .createAgentWeb()
                .ready()
                .go(mUrl = getUrl());

        mWebJsInterface = new WebJsInterface(mActivity, mAgentWeb, mToobarTitleView);
        // Pages reach mWebJsInterface through the JavaScript global named androidapp.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("androidapp", mWebJsInterface);


        mSmartRefreshLayout = (SmartRefreshLayout) mSmartRefreshWebLayout.getLayout();
        BaseRefreshHelper mBaseRefreshHelper = new BaseRefreshHelper(mContext);
        // The fragment is the refresh listener, so a pull-down calls onRefresh and reloads the
        // current page.
        mBaseRefreshHelper.initRefreshLayout(mSmartRefreshLayout, this);
    }

    protected IWebLayout getWebLayout() {
        return mSmartRefreshWebLayout = new SmartRefreshWebLayout(mActivity);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh animation is not stopped here; onPageFinished stops it once the reload
        // completes.
        mAgentWeb.getUrlLoader().reload();

    }


    public abstract String getUrl();

    public abstract void initData();


    /**
     * WebViewClient
     */

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Every main-frame load passes here, back and forward too: the bridge answers only the
            // own site's pages.
            if (mWebJsInterface != null) {
                mWebJsInterface.setTrusted(WebViewUtils.isSameOrigin(url, mUrl));
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Only main-frame navigations update the flag, so subframe navigations leave it
            // unchanged.
            if (request.isForMainFrame() && mWebJsInterface != null) {
                mWebJsInterface.setTrusted(WebViewUtils.isSameOrigin(request.getUrl().toString(), mUrl));
            }
            // The default result is false, so the WebView still loads the request itself.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The user goes only to pages whose origin matches mUrl, but the refresh animation
            // stops after every finished page.
            if (WebViewUtils.isSameOrigin(url, mUrl)) {
                mWebJsInterface.sendInfoToJs(UserManager.getUser());
            }
            mSmartRefreshLayout.finishRefresh();
        }
    };


    /**
     * 自定义WebChromeClient
     */

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!getUrl().contains(title) && mToobarTitleView != null) {
                mToobarTitleView.setTitleText(title);
            }


        }

    };


    @Override
    public boolean isRegistEventBus() {
        // Returning true opts in to EventBus registration so the two @Subscribe handlers below
        // receive events.
        return true;
    }


    //登录成功 刷新Fragment
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLoginSuccess(LoginSuccessEvent mLoginSuccessEvent) {

        // Runs on the main thread. After the reload, onPageFinished sends the newly logged-in user
        // to the page.
        mAgentWeb.getUrlLoader().reload();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showWeXinPaySuccess(WxPaySuccessEvent mWxPaySuccessEvent) {
        ToastUtils.showToast(mContext, "支付成功");
        Paychenggong_Activity.startActivity(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from web view teardown, including a null mAgentWeb, is logged and
        // swallowed, so onDestroy still completes.
        try {
            mAgentWeb.getWebLifeCycle().onDestroy();
        } catch (Exception e) {
            L.dm("mAgentWeb.getWebLifeCycle().onDestroy();");
        }
    }
}

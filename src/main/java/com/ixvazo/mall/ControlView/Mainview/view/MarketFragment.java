/*
 * Hosts the site's mobile pages in an AgentWeb web view under a toolbar and exposes a
 * WebAppInterface to them as the androidapp JavaScript object. The web view, the page counter and
 * the Web_presenet are static, so the static changewebsite can load a new address and push user
 * data once onViewCreated has run; onDestroy clears them. The WebViewClient trusts the bridge only
 * on pages of the same origin as the home address, and after such a page finishes it calls
 * readinfo so the page receives the stored login data.
 */
package com.ixvazo.mall.ControlView.Mainview.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coolindicator.sdk.CoolIndicator;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.NestedScrollAgentWebView;
import com.just.agentweb.WebListenerManager;
import com.ixvazo.mall.util.WebViewUtils;
import com.ixvazo.mall.ControlView.Mainview.presennet.Web_presenet;
import com.ixvazo.mall.ControlView.Settingview.view.Activity_setting;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseFragment;
import com.ixvazo.mall.interfaces.WebAppInterface;

public class MarketFragment extends BaseFragment implements View.OnClickListener {
    private ImageView Lefticon;
    private ImageView RightIcon;
    private TextView teTitle;
    private LinearLayout main;
    /**
     * Static so changewebsite can reach it without an instance; null before onViewCreated and
     * after onDestroy.
     */
    private static AgentWeb mAgentWeb;
    private String mStr;
    private LinearLayout webview;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Handler handler = new Handler();
    private Button js;
    /**
     * Shared by all instances; changewebsite sets it to 0 on a page type 1 load.
     */
    private static int page =1;
    private String titel;
    private Toolbar toolbar;

    /**
     * Static for the same reason as mAgentWeb and cleared with it in onDestroy.
     */
    private static Web_presenet web_presenet;
    private WebAppInterface webAppInterface;
    private WebListenerManager webListenerManager;


    private CoolIndicator mCoolIndicator;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shopcar, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCoolIndicator = (CoolIndicator) view.findViewById(R.id.indicator);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // Progress runs 0 to 100, matching the values onProgressChanged reports.
        mCoolIndicator.setMax(100);
        mCoolIndicator.bringToFront();
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        teTitle = (TextView) view.findViewById(R.id.teTitle);
        Lefticon = (ImageView) view.findViewById(R.id.imaLeft);
        RightIcon = (ImageView) view.findViewById(R.id.imRight);
        RightIcon.setOnClickListener(this);
        Lefticon.setOnClickListener(this);

        main = (LinearLayout) view.findViewById(R.id.mian);
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        js  = (Button) view.findViewById(R.id.js);
        js.setOnClickListener(this);
        // A nested-scroll web view lets the page's scrolling drive the collapsing app bar.
        NestedScrollAgentWebView webView = new NestedScrollAgentWebView(getContext());
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        // The scrolling behavior places the web view below the AppBarLayout and links their
        // scrolling.
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        // Inserts the web view into main at child index 1 and starts loading the home page
        // address.
        mAgentWeb = AgentWeb.with(this)        //传入Activity or Fragment
                .setAgentWebParent(
                        main,
                        1,
                        lp
                )         //传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                .useDefaultIndicator()// 使用默认进度条
                .setWebView(webView)
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(getString(R.string.h5_home_main));

        // Built after mAgentWeb so the presenter holds the live web view.
        web_presenet = new Web_presenet(this,mAgentWeb);
        if (mAgentWeb != null) { //AgentWeb 不为null  拿到 JsInterfaceHolder ，传入对应的object[Object]
            webAppInterface = new WebAppInterface(mAgentWeb,getActivity(),teTitle,Lefticon,RightIcon);
            // Pages reach the bridge as window.androidapp; its setTrusted flag is set by the
            // client below per page.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("androidapp", webAppInterface);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imRight:
                jumpActivity(Activity_setting.class);
                break;
            case R.id.imaLeft:
            case R.id.js:
                if (page ==1){

                }else if (page ==2){

                }else if (page==3){
                }

                // Both the left icon and the js button step back in web history, and do nothing
                // when there is no earlier page.
                if (mAgentWeb.getWebCreator().getWebView().canGoBack()){
                    mAgentWeb.back();
                }
                break;
        }

    }

    /**
     * The web view is destroyed with the fragment, and the static fields let go of it and of the
     * presenter that holds this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        mAgentWeb = null;
        web_presenet = null;
    }

    /**
     * 刷新
     */
    private void refish() {
        // 顶部刷新的样式
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLUE);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mAgentWeb.getJsAccessEntrace() == null) {

                }
                // Reloads the current address; the spinner is stopped after 500 ms whether or not
                // the page has loaded.
                mAgentWeb.getUrlLoader().reload();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, 500);

            }
        });
    }

    /**
     * 加载新网址，并按页面类型向网页发送用户信息
     */
    public static void  changewebsite(String String,int _page){
        // Requires onViewCreated to have run, since it uses the static web view and presenter
        // directly.
        mAgentWeb.getUrlLoader().loadUrl(String);
        switch (_page){
            case 1:
                // Type 1 sends the stored user data and resets page to 0.
                web_presenet.readinfo();
                page = 0;
                break;
            case 2:
                // Type 2 sends the user data and then asks the page for the shop status with the
                // token just read; type 3 and any other value only load the address.
                web_presenet.readinfo();
                web_presenet.getstore();
                break;
            case 3:
                break;
        }
    }

    private static boolean isSameOrigin(WebView view, String url) {
        // Compares the address with the home page address held in resources, so any page outside
        // that origin gets false.
        return WebViewUtils.isSameOrigin(url, view.getContext().getString(R.string.h5_home_main));
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Starts the progress bar that onProgressChanged completes at 100.
                mCoolIndicator.start();
            // Every main-frame load passes here, back and forward too: the bridge answers only the
            // own site's pages.
            if (webAppInterface != null) {
                webAppInterface.setTrusted(isSameOrigin(view, url));
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Only main-frame navigations change trust; iframes leave the bridge state as it is.
            if (request.isForMainFrame() && webAppInterface != null) {
                webAppInterface.setTrusted(isSameOrigin(view, request.getUrl().toString()));
            }
            // The default returns false, so the web view still loads the request itself.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //页面加载完成后去读取token
            if (isSameOrigin(view, url)) {
                web_presenet.readinfo();
            }
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Intermediate values are ignored; the bar only finishes at 100.
            if (newProgress == 100) {
                mCoolIndicator.complete();
            }
        }
    };
}
